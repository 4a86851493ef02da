package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.c_2;

import j2.r_2;

import l2.a;

public abstract class SchedulerModule {
    /**
     * Builds a new j2.d_2 from context, store and clock on each call.
     */
    public static r_2 provideScheduler(Context appContext, c_2 store, j2.f_2 clock, a guard) {
        return new j2.d_2(appContext, store, clock);
    }
}

package app.helpers;

import j8.o_2;
import j8.x_2;

import k7.h_2;
import k7.j_2;

import w7.g_2;

public final class Config {

    public o_2<String> prefix = x_2.a("86");

    /**
     * Built once at class load; Creator is what produces the Config it holds.
     */
    public static final h_2<Config> instanceHolder = k7.i_2.a(j_2.SYNCHRONIZED,Creator.INSTANCE);

    public Config() {
    }

    public o_2<String> getPrefix() {
        return prefix;
    }

    public static final h_2<Config> getInstanceHolder() {
        return instanceHolder;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(g_2 g) {
            this();
        }

        /**
         * Every call returns the value of the shared instanceHolder.
         */
        public final Config getInstance() {
            return getInstanceHolder().getValue();
        }
    }

    /**
     * Shared accessor used to reach the Config held by instanceHolder.
     */
    public static final Companion Companion= new Companion(null);

}

package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.c_2;

import d2.m_2;
import d2.r_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import k2.b_2;

public class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(r_2.class.getName());
    public final Executor executor;
    public final j2.r_2 workScheduler;
    public final e2.e_2 registry;
    public final c_2 store;
    public final b_2 guard;

    public DefaultScheduler(Executor executor, e2.e_2 backendRegistry, j2.r_2 workScheduler, c_2 store
            , b_2 guard) {
        this.executor = executor;
        this.registry = backendRegistry;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }

    @Override
    public void send(final m_2 transportContext, final d2.h_2 eventContext, final a2.h_2 callback) {
        // send returns at once; scheduling runs on the executor and the callback reports the
        // outcome.
        executor.execute(() -> scheduleEvent(transportContext, callback, eventContext));
    }

    private Object saveAndSchedule(m_2 transportContext, d2.h_2 eventContext) {

        store.m(transportContext, eventContext);
        // Stored first, then scheduled, so the scheduled work runs after the event exists.
        workScheduler.a(transportContext, 1);
        return null;
    }

    private void scheduleEvent(
            final m_2 transportContext,
            final a2.h_2 transportHandler,
            d2.h_2 eventContext) {
        try {
            e2.m_2 backend = registry.get(transportContext.b());

            // An unregistered backend is reported to the callback as IllegalArgumentException, and
            // nothing is stored.
            if (backend == null) {
                String message =
                        String.format("Transport backend '%s' is not registered", transportContext.b());
                LOGGER.warning(message);
                transportHandler.a(new IllegalArgumentException(message));
                return;
            }
            // The event stored is the one returned by backend.a, not the original.
            final d2.h_2 finalEventContext = backend.a(eventContext);
            // Success (null) is signalled only after guard.a returns.
            guard.a(() -> {
                return saveAndSchedule(transportContext, finalEventContext);
            });
            transportHandler.a(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            transportHandler.a(e);
        }
    }
}

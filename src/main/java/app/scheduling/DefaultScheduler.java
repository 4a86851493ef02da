/*
 * Schedules transport events. send hands work to the executor, which looks up the backend named in
 * the TransportContext and lets it decorate the event. The event is then stored and upload work
 * scheduled inside the guard's critical section. The callback gets null once that section
 * completes, or the exception when a step fails, on the executor's thread.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class DefaultScheduler implements Scheduler {
    /**
     * Logs under TransportRuntime's class name rather than this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final WorkScheduler workScheduler;
    public final BackendRegistry registry;
    public final EventStore store;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore store
            , SynchronizationGuard guard) {
        this.executor = executor;
        this.registry = backendRegistry;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }

    @Override
    public void send(final TransportContext transportContext, final EventInternal eventContext, final TransportScheduleCallback callback) {
        executor.execute(() -> scheduleEvent(transportContext, callback, eventContext));
    }

    /**
     * Runs inside the guard, and stores the event before asking the work scheduler to process its
     * context. It returns null only to fit the critical-section callback type.
     */
    private Object saveAndSchedule(TransportContext transportContext, EventInternal eventContext) {

        store.persist(transportContext, eventContext);
        // The 1 is the attempt number passed to WorkScheduler.schedule.
        workScheduler.schedule(transportContext, 1);
        return null;
    }

    private void scheduleEvent(
            final TransportContext transportContext,
            final TransportScheduleCallback transportHandler,
            EventInternal eventContext) {
        try {
            TransportBackend backend = registry.get(transportContext.getBackendName());

            // An unknown backend name is logged and reported as IllegalArgumentException; nothing
            // is stored.
            if (backend == null) {
                String message =
                        String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                LOGGER.warning(message);
                transportHandler.onSchedule(new IllegalArgumentException(message));
                return;
            }
            // Decoration runs outside the critical section, so only the store write and scheduling
            // hold the guard.
            final EventInternal finalEventContext = backend.decorate(eventContext);
            guard.runCriticalSection(() -> {
                return saveAndSchedule(transportContext, finalEventContext);
            });
            transportHandler.onSchedule(null);
        } catch (Exception e) {
            // Failures from lookup, decoration or the critical section end here and reach the
            // callback instead of escaping into the executor.
            LOGGER.warning("Error scheduling event " + e.getMessage());
            transportHandler.onSchedule(e);
        }
    }
}

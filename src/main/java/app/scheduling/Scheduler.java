/*
 * Contract for handing an event for a transport context over to scheduling, with the outcome
 * reported through the callback.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;

public interface Scheduler {
    void send(TransportContext transportContext, EventInternal eventContext, TransportScheduleCallback callback);
}

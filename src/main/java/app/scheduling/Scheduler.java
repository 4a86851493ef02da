package app.scheduling;

import d2.m_2;

public interface Scheduler {
    /**
     * In DefaultScheduler, the callback gets null on success or the error.
     */
    void send(m_2 transportContext, d2.h_2 eventContext, a2.h_2 callback);
}

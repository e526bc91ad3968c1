/*
 * Registers a listener as a Runnable. run() adds the listener to the shared Listeners.listeners
 * vector while holding the main Looper's monitor, and then, if requested, dispatches the source
 * logger's target right away. Any Throwable from the dispatch is caught and printed, so the thread
 * running this task never sees it.
 */
package app.collect;

import android.os.Looper;

import java.util.Vector;

public final class ListenerRegistration implements Runnable {
    /**
     * 是否需要立即通知
     */
    public final boolean notify;
    public final app.collect.Listener listener;
    public final Logger source;

    public ListenerRegistration(Logger logger, Listener listener, boolean notify) {
        this.source = logger;
        this.listener = listener;
        this.notify = notify;
    }

    @Override
    public final void run() {
        try {
            synchronized (Looper.getMainLooper()) {
                Listener listener = this.listener;
                try {
                    synchronized (Looper.getMainLooper()) {
                        if (listener != null) {
                            Vector<Listener> listeners = Listeners.listeners;
                            // A null listener is skipped, and one already present is not added
                            // again, so repeated registration never notifies a listener twice.
                            if (!listeners.contains(listener)) {
                                listeners.add(listener);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            // This runs after the lock is released, and whether or not the add succeeded; the
            // add's own failures are swallowed silently.
            if (this.notify) {
                ListenerNotifier.dispatch(this.source.target);
            }
        } catch (Throwable missing) {
            missing.printStackTrace();
        }
    }
}

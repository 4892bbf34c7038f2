/*
 * Routes each message to the observers that listed its what code. A message posted to the bus runs
 * onMessage on the bus's own thread, which posts a copy to every live subscriber interested in
 * that code. Each Subscriber is itself a router with its own thread, so every observer receives
 * handleMsg calls on a separate thread. Observers are held weakly, so one that has been garbage
 * collected stops receiving messages and is dropped when the next message passes. One shared
 * instance is reached through getInstance.
 */
package com.valvirex.sdk.event;

import android.log.L;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Event bus that forwards each message to the registered observers interested in its {@code what} code.
 */
public class EventBus extends AbsRouter {
    /**
     * Guarded by this object's monitor: register, onMessage and clearMessages are all
     * synchronized, so iterating and modifying this set never overlap.
     */
    private final HashSet<Subscriber> subscribers;

    public EventBus(String tag) {
        super(tag);
        this.subscribers = new HashSet<>();
    }

    public synchronized void register(EventObserver observer) {
        // getInterest is called only at registration, so a different array returned by it later is
        // not seen unless the observer registers again.
        Integer[] interestedEvents = observer.getInterest();
        if (interestedEvents == null) {
            L.e(tag, "register event observer for " + observer.getClass().getSimpleName() + " dismiss.");
            return;
        }

        L.i(tag, "register event observer for " + observer.getClass().getSimpleName());
        // the same observer may register only once
        for (Subscriber object: subscribers) {
            // Matching is by identity against the weakly held observer; a subscriber whose
            // observer has been collected never matches, so it does not block a new registration.
            if (object.matches(observer)) {
                throw new IllegalArgumentException(observer.getClass().getSimpleName() + " has registered.");
            }
        }

        // Each successful registration creates a new Subscriber and therefore starts a new thread.
        subscribers.add(new Subscriber(observer, interestedEvents));
    }

    @Override
    public synchronized void onMessage(Message msg) {
        int event = msg.what;
        Iterator<Subscriber> subscriberIterator = subscribers.iterator();
        while (subscriberIterator.hasNext()) {
            Subscriber subscriber = subscriberIterator.next();
            if (subscriber.isAlive()) {
                if (subscriber.isInterested(event)) {
                    // A copy is needed because the incoming message is recycled once this dispatch
                    // returns; each interested subscriber gets its own copy, obtained from the
                    // pool.
                    Message copyOrphan = Message.obtain(msg);
                    subscriber.post(copyOrphan);
                }
            } else {
                // Dead subscribers are pruned lazily, only when a message passes through, and their
                // threads end.
                subscriberIterator.remove();
                // Quitting the looper ends that subscriber's HandlerThread and discards any
                // messages still queued on it.
                subscriber.handler.getLooper().quit();
            }
        }
    }

    /**
     * Drops pending messages on the bus and on every subscriber, ends each subscriber's thread, then
     * unregisters everyone. Observers must call register again to receive events.
     */
    @Override
    public synchronized void clearMessages() {
        // Runs first so that nothing still queued on the bus reaches a subscriber during teardown;
        // the bus's own thread keeps running and accepts posts afterward.
        super.clearMessages();
        if (!this.subscribers.isEmpty()) {
            Iterator<Subscriber> subscriberIterator = subscribers.iterator();
            while (subscriberIterator.hasNext()) {
                Subscriber subscriber = subscriberIterator.next();
                subscriber.clearMessages();
                subscriber.handler.getLooper().quit();
            }
        }
        subscribers.clear();
    }

    /**
     * The JVM initializes the holder's static field once, on the holder's first use, so the shared
     * bus and its thread are created lazily and only once.
     */
    public static EventBus getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        private static final EventBus instance = new EventBus("EventBus");

        public static EventBus get () {
            return instance;
        }
    }

    /**
     * Per-observer router: its thread is named after the observer's simple class name, and it
     * calls the observer's handleMsg on that thread.
     */
    public static class Subscriber extends AbsRouter {
        private final WeakReference<EventObserver> observer;
        private final Integer[] interests;

        public Subscriber(EventObserver subscriber, Integer[] interests) {
            super(subscriber.getClass().getSimpleName());
            this.observer = new WeakReference<>(subscriber);
            this.interests = interests;
        }

        @Override
        public void onMessage(Message msg) {
            observer.get().handleMsg(msg);
        }

        public boolean matches(EventObserver o) {
            return this.observer != null && o == this.observer.get();
        }

        /**
         * A linear scan over the stored array; duplicate codes are harmless, and an empty array
         * means no event is ever delivered.
         */
        public boolean isInterested(int event) {
            if (interests == null) {
                return false;
            }

            for (int interest: interests) {
                if (interest == event) {
                    return true;
                }
            }
            return false;
        }

        public boolean isAlive() {
            return this.observer != null && this.observer.get() != null;
        }
    }


}

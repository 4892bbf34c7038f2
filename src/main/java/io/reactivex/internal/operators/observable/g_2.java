package io.reactivex.internal.operators.observable;

import app.rx.operators.DelayObserver;

/**
 * Delivers one delayed signal of a DelayObserver on its worker: kind 1 an error (then the worker
 * is disposed), kind 2 an item.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final DelayObserver owner;
    public final Object value;

    public g_2(int kind, DelayObserver owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            try {
                owner.downstream.onError((Throwable) value);
            } finally {
                owner.scheduler.dispose();
            }
        } else {
            owner.downstream.onNext(value);
        }
    }
}

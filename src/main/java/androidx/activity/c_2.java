package androidx.activity;

import app.rx.operators.DelayObserver;

/**
 * Kind 24: delivers a DelayObserver's delayed completion on its worker, then disposes the worker.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        DelayObserver observer = (DelayObserver) owner;
        try {
            observer.downstream.onComplete();
        } finally {
            observer.scheduler.dispose();
        }
    }
}

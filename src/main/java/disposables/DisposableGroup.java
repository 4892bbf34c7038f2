package disposables;

import io.reactivex.disposables.Disposable;

import sets.ResourceSet;

/** Subscriptions disposed together; its callers may empty it in place (resources taken under its lock, then disposeAll). */
public final class DisposableGroup implements Disposable {
    public volatile boolean disposed;
    public ResourceSet resources;

    /** Keeps the subscription, or disposes it at once when the group is disposed. */
    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new ResourceSet();
                    }
                    resources.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        ResourceSet held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            held = resources;
            resources = null;
        }
        disposeAll(held);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public static void disposeAll(ResourceSet set) {
        if (set != null) {
            for (Disposable disposable : set) {
                disposable.dispose();
            }
        }
    }
}

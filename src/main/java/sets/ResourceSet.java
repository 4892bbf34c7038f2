package sets;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;

/** The subscriptions a DisposableGroup holds. */
public final class ResourceSet extends HashSet<Disposable> {
}

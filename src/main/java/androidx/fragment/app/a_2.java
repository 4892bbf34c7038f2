package androidx.fragment.app;

/**
 * BackStackRecord under its obfuscated name, delegating to a transaction of the given manager:
 * c = add (container, fragment, tag, op), l = remove, n = show, e = commit,
 * f = commitAllowingStateLoss.
 */
public final class a_2 {

    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void c(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.doAddOp(containerViewId, fragment, tag, op);
    }

    public void l(Fragment fragment) {
        transaction.remove(fragment);
    }

    public void n(Fragment fragment) {
        transaction.show(fragment);
    }

    public int e() {
        return transaction.commit();
    }

    public int f() {
        return transaction.commitAllowingStateLoss();
    }
}

package androidx.lifecycle;

/**
 * LiveData under its obfuscated name: d = getValue, e = observe, j = setValue.
 */
public class u_2 extends LiveData<Object> {

    public Object d() {
        return getValue();
    }

    @SuppressWarnings("unchecked")
    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void j(Object value) {
        setValue(value);
    }
}

/*
 * Wraps the fragment so ObdeFenClickListener can reach it through the adapter's host field.
 */
package app.obdefen;

public final class FragmentHolder {
    public final ObdeFenEffectFragment fragment;

    public FragmentHolder(ObdeFenEffectFragment fragment) {
        this.fragment = fragment;
    }
}

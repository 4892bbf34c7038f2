package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under its obfuscated name: a = getItemCount, b = getItemId,
 * c = getItemViewType, d = notifyDataSetChanged, f = onBindViewHolder, g = onCreateViewHolder,
 * k = onViewRecycled, l = setHasStableIds(true); the field a notifies item ranges.
 */
public abstract class j0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Item range notices: c = changed, d = removed. */
    public final class Ranges {
        public final void c(int start, int count) {
            notifyItemRangeChanged(start, count);
        }

        public final void d(int start, int count) {
            notifyItemRangeRemoved(start, count);
        }
    }

    public final Ranges a = new Ranges();

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public int c(int position) {
        return 0;
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public abstract void f(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder g(RecyclerView parent, int viewType);

    public void k(RecyclerView.ViewHolder holder) {
    }

    public final void l() {
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        f(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        k(holder);
    }
}

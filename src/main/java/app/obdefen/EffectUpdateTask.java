/*
 * Updates the effect RecyclerView on the main thread. Type 0 refreshes the adapter and then posts
 * a type 1 copy to the view, so the smooth scroll to position runs only after that refresh has
 * been queued.
 */
package app.obdefen;

public final class EffectUpdateTask implements Runnable {
    public final int taskType;
    public final int position;
    public final ObdeFenEffectFragment fragment;

    public EffectUpdateTask(final ObdeFenEffectFragment fragment, int position, int type) {
        this.taskType = type;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerView.post(new EffectUpdateTask(this.fragment, this.position, 1));
                break;
            default:
                this.fragment.recyclerView.smoothScrollToPosition(this.position);
                break;
        }

    }
}

/*
 * List adapter that draws one dot per value, with the dot at selectedIndex drawn differently; a
 * null or empty array counts as zero items. ShareAnimationListener sets selectedIndex and calls
 * notifyDataSetChanged after each slide, so the dots follow the image being shown.
 */
package annotation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.yq.cloudtf.R;

public final class IndicatorAdapter extends BaseAdapter {
    public final Context context;
    public int selectedIndex;
    public int[] values;

    public IndicatorAdapter(Context context, int[] values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_indicate_item, null);
        int selected = this.selectedIndex;
        ((ImageView) view.findViewById(R.id.imageview)).setBackgroundResource((selected == position ? R.drawable.circle_gray2 : R.drawable.circle_gray1));
        return view;
    }

    @Override
    public final int getCount() {
        return this.isEmpty() ? 0 : this.values.length;
    }

    @Override
    public final Object getItem(int index) {
        return this.isEmpty() ? null : Integer.valueOf(this.values[index]);
    }

    @Override
    public final long getItemId(int position) {
        return ((long) position);
    }

    @Override
    public final boolean isEmpty() {
        int[] values = this.values;
        return values == null || values.length == 0;
    }
}

package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.view.SubtitleLayout;
import com.valvirex.sdk.model.AICaptionInfo;

/**
 * One caption list of the subtitle strip: a row per caption. The strip's English list shows the
 * translations; its first list shows them too when the language is English, else the words as
 * spoken.
 */
public final class CellController extends BaseAdapter {
    public final SubtitleLayout layout;

    public CellController(SubtitleLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return layout.subtitleInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return layout.subtitleInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subtitle, parent, false);
            CellHolder holder = new CellHolder(this);
            holder.label = convertView.findViewById(R.id.tv_subtitle);
            convertView.setTag(holder);
        }
        AICaptionInfo info = (AICaptionInfo) getItem(position);
        boolean translated = this == layout.englishAdapter || "English".equals(layout.language);
        ((CellHolder) convertView.getTag()).label.setText(translated ? info.getTarget() : info.getSrc());
        return convertView;
    }
}

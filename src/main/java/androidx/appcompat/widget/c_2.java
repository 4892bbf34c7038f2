/*
 * Click listener that starts, from the held fragment, any activity able to view the item's content
 * URI as a video. When no such app is installed, it shows a short toast instead.
 */
package androidx.appcompat.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.Item;

/** Kind 4: a preview page's play button, which opens its video (item) in a video player. */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Item item;

    public c_2(int kind, Fragment fragment, Item item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // setDataAndType is used because setData alone clears the type and setType alone clears
        // the data.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(item.c, "video/*");
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getContext(), "没有可以播放视频的应用", Toast.LENGTH_SHORT).show();
        }
    }
}

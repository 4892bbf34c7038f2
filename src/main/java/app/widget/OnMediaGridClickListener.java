package app.widget;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;

/**
 * Receives taps on a MediaGrid cell: on its thumbnail and on its check mark.
 */
public interface OnMediaGridClickListener {

    void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

    void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
}

package app.widget;

import android.widget.ImageView;

import androidx.recyclerview.widget.j1_2;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.CheckView;

/**
 * Receives taps on a MediaGrid cell: on its thumbnail and on its check mark.
 */
public interface OnMediaGridClickListener {

    void onThumbnailClicked(ImageView thumbnail, Item item, j1_2 holder);

    void onCheckViewClicked(CheckView checkView, Item item, j1_2 holder);
}

/*
 * Receives a media tap. MediaAdapter passes a null album together with the item and its position.
 */
package media.picker;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

public interface MediaClickListener {
    void onMediaClick(Album album, Item item, int position);
}

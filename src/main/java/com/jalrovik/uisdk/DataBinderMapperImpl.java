/*
 * Resolves data-binding layouts to their binding classes. A static table turns each of four layout
 * resource ids into a local index from 1 to 4, and b switches on that index, checks the root
 * view's tag and constructs the matching binding. collectDependencies adds the base-adapters
 * mapper to the list it returns.
 */
package com.jalrovik.uisdk;

import app.ui.binding.FaceTypeSettingsBindingImpl;
import app.ui.binding.EffectsBindingImpl;
import app.ui.binding.SubtitleLanguageBindingImpl;
import app.ui.binding.WaitingRoomBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.android.yq.cloudtf.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A layout missing from the table reads back as 0, which b and c take to mean it is not handled
   * here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static  {
    layoutIds.put(R.layout.dialog_face_setting, 1);
    layoutIds.put(R.layout.dialog_subtitle_set_layout, 2);
    layoutIds.put(R.layout.fragment_special_effects, 3);
    layoutIds.put(R.layout.fragment_waiting_room, 4);
  }

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View root, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Index 0 means the layout is unregistered and skips straight to null; a registered root
    // without any tag throws RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = root.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each layout expects its own name with suffix _0 as the tag; any other tag throws
          // IllegalArgumentException instead of binding.
          if("layout/dialog_face_setting_0".equals(tag)) {
            return new FaceTypeSettingsBindingImpl(root);
          }
          throw new IllegalArgumentException("The tag for dialog_face_setting is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_subtitle_set_layout_0".equals(tag)) {
            return new SubtitleLanguageBindingImpl(root);
          }
          throw new IllegalArgumentException("The tag for dialog_subtitle_set_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_special_effects_0".equals(tag)) {
            return new EffectsBindingImpl(root);
          }
          throw new IllegalArgumentException("The tag for fragment_special_effects is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_waiting_room_0".equals(tag)) {
            return new WaitingRoomBindingImpl(root);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_room is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

package com.android.cloud.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.cloud.basemodel.R;
import com.bumptech.glide.d_2;

/**
 * A view binding class for the layout {@code baselib_layout_loading_gif_main.xml}
 * Instances of this class hold a direct reference to the view hierarchy it represents.
 */
public final class BaselibLayoutLoadingGifMainBinding {
  private final LinearLayout rootView;

  /**
   * The id for the img_loading field.
   */
  public final ImageView imgLoading;

  /**
   * Private, so instances come only from bind, which checks the child view first.
   */
  private BaselibLayoutLoadingGifMainBinding(LinearLayout rootView, ImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  /**
   * Returns the root view of {@code baselib_layout_loading_gif_main.xml}.
   */
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root view as its layout type.
   */
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates {@code BaselibLayoutLoadingGifMainBinding} from the inflater and attaches it
   * to the parent if requested.
   *
   * @param inflater The LayoutInflater used to inflate.
   * @param parent A parent used to resolve the layout's layout params.
   * @param attachToParent true to attach to the parent, false otherwise.
   */
  public static BaselibLayoutLoadingGifMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. With attach set,
    // inflate would return the parent instead of this layout's root.
    View root = inflater.inflate(com.android.cloud.basemodel.R.layout.baselib_layout_loading_gif_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@code BaselibLayoutLoadingGifMainBinding} from the inflater.
   *
   * @param inflater The LayoutInflater used to inflate.
   */
  public static BaselibLayoutLoadingGifMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved, so its own layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated root view.
   *
   * @param rootView The already inflated root view to bind.
   * @throws NullPointerException if the required child view is missing.
   */
  public static BaselibLayoutLoadingGifMainBinding bind(View rootView) {
    int id = R.id.img_loading;
    // looks up the child view with the given id
    ImageView imgLoading = (ImageView) d_2.M(rootView, id);
    // Reports the missing child by its resource name, so the failing layout can be told apart.
    if (imgLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new BaselibLayoutLoadingGifMainBinding((LinearLayout) rootView, imgLoading);
  }
}

/*
 * Shows one media Item, passed in the arguments under "args_item", in a zoomable ImageViewTouch.
 * onViewCreated reads the image bounds without decoding the pixels, swaps width and height when
 * the EXIF orientation is 90 or 270, and scales that size against the screen metrics. It then
 * loads the uri through Glide with that override size and high priority. The host activity must
 * implement callback.OnFragmentInteractionListener; the listener is held only between onAttach and
 * onDetach.
 */
package preview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bitmap.FitTransformation;
import app.bitmap.ScaleStrategy;
import app.call.ui.CallEventHandler;
import app.options.BaseRequestOptions;
import app.options.RequestOptions;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.j_2;
import com.bumptech.glide.RequestManager;
import com.zhihu.matisse.internal.entity.Item;

import gif.GifDrawable;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PreviewFragment extends Fragment {

    public callback.OnFragmentInteractionListener listener;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // Fails fast at attach time, so a host without the interface never reaches view creation.
        if (!(context instanceof callback.OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.listener = (callback.OnFragmentInteractionListener) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        this.listener = null;
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup    container,
        Bundle       savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preview_item, container, false);
    }

    @Override
    public final void onViewCreated(final View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // getArguments must be set by the creator; without an item the inflated layout stays empty
        // and no image is loaded.
        Item item = getArguments().getParcelable("args_item");
        if (item == null) {
            return;
        }

        int r;
        Uri uri = item.c;
        View play = root.findViewById(R.id.video_play_button);
        // The play button is shown only when item.g() is true, and its click listener is built
        // from this fragment and the item.
        if (item.g()) {
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new androidx.appcompat.widget.c_2(4, this, item));
        }
        else {
            play.setVisibility(View.GONE);
        }

        ImageViewTouch imageView = root.findViewById(R.id.image_view);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Single taps on the image go to a CallEventHandler holding this fragment.
        imageView.setSingleTapListener(
            new CallEventHandler(this)
        );

        FragmentActivity context = getActivity();
        int recordedOrientation = com.bumptech.glide.d_2.o;
        ContentResolver resolver = context.getContentResolver();
        // Read only the image bounds, without decoding the pixels
        Point point;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            is = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
            point = new Point(options.outWidth, options.outHeight);
        }
        catch (FileNotFoundException ex) {
            // A missing file gives 0 by 0, which later selects the fixed 1600 by 1600 size instead
            // of dividing by zero.
            point = new Point(0,0);
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Images rotated by 90 or 270 degrees have their sides swapped
        boolean swapSides = false;
        r = (point.x);
        int h = (point.y);
        try {
            // ExifInterface is built from a file name here, so a null name is rejected with an
            // exception before the constructor runs.
            String name = com.bumptech.glide.d_2.Q(resolver, uri);
            if (name == null) {
                throw new NullPointerException("filename should not be null");
            }
            ExifInterface exif = new ExifInterface(name);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            swapSides = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        }
        catch (IOException e) {
            // An unreadable EXIF block is only logged; swapSides stays false and the stored width
            // and height are used as they are.
            Log.e("d", "could not read exif info of the image: " + uri);
        }
        // Example: a 4000 by 3000 image tagged as rotated 90 degrees gives r = 3000 and h = 4000.
        if (swapSides) {
            r = (point.y);
            h = (point.x);
        }

        Point point2;
        // h is 0 only when the bounds could not be read, so the fallback size avoids a division by
        // zero below.
        if (h == 0) {
            point2 = new Point(1600,1600);
        }
        else {
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Each side is scaled by its own ratio, so the target is close to the screen size.
            // Example: on a 1080 by 2340 screen a 3000 by 4000 image gives rX 0.36 and rY 0.585,
            // and the target is 1080 by 2340.
            float rX = metrics.widthPixels  / (float) r;
            float rY = metrics.heightPixels / (float) h;
            if (rX > rY) {
                point2 = new Point((int)(r * rX), (int)(h * rY));
            }
            else {
                point2 = new Point((int)(r * rX), (int)(h * rY));
            }
        }

        // GIF items are loaded as animated drawables, all others as plain drawables
        Context imageContext = getContext();
        RequestManager requestManager = com.bumptech.glide.Glide.with(imageContext);
        j_2 request;
        if (item.a()) {
            request = (j_2) new j_2(requestManager, GifDrawable.class)
                    .apply(com.bumptech.glide.request.RequestOptions.decodeTypeOf(com.bumptech.glide.load.resource.gif.GifDrawable.class))
                    .load(uri);
        }
        else {
            request = (j_2) new j_2(requestManager, Drawable.class)
                    .load(uri);
        }
        // The override size limits the loaded image to the computed target instead of its full
        // resolution, and the high priority is applied to this load.
        BaseRequestOptions options = new RequestOptions()
                .override(point2.x, point2.y)
                .priority(Priority.HIGH);
        // The options go through scaleOnlyTransform with the FIT strategy and a FitTransformation
        // before the request is loaded into imageView.
        request.w(options.scaleOnlyTransform(ScaleStrategy.FIT, new FitTransformation(), true))
                .into(imageView);
    }

}

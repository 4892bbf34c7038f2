/*
 * Animation listener for a ShareImageView slide: direction 0 steps to the next image and any other
 * value to the previous one. When the animation ends, it moves currentIndex with wrap-around, puts
 * the new index into the ShareContentView's indicator adapter so the dots redraw, and posts the
 * view's updateRunnable.
 */
package annotation;

import android.view.animation.Animation;

import com.valvirex.sdk.otf.CallbackHandler;
import com.jalrovik.uisdk.annotation.ShareContentView;
import com.jalrovik.uisdk.annotation.ShareImageView;

public final class ShareAnimationListener implements Animation.AnimationListener {
    public final int direction;
    public final ShareImageView imageView;

    public ShareAnimationListener(ShareImageView view, int direction) {
        this.direction = direction;
        this.imageView = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Both directions do the same thing at start: request a layout and post updateRunnable.
        switch (direction) {
            case 0:
                imageView.requestLayout();
                imageView.post(this.imageView.updateRunnable);
                break;
            default:
                imageView.requestLayout();
                imageView.post(this.imageView.updateRunnable);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int index;
        switch (direction) {
            case 0:
                index = this.imageView.currentIndex + 1;
                this.imageView.currentIndex = index;
                // Wraps past the last image to the first: with imageCount 3, index 2 becomes 3 and
                // is reset to 0.
                if (this.imageView.currentIndex > this.imageView.imageCount - 1) {
                    this.imageView.currentIndex = 0;
                }

                if (this.imageView.indexListener != null) {
                    index = this.imageView.currentIndex;
                    // The index listener must be a CallbackHandler whose target is the
                    // ShareContentView; the cast fails for anything else.
                    ShareContentView contentView = (ShareContentView) ((CallbackHandler) this.imageView.indexListener).target;
                    contentView.indicatorAdapter.selectedIndex = index;
                    contentView.indicatorAdapter.notifyDataSetChanged();
                }

                this.imageView.post(this.imageView.updateRunnable);
                break;
            default:
                index = this.imageView.currentIndex - 1;
                this.imageView.currentIndex = index;
                // Wraps before the first image to the last: with imageCount 3, index 0 becomes -1
                // and is set to 2.
                if (this.imageView.currentIndex < 0) {
                    this.imageView.currentIndex = this.imageView.imageCount - 1;
                }

                if (this.imageView.indexListener != null) {
                    index = this.imageView.currentIndex;
                    ShareContentView contentView = (ShareContentView) ((CallbackHandler) this.imageView.indexListener).target;
                    contentView.indicatorAdapter.selectedIndex = index;
                    contentView.indicatorAdapter.notifyDataSetChanged();
                }

                this.imageView.post(this.imageView.updateRunnable);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

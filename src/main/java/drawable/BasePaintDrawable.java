package drawable;

import android.graphics.Paint;

import com.scwang.smart.drawable.PaintDrawable;

/**
 * SmartRefresh's PaintDrawable; its paint is also reachable as {@code paint}.
 */
public abstract class BasePaintDrawable extends PaintDrawable {
    protected final Paint paint = mPaint;
}

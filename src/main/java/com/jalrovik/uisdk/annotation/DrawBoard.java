/*
 * Free-hand drawing surface on a transparent background: touch-down starts a new Path, moves
 * extend it and touch-up stores it in paths. onDraw repaints each stored path and then the current
 * one with a single round-capped stroke paint. Every touch event calls invalidate, so the line
 * follows the finger.
 */
package com.jalrovik.uisdk.annotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawBoard extends View {
  /**
   * Finished strokes in drawing order; all of them are redrawn on each onDraw.
   */
  public ArrayList paths;
  public Paint paint;
  public Path currentPath;

  public DrawBoard(Context context) {
    this(context, null);
  }

  public DrawBoard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawBoard(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    setBackgroundColor(0);

    paths = new ArrayList<>();

    paint = new Paint();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(0xFFFF0000);
  }

  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Draw the history
    for (int i = 0; i < paths.size(); i ++) {
      canvas.drawPath((Path) paths.get(i), paint);
    }

    // Draw the current path
    if (currentPath != null) {
      // After touch-up the current path is also in paths, so it is drawn twice until the next
      // touch-down replaces it.
      canvas.drawPath(currentPath, paint);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        currentPath = new Path();
        currentPath.moveTo(event.getX(), event.getY());
        break;

      case MotionEvent.ACTION_MOVE:
        currentPath.lineTo(event.getX(), event.getY());
        break;

      case MotionEvent.ACTION_UP:
        paths.add(currentPath);
        break;
    }

    invalidate();
    // Returning true keeps move and up events coming to this view.
    return true;
  }
}

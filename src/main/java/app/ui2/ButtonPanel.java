/*
 * Holds twelve untyped slots that each constructor fills with a different kind of object, and
 * records which layout was used in mode. The two view constructors (modes 0 and 1) store views and
 * an included binding, and each maps them to the slots differently. The no-argument and
 * FabShapeConfig constructors (mode 2) store shape parts and sizes instead. toState wraps this
 * instance in a FabShapeConfig, and the FabShapeConfig constructor reads each same-named field
 * back from such a config, so readers must cast each slot according to mode.
 */
package app.ui2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.shape.CornerTreatment;

import binding.IncludedLayoutBinding;
import shape.AlternateShapePart;
import shape.DefaultShapePart;
import shape.FabShapeConfig;
import shape.ShapeSize;

public final class ButtonPanel {

  // Tells which constructor built this instance: 0 and 1 are view layouts, 2 is a shape configuration.
  public final int mode;

  /**
   * Holds a LinearLayout in modes 0 and 1 and a DefaultShapePart in mode 2 unless a config
   * supplied something else. The other slots also change type with mode.
   */
  public Object root;

  public Object container;

  public Object primaryButton;

  public Object secondaryButton;

  public Object startAnimator;

  public Object endAnimator;

  public Object startLabel;

  public Object endLabel;

  public Object titleLabel;

  public Object subtitleLabel;

  public Object hintLabel;

  public Object dialogState;

  /**
   * Mode 0 mapping. The two buttons go to startAnimator and endAnimator, the three inner layouts
   * to container, primaryButton and secondaryButton, the five text views to the label slots, and
   * the binding to dialogState. Slot names do not describe what they hold.
   */
  public ButtonPanel(LinearLayout buttonLayout, Button previousBtn, Button nextBtn, LinearLayout rootLayout, LinearLayout indexLayout, LinearLayout retryLayout, TextView nextText, TextView indexText, TextView titleText, TextView previousText, TextView submitText, IncludedLayoutBinding mRecyclerView) {
      this.mode = 0;
      this.root = buttonLayout;
      this.startAnimator = previousBtn;
      this.endAnimator = nextBtn;
      this.container = rootLayout;
      this.primaryButton = indexLayout;
      this.secondaryButton = retryLayout;
      this.startLabel = nextText;
      this.endLabel = indexText;
      this.titleLabel = titleText;
      this.subtitleLabel = previousText;
      this.hintLabel = submitText;
      this.dialogState = mRecyclerView;
  }

  public static void checkSource(CornerTreatment source) {
      if (source instanceof DefaultShapePart) {
          DefaultShapePart defaultPart = (DefaultShapePart) source;

      } else if (source instanceof AlternateShapePart) {
          AlternateShapePart alternatePart = (AlternateShapePart) source;

      }
  }

  /**
   * Every branch performs the same cast, so the result does not depend on mode. root must hold a
   * LinearLayout, as the two view constructors leave it, or the cast throws ClassCastException.
   */
  public final LinearLayout getLayout() {
      switch( this.mode){
          case 1:
              return (LinearLayout) this.root;
          case 2:
              return (LinearLayout) this.root;
      }
      return (LinearLayout) this.root;
  }

  /**
   * Replaces whatever the four slots held with four separate ShapeSize objects of the same value,
   * so setAnimatorAlpha(8f) leaves each of the four holding its own ShapeSize(8f). In modes 0 and
   * 1 this discards the views stored there.
   */
  public final void setAnimatorAlpha(float value)
  {
      this.startAnimator = new ShapeSize(value);
      this.endAnimator = new ShapeSize(value);
      this.startLabel = new ShapeSize(value);
      this.endLabel = new ShapeSize(value);
  }

  /**
   * Mode 1 mapping. The EditTexts fill primaryButton, secondaryButton and endLabel, the ImageViews
   * fill the title, subtitle and hint slots, and the lone TextView is stored last in startLabel.
   */
  public ButtonPanel(LinearLayout rootLayout, LinearLayout headerLayout, Button headerParts, Button previousBtn, EditText nextButton, EditText indexText, EditText textInputLayout, ImageView textView1, ImageView textView2, ImageView textView3, IncludedLayoutBinding submitButton, TextView exoPlayView) {
      this.mode = 1;
      this.root = rootLayout;
      this.container = headerLayout;
      this.startAnimator = headerParts;
      this.endAnimator = previousBtn;
      this.primaryButton = nextButton;
      this.secondaryButton = indexText;
      this.endLabel = textInputLayout;
      this.titleLabel = textView1;
      this.subtitleLabel = textView2;
      this.hintLabel = textView3;
      this.dialogState = submitButton;
      this.startLabel = exoPlayView;
  }

  /**
   * Default shape state: four DefaultShapePart slots, four ShapeSize(0f) slots, and four slots
   * each filled by its own call to c_2.q().
   */
  public ButtonPanel() {
      this.mode = 2;
      this.root = new DefaultShapePart();
      this.container = new DefaultShapePart();
      this.primaryButton = new DefaultShapePart();
      this.secondaryButton = new DefaultShapePart();
      this.startAnimator = new ShapeSize(0f);
      this.endAnimator = new ShapeSize(0f);
      this.startLabel = new ShapeSize(0f);
      this.endLabel = new ShapeSize(0f);
      this.titleLabel = com.bumptech.glide.c_2.q();
      this.subtitleLabel = com.bumptech.glide.c_2.q();
      this.hintLabel = com.bumptech.glide.c_2.q();
      this.dialogState = com.bumptech.glide.c_2.q();
  }

  /**
   * First builds the same defaults as the no-argument constructor, then overwrites all twelve
   * slots from source. Any null field in source therefore ends up null here, and source itself
   * must not be null.
   */
  public ButtonPanel(FabShapeConfig source) {
      this.mode = 2;
      this.root = new DefaultShapePart();
      this.container = new DefaultShapePart();
      this.primaryButton = new DefaultShapePart();
      this.secondaryButton = new DefaultShapePart();
      this.startAnimator = new ShapeSize(0f);
      this.endAnimator = new ShapeSize(0f);
      this.startLabel = new ShapeSize(0f);
      this.endLabel = new ShapeSize(0f);
      this.titleLabel = com.bumptech.glide.c_2.q();
      this.subtitleLabel = com.bumptech.glide.c_2.q();
      this.hintLabel = com.bumptech.glide.c_2.q();
      this.dialogState = com.bumptech.glide.c_2.q();
      this.root = source.root;
      this.container = source.container;
      this.primaryButton = source.primaryButton;
      this.secondaryButton = source.secondaryButton;
      this.startAnimator = source.startAnimator;
      this.endAnimator = source.endAnimator;
      this.startLabel = source.startLabel;
      this.endLabel = source.endLabel;
      this.titleLabel = source.titleLabel;
      this.subtitleLabel = source.subtitleLabel;
      this.hintLabel = source.hintLabel;
      this.dialogState = source.dialogState;
  }

  /**
   * Hands this instance to the FabShapeConfig constructor; the FabShapeConfig constructor above
   * reads the result back.
   */
  public final FabShapeConfig toState() {
      return new FabShapeConfig(this);
  }
}

/*
 * Groups the views or style objects used for a material date picker calendar. One constructor
 * stores eight views from a layout directly. The other resolves the materialCalendarStyle theme
 * attribute for MaterialCalendar and reads a style per attribute index. It also builds a Paint
 * coloured from one attribute's colour list.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.x_2;

import binding.IncludedLayoutBinding;
import com.android.cloud.baselibrary.utils.listviewfoot.FooterListView;
import com.android.yq.cloudtf.R;
import com.google.android.material.datepicker.MaterialCalendar;

import okio.w_2;
import res.Styleables;

public final class CalendarStyle {

    /**
     * Each slot holds a view in the layout constructor or the result of x_2.b for a resource id in
     * the theme constructor.
     */
    public final Object todayStyle;
    public final Object headerStyle;
    public final Object dayStyle;
    public final Object selectedDayStyle;
    public final Object rangeStyle;
    public final Object yearStyle;
    public final Object weekStyle;
    public final Object dividerPaint;

    public CalendarStyle(LinearLayout todayStyle, HorizontalScrollView dayStyle, LinearLayout selectedDayStyle, LinearLayout rangeStyle, FooterListView yearStyle, ScrollView weekStyle, b0_2 headerStyle, IncludedLayoutBinding dividerPaint) {
        this.todayStyle = todayStyle;
        this.dayStyle = dayStyle;
        this.selectedDayStyle = selectedDayStyle;
        this.rangeStyle = rangeStyle;
        this.yearStyle = yearStyle;
        this.weekStyle = weekStyle;
        this.headerStyle = headerStyle;
        this.dividerPaint = dividerPaint;
    }

    public CalendarStyle(Context context) {
        // The style resource comes from w_2.B with the calendar attribute, the context and the
        // MaterialCalendar class name. All reads from the TypedArray must happen before the
        // recycle call at the end.
        TypedArray attributes = context.obtainStyledAttributes(
                w_2.B(
                        R.attr.materialCalendarStyle,
                        context,
                        MaterialCalendar.class.getCanonicalName()), Styleables.MATERIAL_CALENDAR);
        // getResourceId returns 0 when the attribute is not set, and that 0 is passed on to x_2.b
        // unchanged.
        this.todayStyle = x_2.b(context, attributes.getResourceId(3, 0));
        this.headerStyle = x_2.b(
                context, attributes.getResourceId(1, 0));
        this.dayStyle = x_2.b(context, attributes.getResourceId(2, 0));
        this.selectedDayStyle = x_2.b(context, attributes.getResourceId(4, 0));
        // Read as a ColorStateList so its default colour can tint the divider Paint after the
        // remaining styles are resolved.
        ColorStateList rangeColor = com.bumptech.glide.c_2.z(context, attributes, 6);
        this.rangeStyle = x_2.b(context, attributes.getResourceId(8, 0));
        this.yearStyle = x_2.b(context, attributes.getResourceId(7, 0));
        this.weekStyle = x_2.b(context, attributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.dividerPaint = paint;
        paint.setColor(rangeColor.getDefaultColor());
        // Returns the TypedArray to the system. Any read placed after this line would be invalid,
        // so new attributes belong above it.
        attributes.recycle();
    }

}

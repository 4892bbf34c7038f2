/*
 * Keeps the check box, icon and label views of one list row. Only those three are stored; the row
 * LinearLayout passed in is not kept.
 */
package app.ui2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolder {

 public final CheckBox checkBox;

 public final ImageView icon;

 public final TextView label;

 public ItemHolder(LinearLayout linearLayout, CheckBox checkBox, ImageView icon, TextView label) {
     this.checkBox = checkBox;
     this.icon = icon;
     this.label = label;
 }
}

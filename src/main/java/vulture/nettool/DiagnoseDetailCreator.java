/*
 * Creator for DiagnoseDetail: createFromParcel hands the Parcel to the detail's Parcel
 * constructor, and newArray returns an all-null array of that size.
 */
package vulture.nettool;

import android.os.Parcel;
import android.os.Parcelable;

public final class DiagnoseDetailCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new DiagnoseResult.DiagnoseContent.DiagnoseDetail(parcel);
   }

   public final Object[] newArray(int size) {
      return new DiagnoseResult.DiagnoseContent.DiagnoseDetail[size];
   }
}

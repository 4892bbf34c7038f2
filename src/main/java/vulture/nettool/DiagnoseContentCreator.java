/*
 * Rebuilds DiagnoseContent from a Parcel through its Parcel constructor and allocates typed arrays
 * of it.
 */
package vulture.nettool;

import android.os.Parcel;
import android.os.Parcelable;

public final class DiagnoseContentCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new DiagnoseResult.DiagnoseContent(parcel);
   }

   public final Object[] newArray(int size) {
      return new DiagnoseResult.DiagnoseContent[size];
   }
}

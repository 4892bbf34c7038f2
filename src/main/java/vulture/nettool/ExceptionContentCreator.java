/*
 * Rebuilds DiagnoseException.ExceptionContent from a Parcel through its Parcel constructor and
 * allocates typed arrays of it.
 */
package vulture.nettool;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExceptionContentCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new DiagnoseException.ExceptionContent(parcel);
   }

   public final Object[] newArray(int size) {
      return new DiagnoseException.ExceptionContent[size];
   }
}

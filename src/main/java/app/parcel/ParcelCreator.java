/*
 * Serves as one Parcelable.Creator for twenty-three classes, picked by the integer type given at
 * construction. Both createFromParcel and newArray switch on that number: 0 gives ResultReceiver,
 * 1 through 21 each give one named class, and any other value gives DiagnoseException. Depending
 * on the class, an instance is built with its parcel constructor, through its own CREATOR, by
 * reading a Serializable, or from primitive reads.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.serenegiant.usb.Size;
import com.jalrovik.uisdk.share.imageselector.ContentImageParams;
import com.jalrovik.uisdk.share.imageselector.ImageParams;
import com.jalrovik.uisdk.vote.VoteEntity;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import vulture.nettool.DiagnoseException;

public final class ParcelCreator
  implements Parcelable.Creator
{
  /**
   * Fixed for the life of the creator. The two switches below must map each number to the same
   * class, or newArray would return arrays that cannot hold the objects createFromParcel builds.
   */
  public final int type;

  public ParcelCreator(int type)
  {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    switch (this.type)
    {
    default:
      return new DiagnoseException(source);
    case 21:
      return new Item(source);
    case 20:
      return new Album(source);
    case 19:
      return new VoteEntity(source);
    case 18:
      // The serialized object is cast after reading, so a different class in the stream throws
      // ClassCastException.
      return (ImageParams)source.readSerializable();
    case 17:
      return (ContentImageParams)source.readSerializable();
    case 16:
      return new Size(source);
    case 15: {
      // Reads the entry count, then the full key array, then the full value array. This matches a
      // writer that wrote them in that order, and each array length read must equal size.
      int size = source.readInt();
      ParcelableSparseIntArray array = new ParcelableSparseIntArray(size);
      int[] keys = new int[size];
      int[] values = new int[size];
      source.readIntArray(keys);
      source.readIntArray(values);
      int count = 0;
      // count and index advance together, so index runs from 0 to size-1. For example, size 2 with
      // keys {3,7} and values {1,0} yields the map 3→1, 7→0.
      for (int index = 0; count < size; index++) {
        array.put(keys[index], values[index]);
        count++;
      }
      return array;
    }
    case 14: {
      // Uses the same layout as the sparse int array above, except the values are read as a
      // boolean array.
      int size = source.readInt();
      ParcelableSparseBooleanArray array = new ParcelableSparseBooleanArray(size);
      int[] keys = new int[size];
      boolean[] values = new boolean[size];
      source.readIntArray(keys);
      source.readBooleanArray(values);
      int count = 0;
      for (int index = 0; count < size; index++) {
        array.put(keys[index], values[index]);
        count++;
      }
      return array;
    }
    case 13:
      return BadgeDrawable.SavedState.CREATOR.createFromParcel(source);
    case 12:
      return ParcelImpl.CREATOR.createFromParcel(source);
    case 11:
      // The short was written as an int and is narrowed here by keeping the low 16 bits. For
      // example, 65601 becomes 65.
      return new ObservableShort((short)source.readInt());
    case 10:
      // The nested parcelable is loaded with this class's class loader, so its class must be
      // visible to that loader.
      return new ObservableParcelable(source.readParcelable(ParcelCreator.class.getClassLoader()));
    case 9:
      return new ObservableLong(source.readLong());
    case 8:
      return new ObservableInt(source.readInt());
    case 7:
      return new ObservableFloat(source.readFloat());
    case 6:
      return new ObservableDouble(source.readDouble());
    case 5:
      // The char was written as an int and the cast keeps only its low 16 bits.
      return new ObservableChar((char)source.readInt());
    case 4:
      return new ObservableByte(source.readByte());
    case 3:
      int value = source.readInt();
      boolean checked = false;
      // Only an exact 1 reads as true. A stored 0, 2 or -1 all give false.
      if (value == 1) {
        checked = true;
      }
      return new ObservableBoolean(checked);
    case 2:
      return IntentSenderRequest.CREATOR.createFromParcel(source);
    case 1:
      return ActivityResult.CREATOR.createFromParcel(source);
    // Type 0 has no statement of its own and leaves the switch, reaching the ResultReceiver return
    // below.
    case 0:
    }
    return ResultReceiver.CREATOR.createFromParcel(source);
  }

  @Override
  public final Object[] newArray(int size) {
    switch (this.type)
    {
    default:
      return new DiagnoseException[size];
    case 21:
      return new Item[size];
    case 20:
      return new Album[size];
    case 19:
      return new VoteEntity[size];
    case 18:
      return new ImageParams[size];
    case 17:
      return new ContentImageParams[size];
    case 16:
      return new Size[size];
    case 15:
      return new ParcelableSparseIntArray[size];
    case 14:
      return new ParcelableSparseBooleanArray[size];
    case 13:
      return new BadgeDrawable.SavedState[size];
    case 12:
      return new ParcelImpl[size];
    case 11:
      return new ObservableShort[size];
    case 10:
      return new ObservableParcelable[size];
    case 9:
      return new ObservableLong[size];
    case 8:
      return new ObservableInt[size];
    case 7:
      return new ObservableFloat[size];
    case 6:
      return new ObservableDouble[size];
    case 5:
      return new ObservableChar[size];
    case 4:
      return new ObservableByte[size];
    case 3:
      return new ObservableBoolean[size];
    case 2:
      return new IntentSenderRequest[size];
    case 1:
      return new ActivityResult[size];
    case 0:
    }
    return new ResultReceiver[size];
  }
}

/*
 * Writes several Parcelable types into a Parcel and reads each one back through a creator,
 * checking that key fields survive the round trip. ParcelCreator built with 15 reads the sparse
 * int array, and built with 1 it reads an ActivityResult.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.google.android.material.internal.ParcelableSparseIntArray;
import com.jalrovik.uisdk.share.imageselector.ImageParams;
import com.jalrovik.uisdk.vote.VoteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vulture.nettool.DiagnoseException;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    /**
     * Rewinding to position 0 after writing is required; otherwise the creator would start reading
     * at the end of the written data.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void readsEachTypeBackFromItsParcel() {
        DiagnoseException diagnose = (DiagnoseException) roundTrip(
                new DiagnoseException("magic", "net", null), DiagnoseException.CREATOR);
        assertEquals("magic", diagnose.clientMagic);
        assertEquals("net", diagnose.type);

        ImageParams image = (ImageParams) roundTrip(
                new ImageParams(4000, "/sdcard/a.jpg", 3000, 90, "image/jpeg"), ImageParams.CREATOR);
        assertEquals("/sdcard/a.jpg", image.path);
        assertEquals(3000, image.height);

        ParcelableSparseIntArray sparse = new ParcelableSparseIntArray();
        sparse.put(3, 30);
        sparse.put(5, 50);
        // Keys 3 and 5, with values 30 and 50, come back as two entries, and key 5 still maps to
        // 50.
        ParcelableSparseIntArray read = (ParcelableSparseIntArray) roundTrip(sparse, new ParcelCreator(15));
        assertEquals(2, read.size());
        assertEquals(50, read.get(5));

        // ActivityResult's Parcel constructor is not public: its own CREATOR reads it.
        ActivityResult result = (ActivityResult) roundTrip(
                new ActivityResult(Activity.RESULT_OK, null), new ParcelCreator(1));
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Only the element type of the array from newArray is checked, not its contents.
        assertTrue(VoteEntity.CREATOR.newArray(2) instanceof VoteEntity[]);
    }
}

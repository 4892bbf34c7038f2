/*
 * Points PhotoFileManager at a "capture" subfolder of the app's external Pictures folder and calls
 * createPhotoFile twice. Before that folder's storage is marked mounted, the call returns null but
 * still creates the folder. Afterwards it returns a timestamped JPEG file inside that folder.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import capture.FabLollipopShape;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoFileManagerTest {
    @Test
    public void photoPathIsAJpegNamedByTimeInTheAppsSubfolderOnlyWhileStorageIsMounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoFileManager files = new PhotoFileManager(activity);
        FabLollipopShape where = new FabLollipopShape();
        where.directoryName = "capture";
        files.settings = where;
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "capture");
        assertNull(files.createPhotoFile());
        assertTrue(folder.isDirectory());

        // ShadowEnvironment keeps storage state per path, so marking this folder mounted is the
        // change the second call sees.
        ShadowEnvironment.setExternalStorageState(folder, Environment.MEDIA_MOUNTED);
        File photo = files.createPhotoFile();
        assertEquals(folder, photo.getParentFile());
        // The name must be JPEG_, then eight digits, an underscore, six digits and .jpg.
        assertTrue(photo.getName().matches("JPEG_\\d{8}_\\d{6}\\.jpg"));
    }
}

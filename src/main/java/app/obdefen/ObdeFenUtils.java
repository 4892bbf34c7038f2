/*
 * Static helpers and shared state for the virtual background feature: the folder that holds
 * bundled and user images, the asset names copied into it, EXIF rotation reading for picked
 * images, and stream closing that swallows errors.
 */
package app.obdefen;

import android.media.ExifInterface;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public abstract class ObdeFenUtils {
    public static final Logger logger = Logger.getLogger("ObdeFenUtils");

    /**
     * Null until ObdeFenEffectFragment.onViewCreated sets it.
     */
    public static File localFolder;
    /**
     * Combined with a suffix in onViewCreated to name the external files directory.
     */
    public static final String folderName = "virtual.background";


    /**
     * Each name is both an asset name and the file name used in localFolder.
     */
    public static final String[] resourceNames = new String[] { "VirtualBgImage2", "VirtualBgImage3", "VirtualBgImage4", "VirtualBgImage5", "VirtualBgImage6", "VirtualBgImage7" };


    /** Returns the rotation in degrees given by the image's EXIF orientation. */
    public static int getImageRotation(AppCompatActivity activity, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = activity.getContentResolver().openInputStream(uri);

            // A null stream falls through to the default of 0.
            if (inputStream != null) {
                int rotation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
                String msg = "read image orientation: " + rotation;
                logger.info(msg);
                // EXIF orientations 6, 3 and 8 are the plain rotations; 1, mirrored values and
                // anything else give 0.
                if (6 == rotation) {
                    return 90;
                }
                if (3 == rotation) {
                    return 180;
                }
                if (8 == rotation) {
                    return 270;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        // Also reached after an IOException, so a failed read counts as no rotation.
        return 0;
    }

    /**
     * Ignores null and prints close errors instead of throwing, so finally blocks can pass streams
     * that never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

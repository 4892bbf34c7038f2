/*
 * Holds five untyped slots whose contents depend on the constructor: views from one of two
 * layouts, a weak Activity reference, or a named logger with a volume receiver. createPhotoFile
 * builds a timestamped JPEG path under either the public Pictures directory or the Activity's
 * app-specific Pictures directory, adding an optional subfolder. It reads settings as a
 * FabLollipopShape and contextRef as a WeakReference, so those slots must hold those types first.
 */
package app.ui2;

import capture.FabLollipopShape;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cloud.baselibrary.utils.listviewfoot.FooterListView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

import app.call.ui.VolumeChangeReceiver;

public final class PhotoFileManager {

  public final Object contextRef;

  public final Object logger;

  public Object settings;

  public Object folderName;

  public Object stateHolder;

  public PhotoFileManager(LinearLayout imagePathView, ImageView cameraView, TextView folderLabel, TextView imageIndexLabel, TextView prevImageButton) {
      this.stateHolder = imagePathView;
      this.folderName = cameraView;
      this.contextRef = folderLabel;
      this.logger = imageIndexLabel;
      this.settings = prevImageButton;
  }

  /**
   * A WeakReference does not keep the Activity alive, so get() can return null once the Activity
   * has been collected.
   */
  public PhotoFileManager(Activity context) {
      this.logger = null;
      this.contextRef = new WeakReference<>(context);
  }

  public PhotoFileManager(ConstraintLayout parentLayout, EditText commentInput, FooterListView footerList, ImageView attachmentIcon, LinearLayout parentCardView) {
      this.contextRef = parentLayout;
      this.logger = commentInput;
      this.settings = footerList;
      this.folderName = attachmentIcon;
      this.stateHolder = parentCardView;
  }

  /**
   * Here contextRef is a plain tag string and the Logger uses the same name. The receiver is given
   * this instance during construction.
   */
  public PhotoFileManager() {
      this.contextRef = "VolumeStateManager";
      this.logger = Logger.getLogger("VolumeStateManager");
      this.stateHolder = new VolumeChangeReceiver(this);
  }

  /**
   * Returns a File object only; nothing is written to disk. It returns null when the storage
   * holding the path is not mounted.
   */
  public final File createPhotoFile() {
      File baseDir = null;
      File photoFile;
      // The name is JPEG_ plus the local time as yyyyMMdd_HHmmss plus .jpg. Two calls within the
      // same second produce the same name.
      String photoFileName =
      String.format("JPEG_%s.jpg",
      new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())); // 生成唯一的文件名
      // The public Pictures directory is created if missing. Otherwise the app-specific directory
      // from the Activity is used, which needs the Activity constructor's WeakReference in
      // contextRef.
      if(((FabLollipopShape)this.settings).usePublicDirectory)
      {
          baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
          if (!baseDir.exists()) baseDir.mkdirs();
      }
      else
      {
          baseDir= ((Activity) ((WeakReference<?>) this.contextRef).get()).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      }
      // A configured directoryName becomes a subfolder of the chosen base directory and is created
      // if absent. Without one, the base directory is used as is.
      if(((FabLollipopShape)this.settings).directoryName != null)//如果配置了自定义路径
      {
          photoFile = new File(baseDir, ((FabLollipopShape)this.settings).directoryName);
          if (!photoFile.exists()) photoFile.mkdirs();
      } else {
          photoFile = baseDir;
      }
      // 创建照片文件
      File tempFile = new File(photoFile, photoFileName);
      // Checks the state of the storage volume that holds the target path rather than primary
      // storage, so a path on an unmounted volume yields null.
      String status = Environment.getExternalStorageState(tempFile);
      if (!Environment.MEDIA_MOUNTED.equals(status)) {
          return null;
      }
      return tempFile;
  }
}

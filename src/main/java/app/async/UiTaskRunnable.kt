/*
 * Runs one small task chosen by the mode number, casting payload and extra to the types that
 * branch expects; a caller that pairs a mode with the wrong objects gets a ClassCastException. The
 * branches stamp or clear view tags, forward a web API call or a script to a web view, and pack a
 * barcode scan into a result Intent. Others show toasts, save a picked background image into an
 * effect list, or copy feedback images as scaled, rotated JPEGs. Mode 6 queues mode 7 on the
 * main-thread executor to refresh the list it just changed, and the two share that fragment's
 * items and selectedItem.
 */
package app.async

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.ExifInterface
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.widget.w2_2
import app.scan.ScanResultBundle
import app.ui.util.ActionCallback
import app.beauty.BeautyStateStore
import app.ui.util.AppExecutors
import app.ui3.FeedbackFragment
import app.obdefen.EffectInitTask
import app.obdefen.ObdeFenEffectFragment
import app.obdefen.ObdeFenUtils
import app.webbridge.JsApiBridge
import app.webview.JsBridge
import app.call.ui.CallEventHandler
import app.call.ui.LoginCallback
import com.android.cloud.webviewkt.model.OpenApi
import com.google.zxing.ResultMetadataType
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem
import com.jalrovik.uisdk.share.imageselector.ImageParams
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small tasks, chosen by [mode], on [payload] and [extra].
 */
class UiTaskRunnable(@JvmField val mode: Int, @JvmField val payload: Any?, @JvmField val extra: Any?) : Runnable {
    /**
     * Modes 0 to 7 have their own branch, and any other value runs the feedback-image branch at
     * the end.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val event = this.payload as ViewTagConfig
                val panels = this.extra as Array<View>
                // A tag id of -1 means that step is skipped. The stamp runs before the clear, so
                // if both ids are the same the tag ends up null.
                if (event.startTimeTagId != -1) {
                    for (panel in panels) {
                        // Every panel gets the same kind of monotonic nanoTime reading, taken
                        // separately per panel.
                        panel.setTag(event.startTimeTagId, System.nanoTime())
                    }
                }
                if (event.clearTagId != -1) {
                    for (panel in panels) {
                        panel.setTag(event.clearTagId, null)
                    }
                }
            }
            1 -> {
                val fragment = this.payload as JsBridge
                val activity = this.extra as OpenApi
                // The OpenApi request is passed unchanged to the API handler reached through the
                // bridge's web view fragment.
                val parent = fragment.webViewFragment
                val view = parent.webViewApiJs
                view.handleApi(activity)
            }
            2 -> {
                val fragment = this.payload as JsApiBridge
                // The element of the ObjectRef is the script body; it is prefixed with
                // "javascript:" and run with a null callback, so any value it returns is
                // discarded.
                val activity = this.extra as Ref.ObjectRef<String>
                (fragment!!.host.a as WebView).evaluateJavascript(
                    "javascript:" + activity.element,
                    null
                )
            }
            3 -> {
                val fragment = this.payload as ActionCallback
                val activity = this.extra as ScanResultBundle
                val view = fragment.owner as com.journeyapps.barcodescanner.b
                val parent = view.d
                val source = view.a
                val scanResult = activity.sourceData
                var uri: String? = null
                // The camera frame is written to a file only when this flag is true; otherwise uri
                // stays null and no image path extra is added.
                if (parent) {
                    val scanResult2 = scanResult
                    val yuvData = scanResult2.rawImage
                    // The whole frame is first compressed to JPEG at quality 90.
                    val r = Rect(0, 0, yuvData.width, yuvData.height)
                    val baos = YuvImage(yuvData.data, scanResult2.imageFormat, yuvData.width, yuvData.height, null)
                    val out = ByteArrayOutputStream()
                    baos.compressToJpeg(r, 90, out)
                    val byteArray = out.toByteArray()
                    val options = BitmapFactory.Options()
                    // The JPEG is then decoded at half size on each side, so a 1920x1080 frame
                    // becomes 960x540.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    // The frame's rotation is applied afterwards, so at 90 degrees a 960x540
                    // bitmap becomes 540x960; filtering is off here.
                    if (scanResult2.rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(scanResult2.rotation.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap!!,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            false
                        )
                    }
                    try {
                        // createTempFile adds a unique part between the prefix and the suffix, so
                        // repeated scans don't overwrite one another in the cache directory.
                        val file = File.createTempFile(
                            "barcodeimage",
                            ".jpg",
                            source.cacheDir
                        )
                        val outputStream22 = FileOutputStream(file)
                        // The bitmap is encoded again, at quality 100, and the path is kept only
                        // if the write finishes.
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream22)
                        outputStream22.close()
                        uri = file.getAbsolutePath()
                    } catch (tempError2: IOException) {
                        // On an IOException the scan result is still returned, just without
                        // SCAN_RESULT_IMAGE_PATH.
                        Log.w(
                            "b",
                            "Unable to create temporary file and store bitmap! $tempError2"
                        )
                        uri = null
                    }
                }
                // The Intent uses the zxing scan action, and its extras follow that action's
                // SCAN_RESULT key names.
                val k = Intent("com.google.zxing.client.android.SCAN")
                k.addFlags(524288)
                k.putExtra("SCAN_RESULT", activity.result.text)
                k.putExtra(
                    "SCAN_RESULT_FORMAT",
                    activity.result.barcodeFormat.toString()
                )
                val u = activity.result.rawBytes
                // Raw bytes are attached only when there is at least one byte, so a null or empty
                // array adds no extra.
                if (u != null && u.size > 0) {
                    k.putExtra("SCAN_RESULT_BYTES", u)
                }
                // Each metadata entry is optional and is checked on its own; a null map skips all
                // of them.
                val values = activity.result.resultMetadata
                if (values != null) {
                    if (values.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        k.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            values[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    // The orientation can be any Number and is stored as an Int.
                    val num: Number? = values[ResultMetadataType.ORIENTATION] as Number?
                    if (num != null) {
                        k.putExtra("SCAN_RESULT_ORIENTATION", num.toInt())
                    }
                    val str: String? = values[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (str != null) {
                        k.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str)
                    }
                    @Suppress("unchecked_cast")
                    val byteSegments: Iterable<ByteArray>? = values[ResultMetadataType.BYTE_SEGMENTS] as MutableIterable<ByteArray>?
                    if (byteSegments != null) {
                        // Byte segments are numbered from 0 in iteration order, so two segments
                        // give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        for (byteSegment in byteSegments) {
                            k.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                            i++
                        }
                    }
                }
                if (uri != null) {
                    k.putExtra("SCAN_RESULT_IMAGE_PATH", uri)
                }
                // The result Intent is set before the owner's follow-up call on the next line.
                source.setResult(-1, k)
                view.a()
            }
            4 -> {
                val fragment = this.payload as LoginCallback
                val source = this.extra as String
                // The passed string is appended after the fixed prefix text.
                Toast.makeText(fragment.activity, "初始化成功:$source", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val event = this.payload as CallEventHandler
                val activity = this.extra as String
                // The handler's target must be a LoginCallback, because the toast uses that
                // callback's activity as its context.
                val bridge = event.target as LoginCallback
                Toast.makeText((bridge as LoginCallback).activity, activity, Toast.LENGTH_SHORT).show()
            }
            6 -> {
                val fragment = this.payload as ObdeFenEffectFragment
                val activity = this.extra as Uri
                // The non-null assertion throws if the fragment has no activity at that moment.
                val context = fragment.activity!!
                val localFolder = ObdeFenUtils.localFolder
                val log = ObdeFenUtils.logger
                var savePath: String? = null
                // Saving happens only when the local folder exists. Each file name ends with the
                // current millisecond time, so saves made at different times don't collide.
                if (localFolder != null && localFolder.exists()) {
                    val destinationFile = File(localFolder, "VirtualUserBgImage" + System.currentTimeMillis())
                    var inputStream: InputStream? = null
                    var output2: FileOutputStream? = null
                    try {
                        // The rotation is read from the Uri before the image stream is opened.
                        val imageRotation = ObdeFenUtils.getImageRotation(context, activity)
                        inputStream = context.getContentResolver().openInputStream(activity)
                        var bitmap1 = BitmapFactory.decodeStream(inputStream, null, null)!!
                        if (imageRotation != 0) {
                            val matrix2 = Matrix()
                            matrix2.postRotate(imageRotation.toFloat())
                            // Filtering is on here, unlike the scan branch, so the rotated pixels
                            // are smoothed.
                            bitmap1 = Bitmap.createBitmap(
                                bitmap1,
                                0,
                                0,
                                bitmap1.width,
                                bitmap1.height,
                                matrix2,
                                true
                            )
                        }
                        log.info("byteCount:" + bitmap1.getByteCount())
                        output2 = FileOutputStream(destinationFile)
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, output2)
                        // The bitmap is recycled right after it is written, and savePath is set
                        // only once compression has finished.
                        bitmap1.recycle()
                        savePath = destinationFile.getAbsolutePath()
                    } catch (tempError: IOException) {
                        // A partly written file is deleted, and savePath stays null, so the
                        // selection below is left unchanged.
                        tempError.printStackTrace()
                        if (destinationFile.exists()) {
                            destinationFile.delete()
                        }
                    } finally {
                        // Both streams are closed on every path, including when they were never
                        // opened and are still null.
                        ObdeFenUtils.closeQuietly(output2)
                        ObdeFenUtils.closeQuietly(inputStream)
                    }
                } else {
                    log.info("localBgFolder don't exist saveUserObdeFen fail")
                }
                if (!TextUtils.isEmpty(savePath)) {
                    // The old selection is cleared first, so only the new item is marked selected.
                    val previous = fragment.selectedItem
                    if (previous != null) {
                        previous.selected = false
                    }
                    val customBgItem = ObdeFenEffectItem(3, savePath, true)
                    customBgItem.selected = true
                    val customCategory = fragment.items
                    val customListSize = customCategory.size
                    // The new item goes just before the last entry, so in a list of five it lands
                    // at index 4 and the last entry stays last. The list must already hold at
                    // least one entry.
                    customCategory.add(customListSize - 1, customBgItem)
                    fragment.selectedItem = customBgItem
                    fragment.updateAddButtonState()
                    // The position update, adapter refresh and persistence run as mode 7 on the
                    // main-thread executor, after the list and selection have changed.
                    AppExecutors.INSTANCE.mainThreadExecutor
                        .execute(UiTaskRunnable(7, fragment, customBgItem))
                }
            }
            7 -> {
                val fragment = this.payload as ObdeFenEffectFragment
                val activity = this.extra as ObdeFenEffectItem
                val selectedRes = fragment.viewModel
                // selectedItem was just set by mode 6, so this is normally the new item's index;
                // indexOf gives -1 if it is absent.
                val index = fragment.items.indexOf(fragment!!.selectedItem)
                selectedRes.positionData.setValue(index)
                fragment.adapter.notifyDataSetChanged()
                fragment.recyclerView
                    .post(EffectInitTask(fragment, 1))
                // The item is persisted only after the UI has been updated.
                BeautyStateStore.saveItem(activity)
            }
            else -> {
                val fragment = this.payload as FeedbackFragment
                val list = this.extra as ArrayList<ImageParams>
                val type = FeedbackFragment.TYPE_DEFAULT
                // Each picked image is handled on its own; a failure leaves out only that image's
                // path.
                for (imageParams in list) {
                    var localFilePath: String? = null
                    val context = fragment.context!!
                    val source = imageParams.path
                    // Files go into a per-package directory under the app's external files. The
                    // assertion throws if that storage is unavailable, and if the directory can't
                    // be created the image is skipped.
                    val dir = context.getExternalFilesDir(".valvirex.sdk." + context.packageName)!!
                    if (!dir.exists() && !dir.mkdirs()) {
                        localFilePath = null
                    } else {
                        val r = File(dir, "feedback_" + System.currentTimeMillis() + ".JPG")
                        val inputUri = Uri.fromFile(File(source))
                        var output2: FileOutputStream? = null
                        var temp2: InputStream? = null
                        try {
                            var orientation = 0
                            try {
                                val inputStream2 = context.getContentResolver().openInputStream(inputUri)
                                if (inputStream2 != null) {
                                    // EXIF is parsed from its own stream, which is closed right
                                    // after parsing whether or not parsing succeeds.
                                    val exif = try {
                                        ExifInterface(inputStream2)
                                    } finally {
                                        FeedbackFragment.closeQuietly(inputStream2)
                                    }
                                    val rotationAttr = exif.getAttributeInt(
                                        ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_NORMAL
                                    )
                                    // Only the three plain rotations are mapped. Any other EXIF
                                    // value, including mirrored ones, leaves orientation at 0, and
                                    // an IOException while reading also leaves it at 0.
                                    if (ExifInterface.ORIENTATION_ROTATE_90 == rotationAttr) {
                                        orientation = 90
                                    } else if (ExifInterface.ORIENTATION_ROTATE_180 == rotationAttr) {
                                        orientation = 180
                                    } else if (ExifInterface.ORIENTATION_ROTATE_270 == rotationAttr) {
                                        orientation = 270
                                    }
                                }
                            } catch (io: IOException) {
                                io.printStackTrace()
                            }
                            temp2 = context.getContentResolver().openInputStream(inputUri)
                            val options = BitmapFactory.Options()
                            // This first pass decodes only the bounds, filling outWidth and
                            // outHeight without loading pixels.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeStream(temp2, null, options)
                            val imgWidth = options.outWidth
                            val imgHeight = options.outHeight
                            // Downsampling happens only when the image is larger than 1280x720 on
                            // both sides. For example, 4000x3000 gives min(4000/1280, 3000/720) =
                            // min(3, 4) = 3, so it decodes at about 1333x1000. A 1920x1080 image
                            // gives min(1, 1) = 1, and an image at or under either limit keeps
                            // full size.
                            options.inSampleSize = if (imgHeight > 720 && imgWidth > 1280) {
                                Math.min(
                                    imgWidth / 1280,
                                    imgHeight / 720
                                )
                            } else {
                                1
                            }
                            options.inJustDecodeBounds = false
                            FeedbackFragment.closeQuietly(temp2)
                            // The stream is opened again because the bounds pass has already read
                            // from the first one.
                            temp2 = context.getContentResolver().openInputStream(inputUri)
                            var bitmap = BitmapFactory.decodeStream(temp2, null, options)!!
                            // Rotation is applied after scaling, so the smaller decoded bitmap is
                            // the one that gets rotated.
                            if (orientation != 0) {
                                val matrix = Matrix()
                                matrix.postRotate(orientation.toFloat())
                                bitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.width,
                                    bitmap.height,
                                    matrix,
                                    true
                                )
                            }
                            bitmap.getByteCount()
                            output2 = FileOutputStream(r)
                            // The output is always JPEG at quality 100, whatever format the source
                            // was.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output2)
                            bitmap.recycle()
                            localFilePath = r.getAbsolutePath()
                        } catch (io2: IOException) {
                            io2.printStackTrace()
                            // A partly written copy is deleted, and its path stays null, so it is
                            // not added.
                            if (r.exists()) {
                                r.delete()
                            }
                        } finally {
                            FeedbackFragment.closeQuietly(output2)
                            FeedbackFragment.closeQuietly(temp2)
                        }
                    }
                    // Only images that were copied successfully are added to selectedPaths.
                    if (!TextUtils.isEmpty(localFilePath)) {
                        fragment.selectedPaths.add(localFilePath!!)
                    }
                }
                // Once every image has been handled, a follow-up task built with the value 8 and
                // the fragment is queued on the main-thread executor.
                AppExecutors.INSTANCE.mainThreadExecutor
                    .execute(w2_2(8, fragment))
            }
        }
    }
}

/*
 * Handles the server reply for one file in a chain of uploads driven by FilePickerHelper. It
 * dismisses the progress dialog and parses the reply as FileInfo. When a path is present, it
 * records the URL, and outside Rx mode also the file name and a size, into the helper's lists. On
 * success and on failure alike it asks the helper to upload the next entry from pending, so one
 * bad reply does not stop the queue.
 */
package app.webbridge;

import android.app.ProgressDialog;

import app.network.ResponseCallback;
import com.android.cloud.webviewkt.LegalUrlHelper;
import com.android.cloud.webviewkt.expand.FilePickerHelper;
import com.android.cloud.webviewkt.model.FileInfo;

import java.util.LinkedList;
import java.util.List;

import dialog.LoadingDialog;

public final class FileListCallback implements ResponseCallback {

    public final LoadingDialog result;

    public final FilePickerHelper context;

    public final String name;

    public final LinkedList pending;

    public FileListCallback(LoadingDialog result, FilePickerHelper context, String name, LinkedList pending) {
        this.result = result;
        this.context = context;
        this.name = name;
        this.pending = pending;
    }

    @Override
    public final void onSuccess(String data) {
        FilePickerHelper helper = this.context;
        ProgressDialog progressDialog = helper.progressDialog;
        this.result.dismiss(progressDialog);
        // Gson returns null for empty input, and a null result skips all recording but still
        // continues the queue.
        FileInfo info = helper.gson.fromJson(data, FileInfo.class);
        if (info != null) {
            String path = info.getPath();
            boolean emptyPath;
            // A null path and an empty path are treated the same and record nothing.
            if (path != null && path.length() != 0) {
                emptyPath = false;
            } else {
                emptyPath = true;
            }

            if (!emptyPath) {
                // Rx mode records only the URL. Other modes also add a name and a size, so the
                // three lists grow together.
                if (helper.getParams().isRx()) {
                    helper.uploadedUrls.add(info.getPath());
                } else {
                    helper.uploadedUrls.add(info.getPath());
                    // Splitting on slash always gives at least one element, so the last one is the
                    // name: a/b/c.jpg gives c.jpg, and a name without slashes is kept whole.
                    List<String> parts = kotlin.text.StringsKt.split(info.getFileName(), new String[]{"/"}, false, 0);
                    if (!parts.isEmpty()) {
                        helper.uploadedNames.add(parts.get(parts.size() - 1));
                    }

                    LegalUrlHelper.instance.getValue();
                    // The size is looked up for the name passed to this callback, not for the
                    // server's file name, and is stored as a string.
                    helper.uploadedSizes.add("" + LegalUrlHelper.getFileSize(this.name));
                }
            }
        }

        // Runs after both branches so the next pending file is uploaded whatever this reply
        // contained.
        helper.uploadNext(this.pending);
    }

    @Override
    public final void onFailure(String msg) {
        FilePickerHelper helper = this.context;
        ProgressDialog progressDialog = helper.progressDialog;
        this.result.dismiss(progressDialog);
        helper.uploadNext(this.pending);
    }
}

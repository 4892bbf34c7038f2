/*
 * Handles a web page's file calls. pick stores the bridge and the call's PreFileUpload and opens
 * the system chooser, and onPicked turns the result into local paths. When the call does not
 * upload, the paths go straight back to the page. One path goes to startUploadFile; several go to
 * startUploadFiles, which sends them one at a time through uploadNext. upload runs each request on
 * NetworkClient.executor and posts the parsed Result back to the main thread. pick must run before
 * onPicked.
 */
package com.android.cloud.webviewkt.expand;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.network.ErrorCallbackTask;
import app.network.NetworkClient;
import app.network.ResponseCallback;
import app.network.ResultCallbackTask;
import app.webbridge.FileListCallback;
import app.webbridge.JsApiBridge;
import app.webbridge.ResultCallback;
import com.android.cloud.basemodel.base.Result;
import com.android.cloud.webviewkt.model.PreFileUpload;
import com.android.cloud.webviewkt.model.ResArray;
import com.android.cloud.webviewkt.model.WebViewRetrun;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dialog.LoadingDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picks files for a web page's upload calls and uploads them to the call's url, one after another,
 * each as a multipart "file" part with the user's token; the server answers {code, message, data}
 * with data the stored file (FileInfo). ResultCallback answers the page for one file,
 * FileListCallback collects each file of a list and the page hears the whole list at the end.
 */
public final class FilePickerHelper {
    /**
     * One helper for the process, so the pending call kept by pick is still there when the
     * chooser's result comes back.
     */
    private static FilePickerHelper instance;
    private static final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public PreFileUpload pendingUpload;
    public JsApiBridge ctx;
    public ProgressDialog progressDialog;
    /**
     * The three lists are filled per file during a list upload, emptied when a new list starts and
     * copied into the final reply.
     */
    public final List<String> uploadedUrls = new ArrayList<>();
    public final List<String> uploadedNames = new ArrayList<>();
    public final List<String> uploadedSizes = new ArrayList<>();

    public static synchronized FilePickerHelper getInstance() {
        if (instance == null) {
            instance = new FilePickerHelper();
        }
        return instance;
    }

    public PreFileUpload getParams() {
        return pendingUpload;
    }

    /** Opens the file chooser for the bridge's page: several files when max is above 1; the page's fragment hands the result to onPicked. */
    public void pick(int max, JsApiBridge ctx, PreFileUpload upload) {
        this.ctx = ctx;
        this.pendingUpload = upload;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The request code is max itself, and the page's fragment gets it back with the result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        ctx.getContext().startActivityForResult(intent, max);
    }

    /** The chooser's result: the chosen files are uploaded, or only answered to the page when the call does not upload. */
    public void onPicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        LinkedList<String> paths = new LinkedList<>();
        ClipData clips = data.getClipData();
        // A multi-select result comes in ClipData; getData is read only when there is no ClipData,
        // so a file that appears in both is not added twice.
        for (int i = 0; clips != null && i < clips.getItemCount(); i++) {
            paths.add(localPath(clips.getItemAt(i).getUri()));
        }
        if (clips == null && data.getData() != null) {
            paths.add(localPath(data.getData()));
        }
        // For a call named m the page gets {errMsg: "m:ok", resArray: [{filePath}, ...]}, with one
        // entry per chosen path.
        if (!pendingUpload.isUpload()) {
            List<ResArray> chosen = new ArrayList<>();
            for (String path : paths) {
                ResArray res = new ResArray();
                res.setFilePath(path);
                chosen.add(res);
            }
            Map<String, Object> reply = new HashMap<>();
            reply.put("errMsg", pendingUpload.getMethod() + ":ok");
            reply.put("resArray", chosen);
            ctx.callJsCallback(pendingUpload.getSuccess(), gson.toJson(reply));
        } else if (paths.size() == 1) {
            startUploadFile(new File(paths.get(0)).length(), paths.get(0));
        } else {
            // This branch also takes an empty path list; uploadNext then answers the page at once
            // with empty lists.
            startUploadFiles(paths);
        }
    }

    /** A content uri's file copied to the cache, or a file uri's own path. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Activity activity = ctx.getContext().requireActivity();
        // The name is the uri's last segment with / turned into _, so the file stays inside the
        // cache directory. A null segment becomes "null", and two picks with the same segment
        // write to one file.
        File file = new File(activity.getCacheDir(), String.valueOf(uri.getLastPathSegment()).replace('/', '_'));
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // On any failure, including a missing stream, the uri text is returned. Uploading that
            // path later fails when the file is read and reaches the error callback.
            return uri.toString();
        }
        return file.getPath();
    }

    public void startUploadFile(long size, String path) {
        upload(path, new ResultCallback(this, showProgress(), size));
    }

    public void startUploadFiles(List<String> paths) {
        uploadedUrls.clear();
        uploadedNames.clear();
        uploadedSizes.clear();
        // A copy is polled, so the caller's list is left whole.
        uploadNext(new LinkedList<>(paths));
    }

    /** Uploads the next file of the list, or answers the page with every stored file once the list is done. */
    public void uploadNext(LinkedList pending) {
        // poll removes the head and gives null once the list is empty, and that is when the page
        // is answered.
        String path = (String) pending.poll();
        if (path != null) {
            upload(path, new FileListCallback(showProgress(), this, path, pending));
            return;
        }
        if (pendingUpload.isRx()) {
            Map<String, String> reply = new HashMap<>();
            reply.put("success", "true");
            reply.put("result", "0");
            reply.put("errMsg", pendingUpload.getMethod() + ":ok");
            // data is the url list already turned into JSON text, so it is nested as a string:
            // urls a and b give "[\"a\",\"b\"]".
            reply.put("data", gson.toJson(uploadedUrls));
            ctx.callJsCallback(pendingUpload.getPercent(), "1");
            ctx.callJsCallback(pendingUpload.getSuccess(), gson.toJson(reply));
        } else {
            WebViewRetrun retrun = new WebViewRetrun();
            retrun.setCode("200");
            retrun.setMessage("成功");
            retrun.setImageUrls(new ArrayList<>(uploadedUrls));
            retrun.setImageNames(new ArrayList<>(uploadedNames));
            retrun.setImageSizes(new ArrayList<>(uploadedSizes));
            ctx.callJsCallback(pendingUpload.getSuccess(), gson.toJson(retrun), true);
        }
    }

    /**
     * Each call shows a new ProgressDialog and overwrites progressDialog, and also makes the
     * LoadingDialog handed to the callback.
     */
    private LoadingDialog showProgress() {
        Activity activity = ctx.getContext().requireActivity();
        progressDialog = ProgressDialog.show(activity, null, "上传中...");
        return new LoadingDialog(activity);
    }

    private void upload(String path, ResponseCallback callback) {
        // url and token are read here, on the calling thread, before the task runs.
        String url = pendingUpload.getUrl();
        String token = com.bumptech.glide.c_2.y().token;
        Handler handler = new Handler(Looper.getMainLooper());
        NetworkClient.executor.execute(() -> {
            File file = new File(path);
            try {
                // The whole file is read into memory and sent as a single octet-stream part named
                // file.
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), Files.readAllBytes(file.toPath())))
                        .build();
                Response response = client.newCall(new Request.Builder().url(url).header("Authorization", token).post(body).build()).execute();
                Result result = gson.fromJson(response.body().string(), Result.class);
                // A reply code of "200" gives kind 0 and any other code gives kind 1;
                // {"code":"500"} goes as 1.
                handler.post(new ResultCallbackTask(callback, result, "200".equals(result.getCode()) ? 0 : 1));
            } catch (Exception e) {
                // Any exception, whether from the file read, the network or the parse, goes to
                // ErrorCallbackTask.
                handler.post(new ErrorCallbackTask(callback, e, 0));
            }
        });
    }
}

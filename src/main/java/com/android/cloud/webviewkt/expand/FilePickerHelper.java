package com.android.cloud.webviewkt.expand;

import android.content.Intent;

import app.webbridge.JsApiBridge;
import com.android.cloud.webviewkt.model.PreFileUpload;

import java.io.File;
import java.util.List;

import app.network.NetworkClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picks files for a web page's upload calls and uploads them to the call's url; the page hears
 * the server's reply through the call's success or fail callback.
 */
public final class FilePickerHelper {
    private static FilePickerHelper instance;
    public PreFileUpload pendingUpload;
    public JsApiBridge ctx;

    public static synchronized FilePickerHelper getInstance() {
        if (instance == null) {
            instance = new FilePickerHelper();
        }
        return instance;
    }

    /** Opens the file chooser for the bridge's page: several files when max is above 1. */
    public void pick(int max, JsApiBridge ctx, PreFileUpload upload) {
        this.ctx = ctx;
        this.pendingUpload = upload;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        ctx.getContext().startActivityForResult(intent, max);
    }

    public void startUploadFile(long size, String path) {
        startUploadFiles(java.util.Collections.singletonList(path));
    }

    /** Uploads the files one after another, each as a multipart "file" part. */
    public void startUploadFiles(List<String> paths) {
        PreFileUpload upload = pendingUpload;
        NetworkClient.executor.execute(() -> {
            OkHttpClient client = new OkHttpClient();
            for (String path : paths) {
                File file = new File(path);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                try (Response response = client.newCall(new Request.Builder().url(upload.getUrl()).post(body).build()).execute()) {
                    String reply = response.body().string();
                    ctx.callJsCallback(response.isSuccessful() ? upload.getSuccess() : upload.getFail(), reply);
                } catch (Exception e) {
                    ctx.callJsCallback(upload.getFail(), "\"" + e.getMessage() + "\"");
                }
            }
        });
    }
}

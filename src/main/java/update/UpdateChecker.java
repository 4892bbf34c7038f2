/*
 * Starts an update check for the running app. It hashes the installed APK with MD5, puts the hash
 * and a type value into the shared request's parameter map, and sends them on NetworkClient's
 * executor with an UpdateCallback that handles the reply. getInstance() must run first, because it
 * fills the static request that checkUpdate() and UpdateCallback both use. The singleton keeps the
 * first Context it was given; later getInstance() calls only refresh request.
 */
package update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cloud.basemodel.base.BaseBO;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkClient;
import app.network.UpdateRequestTask;

public final class UpdateChecker {
    public volatile static UpdateChecker instance = null;
    public static BaseBO request;
    public final Context context;
    public String apkMd5;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateChecker getInstance(Context context) {
        // Double-checked locking on a volatile field: the unlocked check avoids the lock once the
        // instance exists, and the locked check stops two threads from each creating one.
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker(context);
                }
            }
        }

        // request is reassigned on every call, even when the instance already existed.
        request = c_2.y();
        return instance;
    }

    public final void checkUpdate(int flag) {
        // sourceDir names the installed APK, so the hash covers the package as installed.
        String filePath = context.getApplicationContext().getApplicationInfo().sourceDir;
        File outputFile = new File(filePath);
        if (!outputFile.exists()) {
            outputFile = null;
        }

        // apkMd5 ends up empty if the APK is missing, and null if the path is not a regular file
        // or hashing failed. Otherwise it holds 32 lowercase hex characters.
        apkMd5 = "";
        if (outputFile != null) {
            // stays null unless the APK's MD5 could be computed
            apkMd5 = null;

            if (outputFile.isFile()) {
                MessageDigest md5Digest = null;
                byte[] buffer = new byte[1024];
                int read;
                byte succeeded;

                try {
                    md5Digest = MessageDigest.getInstance("MD5");
                    FileInputStream stream = new FileInputStream(outputFile);

                    // Only the bytes actually read go to the digest, so a short final chunk adds
                    // no stale buffer data.
                    while ((read = stream.read(buffer, 0, 1024)) != -1) {
                        md5Digest.update(buffer, 0, read);
                    }

                    stream.close();
                    succeeded = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    succeeded = 0;
                }

                if (succeeded != 0) {
                    byte[] md5Bytes = md5Digest.digest();
                    StringBuilder builder = new StringBuilder("");

                    if (md5Bytes != null && md5Bytes.length > 0) {
                        for (int i = 0; i < md5Bytes.length; ++i) {
                            // & 255 maps the signed byte to 0–255. A value below 16, such as 10,
                            // gives "a", so a 0 is put first to keep two digits per byte ("0a").
                            String hex = Integer.toHexString(md5Bytes[i] & 255);

                            if (hex.length() < 2) {
                                builder.append(0);
                            }

                            builder.append(hex);
                        }

                        apkMd5 = builder.toString();
                    }
                }
            }
        }

        request.maps = e_2.q();
        // type is always "4" here; md5 may be empty or null, as set above.
        request.maps.put("type", "4");
        request.maps.put("md5", this.apkMd5);
        NetworkClient client = NetworkClient.getInstance();
        Map<String, String> params = request.maps;
        HashMap headersMap = e_2.p();
        UpdateCallback ck = new UpdateCallback(this, flag);
        Handler workHandler = new Handler(Looper.getMainLooper());
        UpdateRequestTask task = new UpdateRequestTask(client, params, headersMap, workHandler, ck);
        // The request runs on NetworkClient.executor rather than the calling thread, with a
        // main-looper Handler and the callback handed to the task.
        NetworkClient.executor.execute(task);
    }
}

/*
 * Writes raw PCM buffers for four independent channels (mic, left, right and mix) to timestamped
 * files in a dump directory on external storage, starting a new file about every 120 seconds per
 * channel. One shared instance is reached through getInstance. init stores the application context
 * and empties or creates the directory, setEnabled turns writing on, and release stops writing and
 * closes every open stream. The channel writers share only the enabled flag and the directory;
 * each keeps its own stream and rotation time, and they swallow I/O errors, so callers never see
 * them.
 */
package vulture.module.audio;

import android.content.Context;
import android.log.L;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioDumper {

    /**
     * The nested holder's static field is built when the holder class is initialized, no earlier
     * than its first use.
     */
    public static class AudioDumperHolder {
        private final static AudioDumper instance = new AudioDumper();

        public static AudioDumper getInstance() {
            return instance;
        }
    }

    public static AudioDumper getInstance() {
        return AudioDumperHolder.getInstance();
    }

    private AudioDumper() {
    }

    /**
     * A non-null value marks init as done; init skips its work while it is set, and release clears
     * it.
     */
    private Context context;

    private FileOutputStream leftStream;
    private FileOutputStream rightStream;
    private FileOutputStream micStream;
    private FileOutputStream mixStream;

    /**
     * All four rotation times start at 0, so the first write on each channel always takes the
     * rotation branch.
     */
    private long leftRotateTime;
    private long rightRotateTime;
    private long mixRotateTime;
    private long micRotateTime;

    /**
     * Every write method checks this flag; setEnabled sets it and release clears it.
     */
    private boolean enabled;

    /**
     * Only the first call after construction or after release does any work. It keeps the
     * application context rather than the one passed in, and either creates the dump directory or
     * deletes each entry already in it, so dumps from earlier runs go away.
     */
    public void init(Context context) {
        L.i("init");
        if (this.context == null) {
            this.context = context.getApplicationContext();

            File dumpDir = getDumpDir();
            if (!dumpDir.exists()) {
                boolean result = dumpDir.mkdirs();
                L.i("mkdirs : " + dumpDir.getPath() + ", result : " + result);
            } else {
                File[] files = dumpDir.listFiles();
                // listFiles returns null when the path cannot be listed, and then the loop is
                // skipped.
                if (files != null) {
                    for(File file: files) {
                        file.delete();
                    }
                }
            }
        }
    }

    public void release() {
        L.i("release");
        // Writes stop first. Each stream is flushed and closed independently; a flush failure
        // still closes and clears that stream. Clearing context lets a later init clear the
        // directory again.
        this.enabled = false;

        if (context != null) {
            context = null;
        }

        if (leftStream != null) {
            try {
                leftStream.flush();
            } catch (IOException e) {
            }
            closeQuietly(leftStream);
            leftStream = null;
        }

        if (rightStream != null) {
            try {
                rightStream.flush();
            } catch (IOException e) {
            }
            closeQuietly(rightStream);
            rightStream = null;
        }

        if (mixStream != null) {
            try {
                mixStream.flush();
            } catch (IOException e) {
            }
            closeQuietly(mixStream);
            mixStream = null;
        }

        if (micStream != null) {
            try {
                micStream.flush();
            } catch (IOException e) {
            }
            closeQuietly(micStream);
            micStream = null;
        }
    }

    /**
     * Close errors are ignored so that release and rotation carry on with their remaining steps.
     */
    private static void closeQuietly(FileOutputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Enabling also creates the missing dump directory, so writes can work without init; disabling
     * leaves any open streams open until the next rotation or release.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if(enabled) {
            File dumpDir = getDumpDir();
            if (!dumpDir.exists()) {
                boolean result = dumpDir.mkdirs();
                L.i("mkdirs : " + dumpDir.getPath() + ", result : " + result);
            }
        }
    }

    private File getDumpDir() {
        // The path is rebuilt from the external storage root on every call.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/examplevendor/dump/audio/");
    }

    /**
     * Writes follow a 120 s cycle. On the first call the rotation time is 0, so the rotation
     * branch sets it to now and, with no stream open, writes nothing. The next call finds no
     * stream and opens a file named after the current time to the second. Calls within 120 s of
     * the rotation time append and flush, and the first call after that appends to the old file,
     * closes it and resets the time, so the call after it starts a new file.
     */
    public void writeMicChannel(byte[] buffer) {
        if (!this.enabled) {
            return;
        }
        // Any IOException is dropped; if opening the file failed, the stream stays null and the
        // next call tries again.
        try {
            final long CHANGED_INTERVAL = 120 * 1000;
            if (System.currentTimeMillis() > micRotateTime + CHANGED_INTERVAL) {
                micRotateTime = System.currentTimeMillis();
                if (micStream != null) {
                    try {
                        // The buffer that arrives at a rotation goes into the file being closed,
                        // so no buffer is lost at a rotation.
                        micStream.write(buffer);
                        micStream.flush();
                    } finally {
                        closeQuietly(micStream);
                        micStream = null;
                    }
                }
            } else if (micStream != null) {
                micStream.write(buffer);
                micStream.flush();
            } else {
                String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis())) + "_mic.pcm";
                File file = new File(getDumpDir(), fileName);
                // Names resolve only to the second, so a file with the same name is replaced
                // instead of appended to.
                if (file.exists()) {
                    file.delete();
                }
                boolean result = file.createNewFile();
                L.i("createNewFile : " + file.getPath() + ", result : " + result);
                micStream = new FileOutputStream(file);
                micStream.write(buffer);
                micStream.flush();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Uses the same 120 s rotation as writeMicChannel, with leftStream, leftRotateTime and files
     * ending in _left.pcm.
     */
    public void writeLeftChannel(byte[] buffer) {
        if (!this.enabled) {
            return;
        }
        try {
            final long CHANGED_INTERVAL = 120 * 1000;
            if (System.currentTimeMillis() > leftRotateTime + CHANGED_INTERVAL) {
                leftRotateTime = System.currentTimeMillis();
                if (leftStream != null) {
                    try {
                        leftStream.write(buffer);
                        leftStream.flush();
                    } finally {
                        closeQuietly(leftStream);
                        leftStream = null;
                    }
                }
            } else if (leftStream != null) {
                leftStream.write(buffer);
                leftStream.flush();
            } else {
                String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis())) + "_left.pcm";
                File file = new File(getDumpDir(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                boolean result = file.createNewFile();
                L.i("createNewFile : " + file.getPath() + ", result : " + result);
                leftStream = new FileOutputStream(file);
                leftStream.write(buffer);
                leftStream.flush();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Uses the same 120 s rotation as writeMicChannel, with rightStream, rightRotateTime and files
     * ending in _right.pcm.
     */
    public void writeRightChannel(byte[] buffer) {
        if (!this.enabled) {
            return;
        }
        try {
            final long CHANGED_INTERVAL = 120 * 1000;
            if (System.currentTimeMillis() > rightRotateTime + CHANGED_INTERVAL) {
                rightRotateTime = System.currentTimeMillis();
                if (rightStream != null) {
                    try {
                        rightStream.write(buffer);
                        rightStream.flush();
                    } finally {
                        closeQuietly(rightStream);
                        rightStream = null;
                    }
                }
            } else if (rightStream != null) {
                rightStream.write(buffer);
                rightStream.flush();
            } else {
                String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis())) + "_right.pcm";
                File file = new File(getDumpDir(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                boolean result = file.createNewFile();
                L.i("createNewFile : " + file.getPath() + ", result : " + result);
                rightStream = new FileOutputStream(file);
                rightStream.write(buffer);
                rightStream.flush();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Uses the same 120 s rotation as writeMicChannel, with mixStream, mixRotateTime and files
     * ending in _mix.pcm.
     */
    public void writeMixChannel(byte[] buffer) {
        if (!this.enabled) {
            return;
        }
        try {
            final long CHANGED_INTERVAL = 120 * 1000;
            if (System.currentTimeMillis() > mixRotateTime + CHANGED_INTERVAL) {
                mixRotateTime = System.currentTimeMillis();
                if (mixStream != null) {
                    try {
                        mixStream.write(buffer);
                        mixStream.flush();
                    } finally {
                        closeQuietly(mixStream);
                        mixStream = null;
                    }
                }
            } else if (mixStream != null) {
                mixStream.write(buffer);
                mixStream.flush();
            } else {
                String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis())) + "_mix.pcm";
                File file = new File(getDumpDir(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                boolean result = file.createNewFile();
                L.i("createNewFile : " + file.getPath() + ", result : " + result);
                mixStream = new FileOutputStream(file);
                mixStream.write(buffer);
                mixStream.flush();
            }
        } catch (IOException e) {

        }
    }
}

/*
 * Dumps raw camera frames to timestamped .yuv files in a fixed directory under external storage,
 * but only while dumping is switched on. Callers reach one shared instance through getInstance.
 * init clears or creates the directory once per context, setEnabled gates writeFrame, and release
 * turns dumping off and closes any open file. writeFrame appends each frame to the open file,
 * opening one on demand, and every two minutes closes it so that a following frame starts a new
 * file.
 */
package com.valvirex.module.call.camera;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

public class VideoDumper {
    private final Logger logger = Logger.getLogger("VideoDump");

    public static VideoDumper getInstance() {
        return VideoDumperHolder.getInstance();
    }

    /**
     * Clearing context lets a later init run its directory cleanup again, and clearing dumpEnabled
     * makes later writeFrame calls return early.
     */
    public void release(){
        logger.info("release");
        dumpEnabled = false;
        if (context != null) {
            context = null;
        }
        if (outputStream != null){
            try{
                outputStream.flush();
            }catch (IOException e){
                logger.warning("flush failed : " + e);
            }
            closeOutputStream();
        }
    }

    /**
     * The field is nulled even when close throws, so writeFrame opens a fresh file instead of
     * writing to a closed stream.
     */
    private void closeOutputStream() {
        try {
            outputStream.close();
        } catch (IOException e) {
            logger.warning("close failed : " + e);
        }
        outputStream = null;
    }

    private VideoDumper(){

    }

    /**
     * The work runs only while no context is held, that is on the first call or the first call
     * after release. If the directory already exists, every file in it is deleted, removing dumps
     * from an earlier run.
     */
    public void init(Context context) {
        logger.info("init");
        if (this.context == null) {
            this.context = context.getApplicationContext();
            File dir = getDumpDirectory();
            if (!dir.exists()) {
                boolean result = dir.mkdirs();
                logger.info("mkdirs : " + dir.getPath() + ", result : " + result);
            } else {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }

    public void writeFrame(byte[] frame) {
        if (!dumpEnabled) {
            return;
        }

        // Every two minutes the current dump file is finished and a new one is started
        if (System.currentTimeMillis() > lastRotateTime + 2 * 60 * 1000) {
            lastRotateTime = System.currentTimeMillis();
            if (outputStream != null) {
                try {
                    outputStream.write(frame);
                    outputStream.flush();
                }catch (IOException e){
                    logger.warning("write failed : " + e);
                }
                closeOutputStream();
            }
            return;
        }

        if (outputStream != null) {
            try {
                outputStream.write(frame);
                outputStream.flush();
            } catch (IOException e) {

            }
        } else {
            // The name has one-second resolution, so an existing file with the same name is
            // deleted before the new one is created.
            String fileNnme = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis())) + "_video.yuv";
            try {
                File file = new File(getDumpDirectory(), fileNnme);
                if (file.exists()) {
                    file.delete();
                }

                boolean createNewFile = file.createNewFile();
                logger.info("createNewFile : " + file.getPath() + ", result : " + createNewFile);
                outputStream = new FileOutputStream(file);
                outputStream.write(frame);
                outputStream.flush();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Enabling only makes sure the directory exists; unlike init, it deletes nothing.
     */
    public void setEnabled(boolean enabled){
        dumpEnabled = enabled;
        if (enabled){
            File dir = getDumpDirectory();
            if (!dir.exists()){
                boolean result = dir.mkdirs();
                logger.info( "mkdirs : " + dir.getPath() + ", result : " + result);
            }
        }
    }

    private File getDumpDirectory() {
        return new File(Environment.getExternalStorageDirectory().getPath() + "/examplecorp/dump/video/");
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily at that point.
     */
    public static class VideoDumperHolder{
        private static final VideoDumper INSTANCE = new VideoDumper();
        public static VideoDumper getInstance(){
            return INSTANCE;
        }

    }

    private boolean dumpEnabled;
    private Context context;
    private FileOutputStream outputStream;
    /**
     * Milliseconds of the last rotation; alongside it, a null outputStream means no dump file is
     * open.
     */
    private long lastRotateTime;
}

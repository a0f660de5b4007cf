/*
 * Downloads a picture on the RxJava io scheduler into the app's own external pictures folder, then
 * asks the media scanner to index it. Bytes go to a .part file that is renamed only after the
 * stream ends, so the final name never holds a partial download. Errors reach the subscriber,
 * which prints them.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves pictures from the web to the device's pictures.
 */
public class SDFileHelper {
    private final Context context;

    public SDFileHelper(Context context) {
        // Keeps the application context, so the helper holds no activity while a download runs.
        this.context = context.getApplicationContext();
    }

    /**
     * Downloads [url] into the app's pictures folder as [fileName] (in the background) and tells
     * the media scanner about it; a failed download leaves no file.
     */
    public void savePicture(String fileName, String url) {
        Observable.fromCallable(() -> download(fileName, url))
                .subscribeOn(Schedulers.io())
                .subscribe(file -> MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null),
                        Throwable::printStackTrace);
    }

    private File download(String fileName, String url) throws Exception {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, fileName);
        File partial = new File(folder, fileName + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // The partial file is removed before the error passes on to the subscriber.
            partial.delete();
            throw e;
        }
        if (!partial.renameTo(file)) {
            throw new java.io.IOException("cannot keep " + file);
        }
        return file;
    }
}

/*
 * Drives one MediaRecorder at a time for a web page. startRecord releases any earlier recorder,
 * then sets up a new one and starts it. pause and resume keep pausedAt and pausedFor so the
 * reported duration leaves out paused time. finishRecord stops and releases the recorder and
 * deletes the file unless it is kept; answer then posts a JSON result into the web view stored by
 * startRecord. Reaching maxDuration finishes the recording as saved, through the info listener.
 */
package cn.com.elrotor.mobile.common.router.audiorecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

/**
 * Records the microphone with MediaRecorder into the app's music folder ("amr" as AMR, any other
 * type as AAC in MPEG-4), at most maxDuration seconds. The page hears of the result through
 * javascript:setRecordAudioResult({status, file_name, type, duration (ms), data (Base64)}); a
 * cancelled or failed recording answers status "0".
 */
@Route(path = "/audiorecord/recorder")
public class AudioRecorderService implements IAudioRecorderService {
    private MediaRecorder recorder;
    private X5WebView webView;
    private File file;
    private String fileName;
    private String type;
    /**
     * Times are elapsedRealtime milliseconds. pausedAt is 0 while recording runs, and pausedFor
     * sums all finished pauses.
     */
    private long startedAt;
    private long pausedAt;
    private long pausedFor;

    @Override
    public void init(Context context) {
    }

    @Override
    public void startRecord(String fileName, String type, int sampleRate, int maxDuration, X5WebView webView, AppCompatActivity activity) {
        // Releases a recorder left from an earlier start without answering the page for it.
        destroy();
        this.webView = webView;
        this.fileName = fileName;
        this.type = type;
        // The name is fileName, a dot and type, so type picks both the format below and the
        // extension: "memo" with "amr" gives memo.amr.
        file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName + "." + type);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if ("amr".equalsIgnoreCase(type)) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        } else {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setAudioSamplingRate(sampleRate);
        // maxDuration is in seconds and MediaRecorder wants milliseconds, so 60 becomes 60000.
        recorder.setMaxDuration(maxDuration * 1000);
        recorder.setOutputFile(file.getPath());
        recorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                finishRecord(true);
            }
        });
        try {
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            pausedAt = 0;
            pausedFor = 0;
        } catch (IOException | RuntimeException e) {
            release();
            answer(false, 0);
        }
    }

    @Override
    public void pause() {
        // pausedAt doubles as the paused flag, so a second pause is ignored.
        if (recorder != null && pausedAt == 0) {
            recorder.pause();
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void resume() {
        if (recorder != null && pausedAt != 0) {
            recorder.resume();
            // Adds the length of this pause: paused at 5000 and resumed at 8000 adds 3000.
            pausedFor += SystemClock.elapsedRealtime() - pausedAt;
            pausedAt = 0;
        }
    }

    @Override
    public void finishRecord(boolean save) {
        if (recorder == null) {
            return;
        }
        // Finishing while paused counts up to the start of the pause. For example, started at
        // 1000, paused from 3000 to 5000 and finished at 9000 gives 9000 - 1000 - 2000 = 6000 ms.
        long end = pausedAt != 0 ? pausedAt : SystemClock.elapsedRealtime();
        long duration = end - startedAt - pausedFor;
        try {
            // stop throws when nothing usable was recorded; the recording then counts as not saved
            // and its file is deleted.
            recorder.stop();
        } catch (RuntimeException e) {
            save = false;
        }
        // release clears recorder, so a second finishRecord returns early.
        release();
        if (!save) {
            file.delete();
        }
        answer(save, duration);
    }

    @Override
    public void destroy() {
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void answer(boolean saved, long duration) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", saved ? "1" : "0");
            result.put("file_name", fileName);
            result.put("type", type);
            result.put("duration", saved ? duration : 0);
            // The whole file is read into memory and sent as one Base64 string. A read error
            // leaves data out, while the fields already put stay.
            result.put("data", saved && file.exists() ? Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP) : "");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        X5WebView view = webView;
        if (view != null) {
            // Posting puts loadUrl on the view's UI thread whatever thread answer runs on. The
            // JSONObject's text becomes the script's argument.
            view.post(() -> view.loadUrl("javascript:setRecordAudioResult(" + result + ")"));
        }
    }
}

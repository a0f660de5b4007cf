/*
 * Declares the recording steps: startRecord begins, pause and resume may follow, and finishRecord
 * or destroy ends it.
 */
package cn.com.elrotor.mobile.common.router.audiorecord;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;

/**
 * Records audio for a web page, provided by ARouter at /audiorecord/recorder; the result goes to
 * the page in the web view.
 */
public interface IAudioRecorderService extends IProvider {

    /**
     * sampleRate is in Hz and maxDuration in seconds; the result goes to the given webView.
     */
    void startRecord(String fileName, String type, int sampleRate, int maxDuration, X5WebView webView, AppCompatActivity activity);

    void pause();

    void resume();

    /** Ends the recording, handing it to the page when [save], dropping it otherwise. */
    void finishRecord(boolean save);

    void destroy();
}

/*
 * Text-to-speech playback service. Playback events go to a TtsPlayListener, and the int constants
 * give the meanings of getPlayState results.
 */
package cn.com.elrotor.mobile.common.router.speech;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISpeechTtsPlayerService extends IProvider {
    int STATE_IDLE = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 2;

    void setPlayListener(TtsPlayListener listener);

    void speakWithParams(String text, Object params);

    void destroy();

    void play();

    void speakText(String text);

    void pause();

    int getPlayState();

    void resume();

    void stop();

    void queueText(String text);
}

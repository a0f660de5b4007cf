package cn.com.elrotor.mobile.common.router.speech;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * TTS setup service. Initialising and downloading resources report back through a
 * TtsCommonListener, and a Context-based call lists the supported voices.
 */
public interface ISpeechTtsToolsService extends IProvider {
    void initTts(Context context, TtsCommonListener listener);

    void downloadTtsResources(Context context, TtsCommonListener listener);

    String[] getSupportedVoices(Context context);
}

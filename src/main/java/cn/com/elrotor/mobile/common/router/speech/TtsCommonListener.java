package cn.com.elrotor.mobile.common.router.speech;

/**
 * Hears how text-to-speech setup and downloads went (ISpeechTtsToolsService); the tree shows none
 * of its calls.
 */
public interface TtsCommonListener {
}

package cn.com.elrotor.mobile.common.router.speech;

/**
 * Hears from the text-to-speech player (ISpeechTtsPlayerService.setPlayListener); the tree shows
 * none of its calls.
 */
public interface TtsPlayListener {
}

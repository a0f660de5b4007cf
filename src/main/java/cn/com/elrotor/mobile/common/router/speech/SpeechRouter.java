/*
 * Holds route path strings for the speech module, each "/speech/" plus a suffix; for example
 * SPEECH_PLAYER_SERVICE is "/speech/speechplayerservice".
 */
package cn.com.elrotor.mobile.common.router.speech;

public class SpeechRouter {

    /**
     * 路由前综
     */
    public final static String PREFIX = "/speech/";

    /**
     * 语音识别 模块对外服务
     */
    public final static String SPEECH_SERVICE = PREFIX+"speechservice";

    /**
     * 播放语音 模块 对外服务
     */
    public final static String AUDIO_FRAGMENT = PREFIX+"audio_fragment";

    /**
     * 语音合成播放 模块对外服务
     */
    public final static String SPEECH_PLAYER_SERVICE = PREFIX+"speechplayerservice";
}

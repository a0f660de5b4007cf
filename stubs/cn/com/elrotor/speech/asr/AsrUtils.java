/*
 * startListening and startAsr set one flag, which only stopAsr clears.
 */
package cn.com.elrotor.speech.asr;

/**
 * Stand-in for the speech recognition service, a device service that is not rebuilt: it keeps
 * whether it was asked to listen, and hears nothing.
 */
public final class AsrUtils {
    private static volatile boolean listening;

    private AsrUtils() {
    }

    public static void startListening() {
        listening = true;
    }

    public static void startAsr() {
        listening = true;
    }

    public static void stopAsr() {
        listening = false;
    }

    public static boolean isListening() {
        return listening;
    }
}

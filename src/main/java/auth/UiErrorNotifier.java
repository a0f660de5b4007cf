/*
 * Builds a UiError from a code, message and detail and reports it to an auth listener.
 */
package auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Auth callback bridge.
 */
public final class UiErrorNotifier {

    public static void notifyError(
            int errorCode,
            String errorMessage,
            String errorDetail,
            IUiListener listener) {
        // A null listener throws NullPointerException.
        listener.onError(new UiError(errorCode, errorMessage, errorDetail));
    }
}

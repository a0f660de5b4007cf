package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's callback type, which no registry serves: only the member the
 * app calls (auth.UiErrorNotifier).
 */
public interface IUiListener {
    /**
     * The SDK's listener also declares onComplete(Object) and onCancel(), which implementers of
     * this one need not provide.
     */
    void onError(UiError error);
}

/*
 * Callback contract that a submit screen implements to hear the outcome of loading its channel
 * list.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit;

/**
 * A submit screen: told when the channels to submit to have loaded, or why they did not.
 */
public interface WitnessSubmitView {
    void onChannelsLoaded();

    void onLoadFailed(String message);
}

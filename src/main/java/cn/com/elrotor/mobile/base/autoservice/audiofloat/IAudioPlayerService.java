/*
 * Declares the audio player's contract as an ARouter provider, so callers obtain the
 * implementation by its route and call startAudio and isPlaying on it.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The floating audio player, provided by ARouter at /audio/audioplayerservice.
 */
public interface IAudioPlayerService extends IProvider {

    void startAudio(Context context, AudioFloatBean audio);

    /** Whether an audio is being played or a text read aloud now. */
    boolean isPlaying();
}

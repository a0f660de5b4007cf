/*
 * Plays one item at a time for the floating player and is found by ARouter under its route path.
 * startAudio stops and releases whatever was playing before creating a new MediaPlayer or
 * TextToSpeech, so only the one just made stays live. isPlaying checks whichever of the two
 * exists.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.IOException;

/**
 * The app's audio player: a URL plays through MediaPlayer, a text is read aloud by the
 * platform's TextToSpeech. Starting one stops what was playing.
 */
@Route(path = "/audio/audioplayerservice")
public class AudioPlayerService implements IAudioPlayerService {
    private MediaPlayer player;
    private TextToSpeech speech;

    @Override
    public void init(Context context) {
    }

    @Override
    public void startAudio(Context context, AudioFloatBean audio) {
        stop();
        // Type 2 streams the URL; every other type, not only 1, reads content aloud.
        if (audio.type == 2) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            try {
                player.setDataSource(audio.url);
                player.setOnPreparedListener(MediaPlayer::start);
                // prepareAsync returns at once and playback starts from the prepared listener, so
                // isPlaying stays false until then.
                player.prepareAsync();
            } catch (IOException e) {
                // A data source that cannot be set releases the new player, leaving nothing
                // playing.
                stop();
            }
        } else {
            speech = new TextToSpeech(context.getApplicationContext(), status -> {
                // The engine can speak only once this callback reports success. If stop() has
                // cleared the field by then, nothing is spoken. QUEUE_FLUSH drops anything already
                // queued, and the title serves as the utterance id.
                if (status == TextToSpeech.SUCCESS && speech != null) {
                    speech.speak(audio.content, TextToSpeech.QUEUE_FLUSH, null, audio.title);
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        // && binds tighter than ||, so the result is true if either engine is active.
        return player != null && player.isPlaying() || speech != null && speech.isSpeaking();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (speech != null) {
            speech.shutdown();
            speech = null;
        }
    }
}

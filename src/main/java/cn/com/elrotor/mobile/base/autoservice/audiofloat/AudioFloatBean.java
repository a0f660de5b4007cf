/*
 * Carries one item for the audio player in final fields. It is Serializable, so it can travel
 * between components.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import java.io.Serializable;

/**
 * What the floating audio player plays: type 1 reads [content] aloud, type 2 plays the audio at
 * [url]; [pic] and [title] show in the player.
 */
public class AudioFloatBean implements Serializable {
    public final int type;
    public final String url;
    public final String pic;
    public final String title;
    public final String content;

    public AudioFloatBean(int type, String url, String pic, String title, String content) {
        this.type = type;
        this.url = url;
        this.pic = pic;
        this.title = title;
        this.content = content;
    }

    /**
     * Shorter form with no text to read: its argument order differs (pic, title, url), and content
     * becomes the empty string.
     */
    public AudioFloatBean(int type, String pic, String title, String url) {
        this(type, url, pic, title, "");
    }
}

/*
 * Serializable, so the whole package, nested Video included, can be written out and read back by
 * Java serialization.
 */
package cn.com.elrotor.mobile.video;

import java.io.Serializable;

/** A news item's video: its address, cover and length in seconds. */
public class VideoPackage implements Serializable {
    public Video video;

    public static class Video implements Serializable {
        public String url;
        public String cover;
        public float duration;
    }
}

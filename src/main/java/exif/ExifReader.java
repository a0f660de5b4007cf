/*
 * Opens EXIF metadata from an input stream through Android's ExifInterface.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads EXIF metadata.
 */
public final class ExifReader {

    public static ExifInterface openExif(InputStream inputStream) throws IOException {
        // Stream read failures reach the caller as IOException.
        return new ExifInterface(inputStream);
    }
}

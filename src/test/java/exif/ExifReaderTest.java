/*
 * A minimal JPEG is built in memory with one Exif Make tag, and ExifReader.openExif must read that
 * tag back from a stream. The builder writes a start-of-image marker, one APP1 segment holding a
 * big-endian TIFF block with a single IFD0 entry, and an end-of-image marker.
 */
package exif;

import static org.junit.Assert.assertEquals;

import android.media.ExifInterface;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExifReaderTest {

    /** A JPEG holding only an APP1 Exif segment whose IFD0 has one entry, Make. */
    private static byte[] jpegWithMake(String make) {
        // The NUL terminator is part of an ASCII value, so the Exif count includes it. "NewsCam"
        // takes 8 bytes.
        byte[] value = (make + "\0").getBytes(StandardCharsets.US_ASCII);
        // 26 bytes is 8 of header, 2 for the entry count, 12 for the one entry and 4 for the
        // next-IFD offset. The value starts at offset 26, which the entry points to. ByteBuffer is
        // big-endian by default, matching "MM".
        ByteBuffer tiff = ByteBuffer.allocate(26 + value.length); // big endian
        tiff.put(new byte[] {'M', 'M', 0, 42}).putInt(8)          // header, IFD0 at 8
            .putShort((short) 1)                                   // one entry
            .putShort((short) 0x010F).putShort((short) 2)          // Make, ASCII
            .putInt(value.length).putInt(26)                       // count, value offset
            .putInt(0).put(value);                                 // no next IFD, the value
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF); out.write(0xD8);
        // The APP1 length counts its own 2 length bytes, the 6 of "Exif\0\0" and the TIFF block.
        // For "NewsCam" that is 2 + 6 + 34 = 42.
        int length = 2 + 6 + tiff.capacity();
        // 0xFFE1 marks APP1, and the length follows high byte first.
        out.write(0xFF); out.write(0xE1); out.write(length >> 8); out.write(length & 0xFF);
        out.writeBytes("Exif\0\0".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(tiff.array());
        // 0xFFD9 ends the image, after the only segment.
        out.write(0xFF); out.write(0xD9);
        return out.toByteArray();
    }

    /**
     * The stream holds no image data, so the read depends on the Exif segment alone.
     */
    @Test
    public void readsTheMakeTag() throws IOException {
        ExifInterface exif = ExifReader.openExif(new ByteArrayInputStream(jpegWithMake("NewsCam")));
        assertEquals("NewsCam", exif.getAttribute(ExifInterface.TAG_MAKE));
    }
}

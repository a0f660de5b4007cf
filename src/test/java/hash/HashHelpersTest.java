/*
 * Hash32Helper, Hash64Helper and Hash128Helper are each given a Hutool hash function and the key
 * "news:42". Each must return exactly what that function gives. The 128-bit case wraps Hutool's
 * two-long result in a Number128, and its words are compared as an array.
 */
package hash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.hutool.core.lang.hash.Hash128;
import cn.hutool.core.lang.hash.Hash32;
import cn.hutool.core.lang.hash.Hash64;
import cn.hutool.core.lang.hash.Number128;
import cn.hutool.core.util.HashUtil;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HashHelpersTest {
    private static final byte[] KEY = "news:42".getBytes(StandardCharsets.UTF_8);

    @Test
    public void eachHelperReturnsHutoolsHashOfTheKey() {
        // Method references to HashUtil implement Hutool's single-method hash interfaces.
        Hash32<byte[]> h32 = HashUtil::murmur32;
        Hash64<byte[]> h64 = HashUtil::cityHash64;
        Hash128<byte[]> h128 = key -> {
            long[] v = HashUtil.cityHash128(key);
            // cityHash128 returns two longs, which Number128 wraps in the same order.
            return new Number128(v[0], v[1]);
        };
        assertEquals(HashUtil.murmur32(KEY), Hash32Helper.computeHash32(h32, KEY));
        assertEquals(HashUtil.cityHash64(KEY), Hash64Helper.computeHash64(h64, KEY));
        // getLongArray gives back both words, so assertArrayEquals compares them in order with
        // HashUtil's result.
        assertArrayEquals(HashUtil.cityHash128(KEY), ((Number128) Hash128Helper.computeHash128(h128, KEY)).getLongArray());
    }
}

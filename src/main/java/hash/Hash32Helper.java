package hash;

import cn.hutool.core.lang.hash.Hash32;

/**
 * Computes a hash value with a Hash32 function.
 */
public final class Hash32Helper {

    public static Number computeHash32(Hash32 hash, Object key) {
        // A null hash throws NullPointerException; the key is passed on as given.
        return hash.hash(key);
    }
}

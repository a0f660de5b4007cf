package hash;

import cn.hutool.core.lang.hash.Hash64;

/**
 * Computes a hash value with a Hash64 function.
 */
public final class Hash64Helper {

    public static Number computeHash64(Hash64 hash, Object key) {
        // A null hash throws NullPointerException; the key is passed on as given.
        return hash.hash(key);
    }
}

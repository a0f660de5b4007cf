package hash;

import cn.hutool.core.lang.hash.Hash128;

/**
 * Computes a hash value with a Hash128 function.
 */
public final class Hash128Helper {

    public static Number computeHash128(Hash128 hash, Object key) {
        // A null hash throws NullPointerException; the key is passed on as given.
        return hash.hash(key);
    }
}

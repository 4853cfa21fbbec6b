// Stand-in for the maker's shared utilities: only the member this library calls.
package com.technology.jep.telvobex.shared.util;

public class TelvoBexUtil {

    /**
     * True for null and for an empty string.
     */
    public static boolean isEmpty(Object value) {
        return value == null || "".equals(value);
    }
}

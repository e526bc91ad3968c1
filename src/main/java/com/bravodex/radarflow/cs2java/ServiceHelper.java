/*
 * Static helpers that map small integer codes to zero-based indexes or stage names, compare a
 * BigDecimal with an int, seed a StringBuilder and list a single provider. The methods share no
 * state and each stands alone.
 */
package com.bravodex.radarflow.cs2java;

import f8.v_2;
import g8.b_2;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceHelper {
    /**
     * Maps codes 1 to 5 onto 0 to 4, so 3 gives 2. Any other code throws a NullPointerException.
     */
    public static long toIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * BigDecimal.compareTo compares numerically and ignores scale, so 2.00 against 2 gives 0, not
     * a nonzero result as equals would.
     */
    public static int compareWithInt(int i, BigDecimal bigDecimal) {
        return bigDecimal.compareTo(new BigDecimal(i));
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The iterator yields one b_2 as a v_2. Any failure while building it is rethrown as a
     * ServiceConfigurationError carrying the cause.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new v_2[]{new b_2()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void throwNullPointer(Object obj) {
        throw null;
    }

    /**
     * Codes 1 to 6 give the stage names in order, so 3 gives "DATA_CACHE". Anything else gives the
     * text "null", not a null reference.
     */
    public static String stageName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }
}

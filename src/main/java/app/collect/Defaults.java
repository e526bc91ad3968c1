/*
 * Holds the level and mode defaults, both zero, in a subclass of CharsetLocals.
 */
package app.collect;

public final class Defaults extends CharsetLocals {
    public static final int DEFAULT_LEVEL;
    public static final int DEFAULT_MODE = 0;

    static {
        // Because DEFAULT_LEVEL is set here rather than by a constant initializer, reading it
        // initializes this class, and with it CharsetLocals' static block; reading DEFAULT_MODE
        // does neither.
        DEFAULT_LEVEL = 0;
    }
}

/*
 * Pairs an integer code with a byte array, both fixed at construction.
 */
package app.collect;

public final class CodeData {
    public final int code;
    public final byte[] data;

    public CodeData(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}

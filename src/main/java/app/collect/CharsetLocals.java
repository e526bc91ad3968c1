package app.collect;

public class CharsetLocals {

    // Instantiates the per-thread UTF-8 helpers
    static {
        new DecoderLocal();
        new CharsetLocal();
        new ThreadLocal<>();
    }
}

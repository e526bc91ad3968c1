/*
 * Gives each thread its own UTF-8 Charset, looked up on the thread's first get().
 */
package app.collect;

import java.nio.charset.Charset;

public final class CharsetLocal extends ThreadLocal<Charset> {
    @Override
    public final Charset initialValue() {
        return Charset.forName("UTF-8");
    }
}

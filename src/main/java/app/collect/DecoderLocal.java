/*
 * Gives each thread its own UTF-8 CharsetDecoder, created on first get(), because a decoder keeps
 * state between calls.
 */
package app.collect;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public final class DecoderLocal extends ThreadLocal<CharsetDecoder> {


    @Override
    public final CharsetDecoder initialValue() {
        return Charset.forName("UTF-8").newDecoder();
    }
}

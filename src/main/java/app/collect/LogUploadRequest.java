/*
 * Builds the upload request for a zipped log payload. The constructor copies the bytes and sets
 * the request mode and flags. buildUrl() fills a decoded URL template with fixed product, platform
 * and channel values, the given type, and a hex signature. The signature is a digest of the
 * payload's first 50 bytes followed by a salt. The same bytes are sent as the body, with matching
 * zip content headers, and the request is never retried.
 */
package app.collect;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class LogUploadRequest extends BaseRequest {

    public final byte[] payload;
    public String type = "1";

    public LogUploadRequest(byte[] paramArray, String type) {
        // The array is cloned, so later changes by the caller cannot alter the body or the
        // signature.
        payload = paramArray.clone();
        this.type = type;
        this.requestMode = 5;
        this.setFlags(1);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/zip");
        map.put("Content-Length", String.valueOf(payload.length));
        return map;
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    @Override
    public final String buildUrl() {
        String url = FieldWriter.decode("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        byte[] gs = FieldWriter.getBytes("YOUR_SIGN_SALT");
        // Signature input: the first 50 payload bytes followed by the salt
        byte[] sign = new byte[50 + gs.length];
        // The payload must hold at least 50 bytes, or arraycopy throws an
        // IndexOutOfBoundsException before any URL is built.
        System.arraycopy(payload, 0, sign, 0, 50);
        System.arraycopy(gs, 0, sign, 50, gs.length);
        // The algorithm name is decoded at runtime. If the digest fails, gmb returns null and
        // toHex's failure leaves the sign parameter null.
        sign = gmb(FieldWriter.decode("ETUQ1"), sign);
        String s;
        try {
            s = FieldWriter.toHex(sign);
        } catch (Throwable e) {
            DebugLog.log("ut", "h2s", e);
            s = null;
        }
        // The arguments fill the template's five %s slots in order: product "1", the type,
        // platform "1", channel "open", and the signature.
        return String.format(url, "1", this.type, "1", "open", s);
    }

    @Override
    public final byte[] getBody() {
        return payload;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    private byte[] gmb(String str, byte[] src) {
        byte[] buffer = null;
        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance(str);
            messageDigest.update(src);
            buffer = messageDigest.digest();
        } catch (Throwable e) {
            DebugLog.log("MD5", "gmb", e);
        }
        return buffer;
    }
}

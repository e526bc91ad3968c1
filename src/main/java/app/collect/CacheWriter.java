/*
 * Stores encrypted byte payloads in a size-bounded DiskCache under request.directory and later
 * uploads them in batches. writeEntry skips keys whose file already exists, then writes, trims and
 * flushes. uploadCached uses collectChunks to read entries up to the policy byte limit and chain
 * them through the request's processors. It posts the result, and on a response code of 1 it
 * removes the sent keys or deletes the whole directory. Each public entry point opens and closes
 * its own cache instance.
 */
package app.collect;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class CacheWriter {
    public static void writeEntry(final String key, 
                                  final byte[] data, 
                                  final CacheRequest request) 
    throws IOException, InvalidKeyException, NoSuchAlgorithmException, 
    BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        OutputStream os = null;
        DiskCache dc = null;
        try {
            // If just a duplicate write, return.
            boolean exists;
            try {
                // A key counts as present when its ".0" file exists. Errors during this check are
                // logged and treated as absent, so the write goes ahead.
                exists = new File(request.directory, key + ".0").exists();
            } catch (final Throwable th) {
                ErrorLog.log("leg", "fet", th);
                exists = false;
            }
            if (exists) return;

            final File cacheDir = new File(request.directory);
            if (!cacheDir.exists()) cacheDir.mkdirs();
            dc = DiskCache.open(cacheDir, request.maxSize);
            int count = request.maxEntries;
            // The entry limit is clamped to 10..10000: maxEntries 3 becomes 10, and 50000 becomes
            // 10000.
            if (count < 10) count = 10;
            else if (count > 10000) count = 10000;
            dc.maxFileCount = count;

            // Encryption runs before the edit is opened, so an exception here leaves no edit
            // started.
            final byte[] encryptedData = request.encryptor.encrypt(data);
            final DiskCache.Editor editor = dc.edit(key);
            os = editor.newOutputStream();
            os.write(encryptedData);

            // Complete the edit, then flush the cache.
            if (editor.hasErrors) {
                // A failed write is committed as unsuccessful and its key removed, so no partial
                // entry stays readable.
                DiskCache.completeEdit(dc, editor, false);
                dc.remove(editor.entry.key);
            } else {
                DiskCache.completeEdit(dc, editor, true);
            }
            // Trimming and flushing run under the cache's lock after the edit, so the size and
            // count limits set above take effect.
            synchronized (dc) {
                dc.checkNotClosed();
                dc.trimToSize();
                dc.writer.flush();
            }
        } finally {
            // Close failures are only printed, so an exception from the try block still reaches
            // the caller.
            if (os != null) try {
                os.close();
            } catch (final Throwable th) {
                th.printStackTrace();
            }
            if (dc != null) try {
                dc.close();
            } catch (final Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static void uploadCached(final CacheRequest request) {
        DiskCache dc = null;
        try {
            // The policy gates the whole upload, and onUploadStart is called before the cache is
            // opened.
            if (!request.policy.canUpload()) return;

            request.policy.onUploadStart();
            dc = DiskCache.open(new File(request.directory), request.maxSize);
            final ArrayList<String> keys = new ArrayList<>();
            // keys is filled by collectChunks with every key it read, and is used later to remove
            // them.
            final byte[] allData = collectChunks(dc, request, keys);
            if (allData == null || allData.length == 0) {
                return;
            }

            final LogUploadRequest req =
                    new LogUploadRequest(allData, request.endpoint);
            HttpEngine.getInstance();
            final byte[] body = HttpEngine.execute(req).body;
            final String bodyStr = new String(body);
            final JSONObject json = new JSONObject(bodyStr);
            // Only a JSON body whose code is 1 counts as success. Any other reply leaves the cache
            // untouched for a later call.
            if (json.has("code") && json.getInt("code") == 1) {
                if (request.policy != null) {
                    request.policy.onUploaded(allData.length);
                }
                if (request.policy.getMaxBytes() >= Integer.MAX_VALUE) {
                    // No size limit: every entry was sent, so the whole cache goes.
                    try {
                        dc.close();
                        DiskCache.deleteDirectory(dc.directory);
                    } catch (final Throwable th) {
                        ErrorLog.log("ofm", "dlo", th);
                    }
                } else {
                    // With a finite limit, only the collected keys are removed, and entries beyond
                    // the limit stay cached.
                    try {
                        for (final String key : keys) {
                            dc.remove(key);
                        }
                        dc.close();
                    } catch (final Throwable th) {
                        ErrorLog.log("ofm", "dlo", th);
                        // A failed remove skips the close above.
                        try {
                            dc.close();
                        } catch (final Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
                // The cache has been closed above.
                dc = null;
            }
        } catch (final Throwable th) {
            // Any failure, including network or JSON errors, is logged and swallowed, so the
            // caller gets no signal.
            ErrorLog.log("leg", "uts", th);
        } finally {
            if (dc != null) try {
                dc.close();
            } catch (final Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static byte[] collectChunks(final DiskCache dc,
                                       final CacheRequest request,
                                       final ArrayList<String> keys) {
        try {
            final File f = dc.directory;
            if (f != null && f.exists()) {
                // Entries are visited in the order File.list returns them, which is unspecified.
                final String[] files = f.list();

                int sum = 0;
                for (final String file : files) {
                    // Only entries with a ".0" file; the key is the name before the first dot.
                    if (file.contains(".0")) {
                        final String key = file.split("\\.")[0];
                        // Each entry's length is added to sum before the limit check. With a limit
                        // of 100 and entries of 60 and 50, sum reaches 110, the loop breaks, and
                        // only the first 60 bytes are appended.
                        final byte[] bytes = CacheReader.read(dc, key);
                        sum += bytes.length;
                        keys.add(key);
                        // If we would fill more than max allowed, break here to stop collecting.
                        if (sum > request.policy.getMaxBytes()) {
                            break;
                        }
                        // Write to buffer.
                        request.processor.append(bytes);
                    }
                }

                // Nothing was collected.
                if (sum <= 0) {
                    return null;
                }

                // Pass the collected bytes through each processor of the chain.
                ChunkProcessor processor = request.processor;
                // The first processor works on its own data field. Each result is stored into the
                // next processor's data, and the last processor's output is returned.
                while (true) {
                    final byte[] processed = processor.process((byte[]) processor.data);
                    final Object next = processor.next;
                    if ((ChunkProcessor) next == null) {
                        return processed;
                    }
                    ((ChunkProcessor) next).data = processed;
                    processor = (ChunkProcessor) next;
                }
            }
        } catch (final Throwable th) {
            ErrorLog.log("leg", "gCo", th);
        }
        // Reached when the directory is missing or an error was logged. uploadCached treats this
        // empty array as nothing to send.
        return new byte[0];
    }
}

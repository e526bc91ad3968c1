/*
 * Opens a file in another app: it derives a MIME type from the file's extension, builds a
 * read-granting view intent for the file's URI and starts it from the Application context.
 */
package app.collect;

import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

import android.webkit.MimeTypeMap;

/**
 * Opening a file with another app.
 */
public final class FileOpener {
    private FileOpener() {
    }

    /** Opens the file with an app that views its type; false when no app takes it. */
    public static boolean openFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String name = file.getName();
        // With no dot in the name, lastIndexOf gives -1 and the whole name becomes the extension;
        // "report.XLS" gives "xls".
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids the ActivityNotFoundException startActivity throws when nothing
        // matches.
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            return false;
        }
        Utils.getApp().startActivity(intent);
        return true;
    }
}

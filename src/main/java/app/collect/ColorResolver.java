package app.collect;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

import android.webkit.MimeTypeMap;

/**
 * View lookups for the bindings, colour lookups and opening a file with another app.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    /** Opens the file with an app that views its type; false when no app takes it. */
    public static boolean openFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            return false;
        }
        Utils.getApp().startActivity(intent);
        return true;
    }
}

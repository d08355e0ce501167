/*
 * Adds up the byte sizes of the internal and external cache folders by walking them recursively,
 * then turns the total into a short kb, mb or gb string.
 */
package haha.client.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Measures the app's cache folders. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    private static long getFolderSize(File file) {
        // A null folder, as getExternalCacheDir returns when external storage is unavailable,
        // counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes reads as 0kb; 1536 bytes gives 1.50kb and 3145728 bytes
        // 3.00mb, with Locale.US keeping the decimal point a dot.
        if (kb < 1) {
            return "0kb";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fkb", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fmb", mb);
        }
        return String.format(Locale.US, "%.2fgb", mb / 1024);
    }
}

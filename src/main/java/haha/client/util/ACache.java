/*
 * put and getAsString meet at the file chosen by file(key), writing and reading the whole value as
 * UTF-8; failures on either side are printed rather than thrown, so an unreadable entry reads as
 * null just like a missing one.
 */
package haha.client.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** String key/value cache, one file per key in the app's cache folder; clear() empties that folder. */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(context.getCacheDir());
    }

    public void put(String key, String value) {
        // The folder is recreated before each write because it can be removed after construction,
        // and FileOutputStream does not create missing parent folders.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads in a loop since one read call may return fewer bytes than asked; if the file
            // ends early, only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subfolders are emptied first because File.delete does not remove a directory
                    // that still has entries.
                    new ACache(f).clear();
                }
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, e.g. key "a" is stored in a file named
        // 97.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}

/*
 * Writes, reads and deletes one Java-serialized object per private file, named by the key, and
 * swallows every failure. A write replaces the file's earlier content. A read of a missing or
 * unreadable file, or of an object whose class has since changed, yields null.
 */
package co.veldator.mmlottery.util;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in the app's private files, one file a key.
 */
public class DataUtils {

    public static void WriteObject(Context context, String key, Object object) {
        try {
            // MODE_PRIVATE overwrites any earlier file under this key.
            ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE));
            out.writeObject(object);
            out.close();
        } catch (Exception e) {
            // Failures are only printed, so the caller cannot tell that a write did not happen.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is kept under the key.
     */
    public static Object ReadObject(Context context, String key) {
        try {
            ObjectInputStream in = new ObjectInputStream(context.openFileInput(key));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            return null;
        }
    }

    public static void DeleteObject(Context context, String key) {
        // deleteFile returns false for a missing file and the result is dropped, so deleting twice
        // does nothing more.
        context.deleteFile(key);
    }
}

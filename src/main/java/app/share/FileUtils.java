/*
 * Deletes files and whole directory trees. deletePath skips an empty path and wraps the rest in a
 * File, deleteFile either deletes a plain file or hands a directory to deleteRecursively, and that
 * method clears each directory depth-first before removing it. The result of every delete call is
 * ignored, so callers never learn whether anything was removed.
 */
package app.share;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {


    /**
     * 递归删除
     */
    public static void deleteRecursively(File folder) {
        if (folder != null && folder.exists() && folder.isDirectory()) {
            // listFiles returns null when the directory can't be read, and then only a direct
            // delete is tried.
            if (folder.listFiles() == null) {
                folder.delete();
            } else {
                for (File child : folder.listFiles()) {
                    if (child.isFile()) {
                        child.delete();
                    } else if (child.isDirectory()) {
                        deleteRecursively(child);
                    }
                }
                // The directory is removed only after its children, because File.delete fails on a
                // non-empty directory.
                folder.delete();
            }

        }
    }


    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            } else {
                file.delete();
            }
        }
    }

    public static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
    }
}

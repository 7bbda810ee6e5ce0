/*
 * Filesystem helpers: a recursive delete that renames each target before deleting it, and size
 * totals built by walking folders and adding up per-file sizes.
 */
package app.epub.book;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件删除操作相关
 *
 */
public class FileUtils {

	/**
	 * 删除某个已存在的文件或文件夹（递归删除）
	 *
	 * @param file
	 *            要删除的文件或目录
	 * @return true：成功。false：失败
	 */
	public static boolean deleteRecursively(File file) {
		// 先将要删除的文件重命名
		File toBeDeleted = new File(file.getAbsolutePath()
				+ System.currentTimeMillis());
		// The target is first moved to its path plus the current milliseconds, so /books/a becomes
		// something like /books/a123. If this rename fails, the new path does not exist,
		// isDirectory is false, and the final delete returns false.
		file.renameTo(toBeDeleted);

		// 递归删除文件
		if (toBeDeleted.isDirectory()) {
			String[] children = toBeDeleted.list();
			for (int i = 0; i < children.length; i++) {
				File child = new File(toBeDeleted, children[i]);
				if (child.isDirectory()) {
					// 继续递归
					deleteRecursively(child);
				} else {
					// A failed file deletion stops the walk at once and returns false, leaving the
					// rest of the folder in place.
					if (deleteRecursively(child) == false) {
						return false;
					}
				}
			}
			return toBeDeleted.delete();
		}
		return toBeDeleted.delete();
	}

	/**
	 * 取得文件夹大小
	 */
	public static long getFolderSize(File f) {
		long size = 0;
		File flist[] = f.listFiles();
		if (flist != null){
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFolderSize(flist[i]);
				} else {
					size = size + getFileSize(flist[i]);
				}
			}
		}
		return size;
	}

	/**
	 * 取得文件大小
	 */
	public static long getFileSize(File f) {
		long size = 0;
		FileInputStream fis = null;
		try {
			if (f.exists()) {
				fis = new FileInputStream(f);
				// The size is whatever available() reports on a fresh stream. A missing or
				// unreadable file gives 0.
				size = fis.available();
			}
		} catch (Throwable e) {
			// 读取失败时返回已取得的大小
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return size;
	}
}

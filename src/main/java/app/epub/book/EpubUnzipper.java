/*
 * Unpacks a zip archive, such as an EPUB, into a target folder with zip4j and reports which files
 * came out. extractEpubFromPath only wraps the path in a File and hands it to extractEpub.
 * extractEpub checks the archive, creates the folder, sets the password if needed, extracts
 * everything, and maps each non-directory entry header to its file under the folder.
 */
package app.epub.book;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * 压缩文件解压类
 *
 */
public class EpubUnzipper {

    /**
     * 解压并返回解压后的文件
     *
     * @param zipFile  压缩文件
     * @param unzipDir 解压目标文件夹
     * @param psw      解压密码
     * @return 解压后的文件数组
     * @throws ZipException 压缩文件不合法时抛出
     */
    public static File[] extractEpub(File zipFile, String unzipDir,
                                     String psw) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        zFile.setFileNameCharset("utf-8"); // 设置文件名编码
        // The validity check runs before any folder is created, so a corrupt archive leaves the
        // disk untouched.
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        File destDir = new File(unzipDir); // 解压目录
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        if (zFile.isEncrypted()) {
            // psw is read only for encrypted archives, so it may be null for plain ones.
            zFile.setPassword(psw.toCharArray()); // 设置密码
        }
        zFile.extractAll(unzipDir); // 将文件抽出到解压目录(解压)
        List<FileHeader> fileHeaderList = zFile.getFileHeaders();
        List<File> extractedFileList = new ArrayList<>();
        for (FileHeader fileHeader : fileHeaderList) {
            //不为文件夹
            if (!fileHeader.isDirectory()) {
                // Entry names keep their inner folders, so an entry OEBPS/ch1.html becomes
                // unzipDir/OEBPS/ch1.html. The array follows the header order.
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);
        return extractedFiles;
    }

    /**
     * 解压文件
     * @param zipFilePath 压缩文件所在路径
     * @param unzipDir 解压目标文件夹
     * @param psw      解压密码
     * @return 解压出来的文件列表
     * @throws ZipException 压缩文件不合法时抛出
     */
    public static File[] extractEpubFromPath(String zipFilePath, String unzipDir,
                                             String psw)
            throws ZipException {
        File inputZip = new File(zipFilePath);
        return extractEpub(inputZip, unzipDir, psw);
    }
}

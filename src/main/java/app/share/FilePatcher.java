package app.share;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件二进制修补工具 / Single-file binary patcher.
 *
 * <p>从文件尾部（偏移 len-86）取 50 字节写回文件头，
 * 或者把文件头前 50 字节填成 0x01。
 */
public class FilePatcher {

    // ---- 接口 / Interface -----------------------------------------------

    /**
     * 文件修补结果回调 / Patch-result callback.
     */
    public interface PatchCallback {
        void onSuccess();

        void onError();
    }

    // ---- 修补 / Patch -------------------------------------------------

    /**
     * 修复文件头部 / Patch the file header.
     * <p>映射最末 86 字节, 取其中前 50 字节, 写入文件开头 50 字节位；结果通过回调告知。
     *
     * @param filePath 文件绝对路径 absolute path to patch
     * @param callback 修补结果回调 result callback
     */
    public void patchFileHeader(String filePath, PatchCallback callback) {
        try {
            File file = new File(filePath);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            FileChannel channel = raf.getChannel();

            byte[] tempData = new byte[50];
            MappedByteBuffer tailBuffer = channel.map(FileChannel.MapMode.READ_WRITE,
                    (int) (raf.length() - 86), 86);
            for (int i = 0; i < tempData.length; i++) {
                tempData[i] = tailBuffer.get(i);
            }
            MappedByteBuffer headBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, 50);
            for (int i = 0; i < tempData.length; i++) {
                byte data = tempData[i];
                headBuffer.put(i, data);
            }

            headBuffer.force();
            ((Buffer) headBuffer).clear();

            channel.close();
            raf.close();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
        }
    }

    /**
     * 用 0x01 填前 50 字节 / Fill first 50 bytes with 0x01.
     *
     * @param filePath 文件绝对路径 absolute file path
     */
    public void fillHeader(String filePath) {
        try {
            File file = new File(filePath);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            FileChannel channel = raf.getChannel();

            MappedByteBuffer headBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, 50);
            for (int i = 0; i < 50; i++) {
                headBuffer.put(i, (byte) 1);
            }

            headBuffer.force();
            ((Buffer) headBuffer).clear();

            channel.close();
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

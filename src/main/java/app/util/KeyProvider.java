package app.util;

/**
 * 电子书内容密钥的来源。密钥不随应用发布，这里给不出（空串）：解密失败时调用方按空密码打开图书。
 */
public class KeyProvider {

    public static String getKey() {
        return "";
    }
}

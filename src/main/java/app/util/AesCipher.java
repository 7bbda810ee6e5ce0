package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS#7 padding (PKCS5Padding in the JCE), Base64 text. encrypt/decrypt are the
 * encoding PrefsUtil keeps its listed keys in; decryptPkcs7 takes the caller's key and IV.
 */
public class AesCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    // Key and IV of the local prefs encoding (16 bytes each, AES-128).
    private static final String PREFS_KEY = "zx.prefs.aeskey!";
    private static final String PREFS_IV = "zx.prefs.aes.iv!";

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, PREFS_KEY, PREFS_IV);
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * An empty value (a key never written) decrypts to "".
     */
    public static String decrypt(String encoded) throws Exception {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        return decryptPkcs7(encoded, PREFS_KEY, PREFS_IV);
    }

    public static String decryptPkcs7(String encoded, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        byte[] out = cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}

package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AesCipherTest {

    @Test
    public void prefsValuesAreStoredEncryptedAndReadBack() throws Exception {
        String stored = AesCipher.encrypt("13800000000");
        assertFalse(stored.contains("13800000000"));
        assertEquals("13800000000", AesCipher.decrypt(stored));
        assertEquals("", AesCipher.decrypt(""));
    }

    @Test
    public void decryptPkcs7UsesTheCallersKeyAndIv() throws Exception {
        String key = "2024010101012024";
        String iv = "PLACEHOLDER_KEY_";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String data = Base64.encodeToString(cipher.doFinal("book.zip".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("book.zip", AesCipher.decryptPkcs7(data, key, iv));
    }
}

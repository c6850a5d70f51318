/*
 * Every call builds its own Cipher from the key and IV strings, so calls share no cipher state.
 * encrypt is static, while decrypt needs the lazily made instance.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 on the wire: the payment password goes out
 * encrypted, and question texts come in encrypted. Key and IV are the callers' strings, cut or
 * padded with zero bytes to 16 bytes.
 */
public class PasswordEncryptor {

    private static PasswordEncryptor instance;

    public static synchronized PasswordEncryptor getInstance() {
        if (instance == null) {
            instance = new PasswordEncryptor();
        }
        return instance;
    }

    /**
     * Only makes sure the shared instance exists.
     */
    public static void init() {
        getInstance();
    }

    public static String encrypt(String text, String key, String iv) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String text, String key, String iv) throws Exception {
        // A wrong key, wrong IV or damaged text makes doFinal throw, and the exception reaches the
        // caller.
        byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        return cipher;
    }

    private static byte[] bytes16(String s) {
        // copyOf cuts or zero-pads to exactly 16 bytes, so AES-128 is always used: a 3-byte key
        // gets 13 zero bytes, and a 20-byte key loses its last 4.
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }
}

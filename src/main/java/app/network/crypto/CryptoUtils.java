package app.network.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES part of the request envelope. The key is the UTF-8 bytes of a 16-character string, so the
 * cipher is AES-128; the result is Base64 text.
 */
public class CryptoUtils {

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * n characters drawn from [A-Za-z0-9].
     */
    public static String randomKey(int n) {
        StringBuilder builder = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            builder.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * AES/ECB/PKCS5Padding over the UTF-8 bytes of plain, returned as Base64.
     */
    public static String aesEncrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64Util.encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}

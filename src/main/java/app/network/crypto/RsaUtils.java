package app.network.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA part of the request envelope. The transformation is named in full, because a bare "RSA"
 * means PKCS#1 padding on a JVM but no padding on Android.
 */
public class RsaUtils {

    /**
     * Encrypts data with a public key given as Base64 of its X.509 (SubjectPublicKeyInfo) DER.
     */
    public static byte[] encrypt(byte[] data, String base64PublicKey) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64Util.decode(base64PublicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}

package androidx.camera.core.impl.utils;

import android.util.Base64;

import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * The app's key wrap, which R8 moved into this package: the AES values fetched from
 * EncryptionUrls.GET_KEY_URL are kept only wrapped by the RSA key "MyRSAKey" of AndroidKeyStore.
 * kotlinx.coroutines.e0 unwraps them.
 */
public abstract class i {

    public static final String KEY_ALIAS = "MyRSAKey";
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts value's UTF-8 bytes with the public half of "MyRSAKey" and returns them as Base64
     * without line breaks; null when the key is missing or the keystore fails.
     */
    public static String r(String value) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.getCertificate(KEY_ALIAS) == null) {
                return null;
            }
            PublicKey publicKey = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

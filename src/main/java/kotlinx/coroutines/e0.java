package kotlinx.coroutines;

import android.content.Context;
import android.util.Base64;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's payload cipher, which R8 moved into this package (the coroutines library has no class
 * of this name). r encrypts a request body and p decrypts an "encryptedData" value, with
 * AES/CBC/PKCS5Padding and Base64 text without line breaks.
 *
 * The two values the key service sends (STORED_AES_KEY and STORED_AES_KEY2) are 16-character
 * strings, kept wrapped by androidx.camera.core.impl.utils.i.r in SecurePrefs/EncryptedAESKey and
 * SecurePrefs2/EncryptedAESKey2. Their 16 UTF-8 bytes are the AES-128 key and the CBC IV.
 */
public abstract class e0 {

    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Decrypts Base64 ciphertext to text; null when the keys are missing or decryption fails.
     */
    public static String p(Context context, String encrypted) {
        try {
            Cipher cipher = aesCipher(context, Cipher.DECRYPT_MODE);
            if (cipher == null) {
                return null;
            }
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts text to Base64 ciphertext; null when the keys are missing or encryption fails.
     */
    public static String r(Context context, String plain) {
        try {
            Cipher cipher = aesCipher(context, Cipher.ENCRYPT_MODE);
            if (cipher == null) {
                return null;
            }
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unwraps both stored values with the private half of "MyRSAKey"; null while either is absent.
     */
    public static Cipher aesCipher(Context context, int mode) throws Exception {
        String wrappedKey = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE).getString("EncryptedAESKey", null);
        String wrappedIv = context.getSharedPreferences("SecurePrefs2", Context.MODE_PRIVATE).getString("EncryptedAESKey2", null);
        if (wrappedKey == null || wrappedIv == null) {
            return null;
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key privateKey = keyStore.getKey(androidx.camera.core.impl.utils.i.KEY_ALIAS, null);
        if (privateKey == null) {
            return null;
        }
        Cipher rsa = Cipher.getInstance(androidx.camera.core.impl.utils.i.RSA_TRANSFORMATION);
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] key = rsa.doFinal(Base64.decode(wrappedKey, Base64.DEFAULT));
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] iv = rsa.doFinal(Base64.decode(wrappedIv, Base64.DEFAULT));
        Cipher aes = Cipher.getInstance(AES_TRANSFORMATION);
        aes.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return aes;
    }
}

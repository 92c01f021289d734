/*
 * Runs under Robolectric with a key store provider installed, and makes an RSA key pair under the
 * alias MyRSAKey before each test. storeKeys passes two Base64 strings through i.r and saves both
 * results in two SharedPreferences files before e0.r and e0.p are called. The first test expects
 * e0.r to change the body and e0.p to turn it back. It also expects plain AES/CBC, keyed with the
 * two strings themselves, to decrypt the same text. The second test expects null from both calls
 * when nothing was saved.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.camera.core.impl.utils.i;

import com.lanrano.keystore.AndroidKeyStoreProvider;

import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayloadEncryptionTest {

    // Each Base64-decodes to 12 bytes, as the key response is checked for.
    private static final String AES_KEY = "QUJDREVGR0hJSktM";
    private static final String AES_KEY2 = "MTZoWYP8Xkw0DDWk";

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Must run before the getInstance call below, which names the AndroidKeyStore provider; a
        // provider name that is not registered makes getInstance throw NoSuchProviderException.
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        // The key generation of the splash screen's key step (ObfuscatedHolder kind 15).
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        // The purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) plus PURPOSE_DECRYPT (2).
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder("MyRSAKey", 3).setKeySize(2048).setBlockModes("ECB").setEncryptionPaddings("PKCS1Padding").build());
        keyPairGenerator.generateKeyPair();
    }

    /** Stores both values as EStampingResponseListener(ctx, 1) does with the key response. */
    private void storeKeys() {
        assertEquals(12, Base64.decode(AES_KEY, Base64.DEFAULT).length);
        String wrapped = i.r(AES_KEY);
        String wrapped2 = i.r(AES_KEY2);
        assertNotNull(wrapped);
        assertNotEquals(AES_KEY, wrapped);
        // apply() updates the in-memory preferences at once, so later reads in the same test see
        // both values without waiting for the disk write.
        context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE).edit().putString("EncryptedAESKey", wrapped).apply();
        context.getSharedPreferences("SecurePrefs2", Context.MODE_PRIVATE).edit().putString("EncryptedAESKey2", wrapped2).apply();
    }

    @Test
    public void requestBodyRoundTripsThroughTheStoredKeys() throws Exception {
        storeKeys();
        String body = "{\"mobileNo\":\"9999999999\",\"umid\":\"\",\"otp\":\"123456\"}";

        String encrypted = e0.r(context, body);

        assertNotNull(encrypted);
        assertNotEquals(body, encrypted);
        assertEquals(body, e0.p(context, encrypted));
        // What a server holding the two plain values does: AES/CBC, key and IV their UTF-8 bytes.
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Each string is sixteen characters long, so its UTF-8 bytes give a 128-bit key and a
        // 16-byte IV, one AES block; the Base64 text itself is used, not its decoded 12 bytes.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(AES_KEY2.getBytes("UTF-8")));
        // The encrypted result is Base64 text, so it is decoded before doFinal.
        assertEquals(body, new String(aes.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8"));
    }

    @Test
    public void withoutStoredKeysNothingIsEncrypted() {
        // storeKeys is not called, and each Robolectric test gets a fresh application, so neither
        // preference holds a value; setUp has still made the RSA key pair.
        assertNull(e0.r(context, "{}"));
        assertNull(e0.p(context, "AAAA"));
    }
}

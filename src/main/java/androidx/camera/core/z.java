/*
 * Holds three separate jobs. The first is an RSA key pair in the Android keystore, cached in a
 * static field. The second is a loader that reads an image file, downsamples it and scales it into
 * a requested box. The third is an abstract base for kotlinx.serialization encoding, whose element
 * helpers call k with descriptor and index before writing. a() loads or creates the key pair once,
 * then opens a private SharedPreferences file. f() decodes the bounds first, picks a target size
 * and a power-of-two sample size, then decodes and draws onto an ARGB_8888 canvas.
 */
package androidx.camera.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

public abstract class z {
    /**
     * Cached key pair shared by all callers; it is null until a() loads one or b() generates one,
     * and stays null if generation fails.
     */
    public static KeyPair b_2;
    public static boolean a_3 = true;

    public static SharedPreferences a(Context c, String fileName) {
        // Only a call that finds b_2 null touches the keystore; later calls go straight to the
        // preferences.
        if (b_2 == null) {
            try {
                final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The keystore must be loaded, here with null parameters, before its entries can
                // be read.
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry("PayUKeyAlias", null);
                // A missing entry (null) or an entry that is not a private-key entry falls through
                // to generating a new pair.
                if (entry instanceof KeyStore.PrivateKeyEntry) {
                    PrivateKey priv = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    PublicKey pub = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                    b_2 = new KeyPair(pub, priv);
                } else {
                    b();
                }
            } catch (Exception ex) {
                // A keystore failure also leads to regeneration; the preferences are returned
                // whether or not a key pair now exists.
                b();
            }
        }
        // MODE_PRIVATE restricts the file to the calling app.
        return c.getSharedPreferences(fileName, Context.MODE_PRIVATE);

    }

    public static void b() {
        try {
            Calendar notBefore = new GregorianCalendar();
            Calendar notAfter = new GregorianCalendar();
            // The certificate is valid from now until one year later.
            notAfter.add(Calendar.YEAR, 1);
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // The pair is generated inside the Android keystore under the same alias a() reads. It
            // allows encrypt and decrypt, with SHA-256 digests, ECB block mode and PKCS#1 padding.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                    "PayUKeyAlias",
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setCertificateSubject(new X500Principal("CN=PayUKeyAlias"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setCertificateSerialNumber(BigInteger.valueOf(1337))
                    .setCertificateNotBefore(notBefore.getTime())
                    .setCertificateNotAfter(notAfter.getTime())
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build());
            b_2 = keyPairGenerator.generateKeyPair();
        } catch (Exception ex) {
            // A failure is only printed; b_2 keeps its previous value, which may be null.
            System.out.println(ex);
        }
    }

    public static Bitmap f(File file, float reqWidth, float reqHeight) {
        int targetWidth;
        int targetHeight;
        // Get the image's original dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without decoding pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // The aspect ratios decide which side binds; a 4000x3000 image (about 1.33) fitted to
        // 1000x1000 (1.0) has the larger ratio, so it fits the width.
        final float imageRatio = ((float) originalWidth / (float) originalHeight);
        final float requestedRatio = ((float) reqWidth / (float) reqHeight);
        // The image is only scaled down: if either side exceeds the request it is fitted inside
        // the box with its ratio kept, otherwise its original size is used.
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            if (imageRatio < requestedRatio) {
                // Fit to the requested height
                targetWidth = (int) ((reqHeight / originalHeight) * originalWidth);
                targetHeight = (int) reqHeight;
            } else if (imageRatio > requestedRatio) {
                // Fit to the requested width
                targetWidth = (int) reqWidth;
                // In the example, the width is 1000 and the height is (1000/4000)*3000 = 750.
                targetHeight = (int) ((reqWidth / originalWidth) * originalHeight);
            } else {
                // Aspect ratio is same
                targetWidth = (int) reqWidth;
                targetHeight = (int) reqHeight;
            }
        } else {
            // Original image smaller than request
            targetWidth = (int) originalWidth;
            targetHeight = (int) originalHeight;
        }
        int sampleSize = 1;
        if (originalHeight > targetHeight || originalWidth > targetWidth) {

            // The sample size doubles while half of each side, divided by it, still covers the
            // target. For 4000x3000 to 1000x750 the halves 2000x1500 pass at 1 and 2 and fail at
            // 4, giving 4.
            final int halfHeight = originalHeight / 2;
            final int halfWidth = originalWidth / 2;

            // Calculate the largest sampleSize value that is a power of 2 and keeps both
            // halved dimensions at least as large as the target height and width.
            while ((halfHeight / sampleSize) >= targetHeight
                    && (halfWidth / sampleSize) >= targetWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        if (bitmap != null) {
            final int bytesPerPixel;
            switch (bitmap.getConfig()) {
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                default:
                    bytesPerPixel = 1;
            }
            // This estimates the bytes of the sampled decode, and the old bitmap is reused only if
            // its allocation is large enough; for example, 1000x750 at 4 bytes is 3,000,000 bytes.
            final int byteCount = options.outHeight / options.inSampleSize
                    * (options.outWidth / options.inSampleSize) * bytesPerPixel;

            if (byteCount <= bitmap.getAllocationByteCount()) {
                // Reuse the memory of the previously decoded bitmap
                options.inMutable = true;
                options.inBitmap = bitmap;
            }
        }

        // Gives the decoder a 16 KB scratch buffer.
        options.inTempStorage = new byte[16 * 1024];
        try {
            // Load the sampled image
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                    options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Create the output bitmap
        Bitmap finalBitmap = null;
        try {
            finalBitmap = Bitmap.createBitmap((int) targetWidth,
                    (int) targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Initialize the transformation matrix
        float scaleX = (float) targetWidth / options.outWidth;
        float scaleY = (float) targetHeight / options.outHeight;
        float pivotX = targetWidth / 2f;
        float pivotY = targetHeight / 2f;
        Matrix matrix = new Matrix();
        // Scaling around the canvas centre, with the decode drawn centred on that same point,
        // stretches the image to the target while keeping it centred.
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(bitmap, pivotX - bitmap.getWidth() / 2, pivotY - bitmap.getHeight() / 2,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        // The sampled decode is recycled once drawn and must not be used after this.
        bitmap.recycle();
        Matrix matrix1 = new Matrix();
        // Copies finalBitmap at full size through an identity matrix with filtering, so the result
        // has the target width and height.
        return Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix1, true);
    }

    public boolean d(com.payu.assetprovider.svgHandler.y1 element) {
        // By default any element is accepted; subclasses may override this.
        return true;
    }

    public z n(kotlinx.serialization.internal.i1 descriptor, int index) {
        // n runs k and then g(index) on the descriptor, and returns this so calls can be chained.
        k(descriptor, index);
        descriptor.g(index);
        return this;
    }

    public void r(kotlinx.serialization.descriptors.g descriptor, int index, kotlinx.serialization.g serializer, Object value) {
        // The order matters: k receives the descriptor and index before s receives the serializer
        // and value.
        k(descriptor, index);
        s(serializer, value);
    }

    /**
     * Abstract hooks for subclasses, one per value type in their signatures, plus the descriptor
     * and module accessors.
     */
    public abstract void c(String value);

    public abstract z e(kotlinx.serialization.descriptors.g descriptor);

    public abstract void g(boolean value);

    public abstract void h(byte value);

    public abstract void i(char value);

    public abstract void j(double value);

    public abstract void k(kotlinx.serialization.descriptors.g descriptor, int index);

    public abstract void l(int value);

    public abstract void m(float value);

    public abstract void o(int value);

    public abstract void p(long value);

    public abstract void q();

    public abstract void s(kotlinx.serialization.g serializer, Object value);

    public abstract void t(short value);

    public abstract void u(String value);

    public abstract kotlinx.serialization.modules.d v();
}

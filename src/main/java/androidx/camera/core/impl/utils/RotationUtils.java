package androidx.camera.core.impl.utils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import com.giphy.sdk.ui.views.dialogview.Preconditions;

/**
 * Helpers for rotation degrees, transform matrices and sizes.
 */
public abstract class RotationUtils {
    /**
     * Normalized device coordinates (NDC) rect that fills the full view.
     */
    public static final RectF NORMALIZED_RECT_F = new RectF(-1, -1, 1, 1);

    /**
     * Checks if the camera output is rotated by the camera sensor.
     *
     * @param rotationDegrees The rotation needed to make the output upright.
     * @return {@code true} if the width and height of the camera buffer needs to be swapped to
     * match the view finder. {@code false} otherwise.
     */
    public static boolean isSwappedDimensions(int rotationDegrees) {

        // Only 0, 90, 180 and 270 are accepted. Negative or larger angles must be normalized
        // first.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return true;
        } else if (rotationDegrees == 0 || rotationDegrees == 180) {
            return false;
        } else {
            throw new IllegalArgumentException("Invalid rotation degrees: " + rotationDegrees);
        }
    }

    /**
     * Constructs the transform matrix for the given layout.
     * <p>
     * The texture rect is mapped through the normalized device coordinates (NDC) rect,
     * rotated and optionally flipped, then mapped onto the transformed texture rect.
     */
    public static Matrix createTransformMatrix(int surfaceRotationDegrees,
                                               final RectF textureRect, final RectF textureRectTransformed,
                                               boolean flipEnabled) {
        // Every later step is post-applied, so the steps run in order: fit to NDC, rotate, flip,
        // then fit to the target. Rotating and flipping about the NDC origin keeps the image
        // centered.
        Matrix newMatrix = new Matrix();

        // Transform texture to fit the normalized rect.
        newMatrix.setRectToRect(textureRect, NORMALIZED_RECT_F, Matrix.ScaleToFit.FILL);

        // Apply rotation.
        newMatrix.postRotate(surfaceRotationDegrees);

        // Apply flip.
        if (flipEnabled) {
            // The mirror is applied after rotation, so it flips along the output's horizontal
            // axis.
            newMatrix.postScale(-1, 1);
        }

        // Transform the normalized rect to fit the transformed texture size.
        Matrix transformedToNormalized = new Matrix();
        // Maps the NDC rect onto the transformed texture rect.
        transformedToNormalized.setRectToRect(NORMALIZED_RECT_F, textureRectTransformed,
                Matrix.ScaleToFit.FILL);
        newMatrix.postConcat(transformedToNormalized);

        return newMatrix;
    }


    /**
     * Checks if two sizes have compatible aspect ratio.
     *
     * @param size1           a {@link Size}.
     * @param isSize1Accurate true to use the exact aspect ratio of {@code size1} instead of a
     *                        range allowing a rounding error of one pixel.
     * @param size            a {@link Size}; its aspect ratio always allows a rounding error of
     *                        one pixel.
     * @return {@code true} if the aspect ratio ranges of {@code size1} and {@code size} overlap.
     */
    public static boolean isAspectRatioCompatible(Size size1, boolean isSize1Accurate,
            Size size) {
        float maxInputAspectRatio;
        float minInputAspectRatio;
        // An accurate size gives a single-point range.
        if (isSize1Accurate) {
            maxInputAspectRatio = (float) size1.getWidth() / (float) size1.getHeight();
            minInputAspectRatio = maxInputAspectRatio;
        } else {
            // Allows one pixel of rounding either way. For 640x480: max 641/479 ≈ 1.3382, min
            // 639/481 ≈ 1.3285. A height of 1 makes the max infinite through float division by
            // zero.
            maxInputAspectRatio = (size1.getWidth() + 1f) / (size1.getHeight() - 1f);
            minInputAspectRatio = (size1.getWidth() - 1f) / (size1.getHeight() + 1f);
        }

        float maxOutputAspectRatio = (size.getWidth() + 1f) / (size.getHeight() - 1f);
        float minOutputAspectRatio = (size.getWidth() - 1f) / (size.getHeight() + 1f);

        // Check if two ranges have any overlap.
        return maxInputAspectRatio >= minOutputAspectRatio
                && maxOutputAspectRatio >= minInputAspectRatio;
    }

    /**
     * Converts {@link Rect} to {@link Size}
     */
    public static Size toSize(Rect rect) {
        // The rect's offset is dropped; only its width and height are kept.
        return new Size(rect.width(), rect.height());

    }

    /**
     * Rotates a {@link Size} by different degrees.
     */
    public static Size rotateSize(int rotationDegrees,
            Size sizeBeforeRotation) {
        // Negative multiples pass too: -90 normalizes to 270 and swaps. A non-multiple such as 45
        // stays 45 after normalizing, and isSwappedDimensions rejects it.
        boolean isMultipleOf90 = rotationDegrees % 90 == 0;
        Preconditions.checkArgument("Invalid rotation degrees: " + rotationDegrees, isMultipleOf90);
        return isSwappedDimensions(normalizeDegrees(rotationDegrees)) ? new Size(
                sizeBeforeRotation.getHeight(), sizeBeforeRotation.getWidth()) : sizeBeforeRotation;
    }

    /**
     * Normalizes any integer degree to an integer between 0 and 359
     */
    public static int normalizeDegrees(int degree) {
        // Java's % keeps the dividend's sign: -90 % 360 = -90, plus 360 gives 270. Likewise 450
        // gives 90. The sum stays within int range.
        return (degree % 360 + 360) % 360;
    }
}

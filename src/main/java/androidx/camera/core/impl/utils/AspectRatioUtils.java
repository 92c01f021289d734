package androidx.camera.core.impl.utils;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

import com.giphy.sdk.ui.views.dialogview.Preconditions;

/**
 * Aspect ratio constants and helpers to check whether a size matches a target aspect ratio.
 */
public abstract class AspectRatioUtils {
    /**
     * 4/3 aspect ratio.
     */
    public static final Rational RATIO_4_3 = new Rational(4, 3);

    /**
     * 3/4 aspect ratio.
     */
    public static final Rational RATIO_3_4 = new Rational(3, 4);

    /**
     * 16/9 aspect ratio.
     */
    public static final Rational RATIO_16_9 = new Rational(16, 9);

    /**
     * 9/16 aspect ratio.
     */
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Returns whether a supported size match target aspect ratio.
     */
    public static boolean isAspectRatioMatch(Rational ratioToMatch,
            Size supportedSize) {
        // Sizes with a smaller area only match on an exact ratio.
        Size minSizeForAspectRatioComparison = SizeUtil.RESOLUTION_VGA;
        // A null target ratio never matches any size.
        if (ratioToMatch == null) {
            return false;
        }

        // Rational reduces to lowest terms, so 1920x1080 compares equal to 16/9 here.
        Rational supportedSizeRatio = new Rational(supportedSize.getWidth(),
                supportedSize.getHeight());
        if (ratioToMatch.equals(supportedSizeRatio)) {
            return true;
        }

        // Validate when the supportedSize large enough.
        if ((supportedSize.getWidth() * supportedSize.getHeight())
                < (minSizeForAspectRatioComparison.getWidth()
                * minSizeForAspectRatioComparison.getHeight())) {
            return false;
        }

        int quirkWidth = supportedSize.getWidth();
        int quirkHeight = supportedSize.getHeight();

        Rational inverseRatioToMatch = new Rational(ratioToMatch.getDenominator(),
                ratioToMatch.getNumerator());

        // With both sides multiples of 16, either side may carry up to 16 rows of padding. For
        // 1920x1088 at 16/9: 1072 * 16 / 9 = 1905.8, inside (1904, 1936), so it matches.
        if (quirkWidth % 16 == 0 && quirkHeight % 16 == 0) {
            if (isWithinRatioRange(Math.max(0, quirkHeight - 16), quirkWidth, ratioToMatch) ||
                    isWithinRatioRange(Math.max(0, quirkWidth - 16), quirkHeight,
                            inverseRatioToMatch)) {
                return true;
            }

        } else if (quirkWidth % 16 == 0) {
            // Only the width is 16-aligned, so the width is derived from the unpadded height.
            return isWithinRatioRange(quirkHeight, quirkWidth, ratioToMatch);

        } else if (quirkHeight % 16 == 0) {
            // Only the height is 16-aligned, so the roles swap and the inverse ratio is used.
            return isWithinRatioRange(quirkWidth, quirkHeight, inverseRatioToMatch);
        }

        // Reached when neither side is 16-aligned, or when both are but neither check passed.
        return false;
    }

    /**
     * Width must be a multiple of 16, or the precondition fails. The bounds are exclusive: height
     * 1080 at 16/9 gives 1920, inside (1904, 1936).
     */
    public static boolean isWithinRatioRange(int height, int width, Rational ratio) {
        Preconditions.checkArgument(width % 16 == 0);

        // The width might not be exactly right.
        // So check if (height x ratio.numerator)/ratio.denominator is within (width-16, width+16)
        double calculatedWidth = (double) (ratio.getNumerator() * height) / ratio.getDenominator();
        int widthLowerBound = Math.max(0, width - 16);
        int widthUpperBound = width + 16;
        return (calculatedWidth > widthLowerBound) && (calculatedWidth < widthUpperBound);
    }
}

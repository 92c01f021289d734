/*
 * Payment helpers for the checkout: fee calculators, redirect and query-string parsers, a
 * device-info string and two image loaders. Both fee methods build a convenience charge and an
 * endpoint charge, each fixed or a percentage of the request amount. Each charge is rounded up to
 * the cent with roundUpToCents, may have tax added under one shared GST type, and is rounded up
 * again. calculateTotalWithFees adds the charges to the amount unless fee forwarding is off;
 * calculateFeeTotal returns the charges alone. The other methods stand apart from the fee code and
 * from each other.
 */
package com.bridelia.gateway.android.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.BrideLiaGateway;
import com.bridelia.gateway.android.sdk.SdkColor;
import com.bridelia.gateway.android.sdk.SdkId;
import com.bridelia.gateway.android.sdk.customcomponents.SatoshiBoldTextView;
import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.bridelia.gateway.android.sdk.models.FeeList;
import com.bridelia.gateway.android.sdk.models.PaymentDetailsModel;
import com.bridelia.gateway.android.sdk.models.TransactionResponsesModel;
import com.squareup.picasso.a0;
import com.squareup.picasso.w;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.functions.d;
import kotlin.text.StringsKt;

/**
 * Utility methods for payment processing.
 */
public final class PaymentUtils {

    public static final int ZERO = 0;

    /**
     * Prefix patterns per card network as labelled. Each sets a minimum digit count rather than a
     * full length, so a partial number matches: "4123456" (a 4 then six digits) fits the first
     * pattern, but "412345" does not.
     */
    private static final List<String> REGEX_CREDIT_CARD = Arrays.asList(
        // Visa
        "^4[0-9]{6,}$",
        // MasterCard
        "^5[1-5][0-9]{5,}$",
        // American Express
        "^3[47][0-9]{5,}$",
        // Diners Club
        "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$",
        // Discover
        "^6(?:011|5[0-9]{2})[0-9]{3,}$",
        // JCB
        "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$"
    );

    /**
     * Calculate total with fees.
     */
    public static BigDecimal calculateTotalWithFees(
            FeeList feeList, PaymentDetailsModel paymentDetailsProps, ActiveMapping activeMapping) {

        // Compared case-insensitively, so "no" also skips every fee step and returns only the
        // amount.
        if (StringsKt.equals(activeMapping.getFeeForward(), "No", true)) {
            // Total = Amount (no fees)
            return new BigDecimal(paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null);
        }

        // Total = Amount + Fee
        BigDecimal total = new BigDecimal("0.0");
        BigDecimal convChargeWithGst = new BigDecimal("0.0");
        BigDecimal endPointChargeWithGst = new BigDecimal("0.0");

        BigDecimal convCharge = new BigDecimal("0.0");
        // A charge type other than fixed or percentage leaves this charge at zero.
        if (StringsKt.equals(feeList.getConvchargesType(), "fixed", true)) {
            convCharge = total.add(new BigDecimal(String.valueOf(feeList.getConvcharges())));
        } else if (StringsKt.equals(feeList.getConvchargesType(), "percentage", true)) {
            // For example, amount 500 at rate 2 gives 500 × 2 / 100 = 10. String.valueOf keeps the
            // double's short decimal text rather than its binary expansion. A quotient by 100
            // always terminates, so the divide with no MathContext cannot throw.
            convCharge = new BigDecimal(String.valueOf((paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null).doubleValue()))
                    .multiply(new BigDecimal(String.valueOf(feeList.getConvcharges())))
                    .divide(new BigDecimal("100"));
        }
        convCharge.toString();

        // The charge is rounded up before tax is taken on it, e.g. 10.001 becomes 10.01.
        convCharge = roundUpToCents(convCharge);
        convCharge.toString();

        convChargeWithGst = new BigDecimal("0.0");
        // Tax needs both the flag and a fixed or percentage GST type, or it stays zero. In the
        // percentage case this variable holds the tax alone, e.g. 18 percent of 10 is 1.8.
        if (feeList.isTaxApplicableConvcharges()) {
            if (StringsKt.equals(feeList.getGstType(), "fixed", true)) {
                convChargeWithGst = convChargeWithGst.add(convCharge).add(new BigDecimal(String.valueOf(feeList.getGst())));
            } else if (StringsKt.equals(feeList.getGstType(), "percentage", true)) {
                convChargeWithGst = convCharge
                        .multiply(new BigDecimal(String.valueOf(feeList.getGst())))
                        .divide(new BigDecimal("100"));
            }
        }

        // Base plus tax, rounded up again: 10 + 1.8 = 11.8.
        convChargeWithGst = convCharge.add(convChargeWithGst);
        convChargeWithGst.toString();
        convChargeWithGst = roundUpToCents(convChargeWithGst);
        convChargeWithGst.toString();

        // Endpoint charges
        endPointChargeWithGst = new BigDecimal("0.0");
        // The endpoint charge follows the same scheme, e.g. 1 percent of 500 gives 5.
        if (StringsKt.equals(feeList.getEndPointchargesTypes(), "fixed", true)) {
            endPointChargeWithGst = new BigDecimal(String.valueOf(feeList.getEndPointcharge()));
        } else if (StringsKt.equals(feeList.getEndPointchargesTypes(), "percentage", true)) {
            endPointChargeWithGst = new BigDecimal(String.valueOf((paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null).doubleValue()))
                    .multiply(new BigDecimal(String.valueOf(feeList.getEndPointcharge())))
                    .divide(new BigDecimal("100"));
        }
        endPointChargeWithGst.toString();

        endPointChargeWithGst = roundUpToCents(endPointChargeWithGst);
        endPointChargeWithGst.toString();

        // Tax is kept in its own variable so the base stays available for the sum below; 18
        // percent of 5 is 0.9, giving 5.9 after the addition and rounding.
        BigDecimal endPointGstTemp = new BigDecimal("0.0");
        if (feeList.isTaxApplicableEndpointcharges()) {
            if (StringsKt.equals(feeList.getGstType(), "fixed", true)) {
                endPointGstTemp = endPointChargeWithGst.add(new BigDecimal(String.valueOf(feeList.getGst())));
            } else if (StringsKt.equals(feeList.getGstType(), "percentage", true)) {
                endPointGstTemp = endPointChargeWithGst
                        .multiply(new BigDecimal(String.valueOf(feeList.getGst())))
                        .divide(new BigDecimal("100"));
            }
        }

        endPointChargeWithGst = endPointChargeWithGst.add(endPointGstTemp);
        endPointChargeWithGst.toString();

        endPointChargeWithGst = roundUpToCents(endPointChargeWithGst);
        endPointChargeWithGst.toString();

        // The round-off flag must be exactly true; null or false takes the exact sum. When it is
        // set, the sum is raised to the next whole unit through a double, e.g. 500 + 11.8 + 5.9 =
        // 517.7 becomes 518.0, a BigDecimal of scale 1.
        if (paymentDetailsProps != null && Intrinsics.areEqual(paymentDetailsProps.getRoundOffFlag(), true)) {
            Math.ceil(
                    new BigDecimal(String.valueOf(paymentDetailsProps.getRequestAmount().doubleValue()))
                            .add(convChargeWithGst)
                            .add(endPointChargeWithGst)
                            .doubleValue()
            );
            return new BigDecimal(
                    String.valueOf(Math.ceil(
                            new BigDecimal(String.valueOf(paymentDetailsProps.getRequestAmount().doubleValue()))
                                    .add(convChargeWithGst)
                                    .add(endPointChargeWithGst)
                                    .doubleValue()
                    ))
            );
        } else {
            Objects.toString(
                    new BigDecimal(String.valueOf((paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null).doubleValue()))
                            .add(convChargeWithGst)
                            .add(endPointChargeWithGst)
            );
        }

        // Without round-off the result is the amount plus both rounded charges, 517.7 in the
        // example above.
        total = new BigDecimal(String.valueOf(paymentDetailsProps.getRequestAmount().doubleValue()))
                .add(convChargeWithGst)
                .add(endPointChargeWithGst);

        return total;
    }

    /**
     * Calculate fee total.
     */
    public static BigDecimal calculateFeeTotal(FeeList feeList, PaymentDetailsModel paymentDetailsProps) {

        // Follows the same charge steps as calculateTotalWithFees, but with no fee-forward check,
        // no whole-unit round-off and no request amount in the result.
        BigDecimal convCharge = new BigDecimal("0.0");
        BigDecimal convChargeWithGst = new BigDecimal("0.0");
        BigDecimal endPointCharge = new BigDecimal("0.0");
        BigDecimal endPointChargeWithGst = new BigDecimal("0.0");
        BigDecimal total = new BigDecimal("0.0");

        if (StringsKt.equals(feeList.getConvchargesType(), "fixed", true)) {
            convCharge = new BigDecimal(String.valueOf(feeList.getConvcharges()));
        } else if (StringsKt.equals(feeList.getConvchargesType(), "percentage", true)) {
            convCharge = new BigDecimal(String.valueOf((paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null).doubleValue()))
                    .multiply(new BigDecimal(String.valueOf(feeList.getConvcharges())))
                    .divide(new BigDecimal("100.0"));
        }

        convCharge = roundUpToCents(convCharge);

        convChargeWithGst = new BigDecimal("0.0");
        if (feeList.isTaxApplicableConvcharges()) {
            if (StringsKt.equals(feeList.getGstType(), "fixed", true)) {
                convChargeWithGst = convCharge.add(new BigDecimal(String.valueOf(feeList.getGst())));
            } else if (StringsKt.equals(feeList.getGstType(), "percentage", true)) {
                convChargeWithGst = convCharge
                        .multiply(new BigDecimal(String.valueOf(feeList.getGst())))
                        .divide(new BigDecimal("100.0"));
            }
        }

        convChargeWithGst = convCharge.add(convChargeWithGst);
        convChargeWithGst = roundUpToCents(convChargeWithGst);

        // Endpoint charges
        endPointCharge = new BigDecimal("0.0");
        if (StringsKt.equals(feeList.getEndPointchargesTypes(), "fixed", true)) {
            endPointCharge = new BigDecimal(String.valueOf(feeList.getEndPointcharge()));
        } else if (StringsKt.equals(feeList.getEndPointchargesTypes(), "percentage", true)) {
            endPointCharge = new BigDecimal(String.valueOf((paymentDetailsProps != null ? paymentDetailsProps.getRequestAmount() : null).doubleValue()))
                    .multiply(new BigDecimal(String.valueOf(feeList.getEndPointcharge())))
                    .divide(new BigDecimal("100.0"));
        }

        endPointCharge = roundUpToCents(endPointCharge);

        endPointChargeWithGst = new BigDecimal("0.0");
        if (feeList.isTaxApplicableEndpointcharges()) {
            if (StringsKt.equals(feeList.getGstType(), "fixed", true)) {
                endPointChargeWithGst = endPointCharge.add(new BigDecimal(String.valueOf(feeList.getGst())));
            } else if (StringsKt.equals(feeList.getGstType(), "percentage", true)) {
                endPointChargeWithGst = endPointCharge
                        .multiply(new BigDecimal(String.valueOf(feeList.getGst())))
                        .divide(new BigDecimal("100.0"));
            }
        }

        endPointChargeWithGst = endPointCharge.add(endPointChargeWithGst);
        endPointChargeWithGst = roundUpToCents(endPointChargeWithGst);

        // Only the two taxed charges are summed, e.g. 11.8 + 5.9 = 17.7; with no matching charge
        // types the result is zero.
        total = convChargeWithGst.add(endPointChargeWithGst);
        return total;
    }

    /**
     * Parse redirect response.
     */
    public static void parseRedirectResponse(String responseURL, String restUrl, String color, String transactionID,
            d callback) {
        // The check is case-sensitive, and if restUrl is absent the callback is never called.
        if (StringsKt.contains(responseURL, restUrl, false)) {
            // A limit of 2 keeps everything after the first restUrl, and index 1 exists because of
            // the check above. For example, restUrl "status=" and responseURL
            // "a?status=OK%2BX:9&id=1" leave "OK%2BX:9&id=1", whose first &-segment is "OK%2BX:9".
            String outData = (String) StringsKt.split(responseURL, new String[]{restUrl}, false, 2).toArray(new String[0])[1];
            String[] splitData = (String[]) StringsKt.split(outData, new String[]{"&"}, false, 0).toArray(new String[0]);
            String out = splitData[0];
            System.out.println((Object) out);
            // Only the upper-case escape %2B is decoded, giving "OK+X:9"; other escapes stay as
            // they are.
            String out1 = new kotlin.text.Regex("%2B")
                    .replace(out, "+");
            // Keeps the text before the first colon, "OK+X", which the callback receives along
            // with color and transactionID unchanged.
            if (StringsKt.contains(out1, ":", false)) {
                out1 = (String) StringsKt.split(out1, new String[]{":"}, false, 0).get(0);
            }
            callback.invoke(out1, color, transactionID);
        }
    }

    /**
     * Parse transaction response.
     */
    public static TransactionResponsesModel parseTransactionResponse(String resp) {
        // Turns a query string into a flat JSON object, e.g. "a=1&b=2" becomes {"a":"1","b":"2"}.
        // Values are not URL-decoded, and all of them reach Gson as strings.
        String response = resp != null ? StringsKt.replace(StringsKt.replace(resp, "=", "\":\"", false), "&", "\",\"", false) : null;
        String json = "{\"" + response + "\"}";
        return (TransactionResponsesModel) new Gson().fromJson(json, TransactionResponsesModel.class);
    }

    /**
     * Get device info.
     */
    public static String getDeviceInfo() {
        try {
            int scrnWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int scrnHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            TimeZone tz = TimeZone.getDefault();
            Date date = new Date();
            // Offset in hours times 100, with daylight saving included: UTC+5:30 is 19,800,000 ms,
            // or 5.5 hours, giving 550. The int cast below drops any fraction.
            double gmtOffset = (double) (tz.getOffset(date.getTime())) / (60 * 60 * 1000) * 100;
            String language = Locale.getDefault().toLanguageTag();
            // Layout is language|32|height|width|offset, e.g. "en-GB|32|2400|1080|0".
            String userAgentBrowserValue = StringsKt.replace(language, "_", "-", false) + "|32|" + scrnHeight + "|"
                    + scrnWidth + "|" + (int) gmtOffset;
            return userAgentBrowserValue;
        } catch (Exception ex) {
            // Any exception yields this fixed string in the same layout.
            String userAgentBrowserValue = "en-US|24|" + "728" + "|"
                    + "1366" + "|" + "-330";
            return userAgentBrowserValue;
        }
    }

    /**
     * Load cached image.
     */
    public static boolean loadCachedImage(Context ctx, ImageView view, String imageName) {
        // Without the global flag on BrideLiaGateway the method returns false and leaves the view
        // alone.
        if (BrideLiaGateway.dynamicImageLoadingEnabled) {
            File filesDir = ctx.getFilesDir();
            File file = new File((filesDir != null ? filesDir.getAbsoluteFile() : null) + File.separator + imageName + ".png");
            file.getAbsolutePath();
            // The result depends only on whether <imageName>.png exists in the private files
            // directory. The view gets whatever decodeFile returns, which is null for an
            // undecodable file.
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Rounds up to two decimals through a double: multiply by 100, take the ceiling, divide by
     * 100, e.g. 1.231 → 123.1 → 124 → 1.24. Negative values move toward zero (-1.239 → -1.23), and
     * whole results carry scale 1, as in 10.0.
     */
    public static BigDecimal roundUpToCents(BigDecimal value) {
        return new BigDecimal(
                String.valueOf(Math.ceil(value.doubleValue() * 100) / 100)
        );
    }

    /**
     * Load merchant logo.
     */
    public static void loadMerchantLogo(Context context, View view, PaymentDetailsModel paymentDetailsModel) {
        // Returns at once when the view or its context is null. Any later exception, such as a
        // failed cast of a found view, is swallowed and keeps any changes already made.
        try {
            if ((view != null ? view.getContext() : null) == null) {
                return;
            }
            a0 picasso = new w(view != null ? view.getContext() : null).a();

            // Acts only when the client-logo flag is exactly true; otherwise both views are left
            // unchanged.
            if (paymentDetailsModel != null && Intrinsics.areEqual(paymentDetailsModel.isClientLogoFlag(), true)) {
                if (view != null) {
                    ImageView imageview = (ImageView) view.findViewById(SdkId.merchant_name_initials_image);
                    if (imageview != null) {
                        imageview.setVisibility(View.VISIBLE);
                        // The logo is loaded into the now-visible image view, which gets
                        // bridelia_background_white as its background only when a context is
                        // passed.
                        picasso.d(paymentDetailsModel.getClientLogo()).a(imageview);
                        if (context != null) {
                            imageview.setBackgroundColor(
                                    ContextCompat.getColor(context, SdkColor.bridelia_background_white)
                            );
                        }
                    }
                }
                if (view != null) {
                    SatoshiBoldTextView name = (SatoshiBoldTextView) view.findViewById(SdkId.merchant_name_initials);
                    if (name != null) {
                        // INVISIBLE keeps the initials text's space in the layout, unlike GONE.
                        name.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } catch (Exception ex) {
            // ignored
        }
    }
}

/*
 * Carries a url and its request and response codes through a Parcel; its setter adjusts the
 * sdk_platform query value before storing the url.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Payu.PayuUtils;

public final class UrlParams implements Parcelable {
    public static final Parcelable.Creator<UrlParams> CREATOR = new ModelCreator(7);
    public String url;
    public int requestCode;
    public int responseCode;

    public final String getUrl() {
        return this.url;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    // Rewrites the first sdk_platform parameter unless the url already mentions coresdk.
    public final void setUrl(String url) {
        String updatedUrl = url;
        // url must be non-null. For "a=1&sdk_platform=x", the split gives "a=1" and
        // "sdk_platform=x"; the second one matches, "x" is passed to PayuUtils.updateSdkPlatform,
        // and that parameter text is replaced with sdk_platform= followed by the result.
        if (!updatedUrl.contains("coresdk")) {
            for (String param : updatedUrl.split("&")) {
                if (param.contains("sdk_platform") && !param.contains("coresdk")) {
                    String add_sdk_Platform = PayuUtils.updateSdkPlatform(param.split("=")[1]);
                    // String.replace swaps every occurrence of the matched parameter text, while
                    // the break stops the search after the first matching parameter.
                    updatedUrl = updatedUrl.replace(param, "sdk_platform".concat("=").concat(add_sdk_Platform));
                    break;
                }
            }
        }
        this.url = updatedUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.responseCode);
    }
}

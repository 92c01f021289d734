/*
 * Thin static wrappers that read a context's attribution tag or derive a context carrying a new
 * tag.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;

public abstract class AttributionUtils {

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context createAttributionContext(Context context,
            String tag) {
        return context.createAttributionContext(tag);
    }
}

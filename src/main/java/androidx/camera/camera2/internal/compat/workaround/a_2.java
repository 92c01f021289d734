/*
 * Derives two boolean flags from device quirks, with the constructor's mode choosing which quirks
 * decide them. Mode 1 fills a from AutoFlashUnderExposedQuirk and always leaves b_2 false. Mode 2
 * fills a from the CaptureIntentPreviewQuirk entries and b_2 from
 * ImageCaptureFailedForVideoSnapshotQuirk. Any other mode uses the two auto-flash image-capture
 * quirks. The other constructors set the flags directly or leave them at their defaults.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.n;
import androidx.camera.core.impl.r1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class a_2 {
    public boolean a;
    public boolean b_2;

    /**
     * Sets both flags as given, with no quirk lookup.
     */
    public a_2(boolean firstFlag, boolean secondFlag) {
        this.a = firstFlag;
        this.b_2 = secondFlag;
    }

    // The mode selects which quirks decide the two flags.
    public a_2(int mode, n quirks) {
        // Starts false, so each branch only has to raise it when its quirk is present.
        boolean found = false;
        if (mode != 1) {
            if (mode != 2) {
                this.a = quirks.c(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike every other check here, this one reads a static quirk set rather than the
                // quirks argument.
                if (androidx.camera.camera2.internal.compat.quirk.b.a.d(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null) {
                    found = true;
                }
                this.b_2 = found;
                return;
            }
            ArrayList arrayList = new ArrayList();
            // Scans the raw entries and keeps those assignable to CaptureIntentPreviewQuirk, so
            // subclasses count too.
            for (r1 quirk : (List<r1>) quirks.a) {
                if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                    arrayList.add(quirk);
                }
            }
            // Stops at the first kept quirk whose a() returns true; with no matches, found stays
            // false.
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((CaptureIntentPreviewQuirk) it.next()).a()) {
                    found = true;
                    break;
                }
            }
            this.a = found;
            this.b_2 = quirks.c(ImageCaptureFailedForVideoSnapshotQuirk.class);
            return;
        }
        this.b_2 = false;
        if (quirks.d(AutoFlashUnderExposedQuirk.class) != null) {
            found = true;
        }
        this.a = found;
    }

    /**
     * Both flags keep Java's default of false.
     */
    public a_2() {
    }
}

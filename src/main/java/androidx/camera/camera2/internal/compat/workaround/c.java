/*
 * Reads three quirk flags once at construction. If any of them is set, a() calls a() on every
 * element of a list and then passes a fixed label to a helper.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.n;
import androidx.camera.core.impl.u0;

import java.util.Iterator;
import java.util.List;

public final class c {
    public final boolean a;
    public final boolean b_2;
    public final boolean c;

    /**
     * The first flag comes from the second argument, the other two from the first.
     */
    public c(n sessionCloseQuirks, n surfaceCloseQuirks) {
        this.a = surfaceCloseQuirks.c(TextureViewIsClosedQuirk.class);
        this.b_2 = sessionCloseQuirks.c(PreviewOrientationIncorrectQuirk.class);
        this.c = sessionCloseQuirks.c(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public final void a(List list) {
        // A null list, or all three flags false, makes this a no-op.
        if ((this.a || this.b_2 || this.c) && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((u0) it.next()).a();
            }
            com.facebook.drawee.backends.pipeline.b.E("ForceCloseDeferrableSurface");
        }
    }
}

package androidx.camera.view.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.cache.common.g;
import com.pdfview.subsamplincscaleimageview.l;
import com.swmansion.gesturehandler.core.z;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.b;

import uk.co.senab.photoview.f;

/**
 * One gesture listener shared by several unrelated targets; the mode in a picks which cast of b
 * each callback uses, so a and the target's type must always match.
 */
public final class a_2 extends GestureDetector.SimpleOnGestureListener {
    // Selects which kind of target b is and how its gestures are handled.
    public int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.a) {
            case 0:
                // Only touches the handler and the tap coordinates, then consumes the double tap.
                g handler = (g) this.b;
                e.getX();
                handler.getClass();
                e.getY();
                handler.getClass();
                return true;
            case 1:
            case 2:
            default:
                return super.onDoubleTap(e);
            case 3:
                return super.onDoubleTap(e);
            case 4:
                ((z) this.b).m = e.getX();
                ((z) this.b).n = e.getY();
                ((z) this.b).o = 1;
                return true;
            case 5:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.b;
                float targetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = e.getX();
                float y = e.getY();
                // The double-tap zoom never goes past the view's maximum scale.
                if (targetScale > gestureCropImageView.getMaxScale()) {
                    targetScale = gestureCropImageView.getMaxScale();
                }
                float currentScale = gestureCropImageView.getCurrentScale();
                // The animation runnable is kept in y as well as posted, and it is built to move
                // from the current scale by the difference, for example from 1.0 toward 3.0 it
                // adds 2.0.
                gestureCropImageView.post(gestureCropImageView.y = new b(gestureCropImageView, currentScale, targetScale - currentScale, x, y));
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent e) {
        switch (this.a) {
            case 5:
            default:
                super.onLongPress(e);
                return;
            case 6:
                // The static flag is read and nothing else is done, so a long press has no effect
                // here.
                f owner = (f) this.b;
                boolean flag = f.r;
                owner.getClass();
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (this.a) {
            // Returning true for modes 1 and 2 consumes the tap-up, so the detector treats the tap
            // as handled.
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return super.onSingleTapUp(e);
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (this.a != 5) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        ((GestureCropImageView) this.b).d(-distanceX, -distanceY);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.a) {
            case 4:
            default:
                return super.onSingleTapConfirmed(e);
            case 5:
                return super.onSingleTapConfirmed(e);
            case 3:
                ((l) this.b).performClick();
                return true;
        }
    }

    /**
     * Shortcut for crop views, which always use mode 5.
     */
    public a_2(GestureCropImageView gestureCropImageView) {
        this(gestureCropImageView, 5);
    }
}

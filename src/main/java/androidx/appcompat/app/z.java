package androidx.appcompat.app;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}

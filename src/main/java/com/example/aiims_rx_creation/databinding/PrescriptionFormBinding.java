package com.example.aiims_rx_creation.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.aiims_rx_creation.util.FullLengthListView;
import com.payu.assetprovider.svgHandler.x;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.d0;
import kotlin.reflect.jvm.internal.impl.descriptors.j0;
import kotlin.reflect.jvm.internal.impl.protobuf.j;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.k;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.l;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.n;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.s;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t;
import kotlin.reflect.jvm.internal.impl.storage.u;
import kotlin.reflect.jvm.internal.impl.types.checker.m;
import kotlin.reflect.jvm.internal.impl.types.checker.o;
import kotlin.reflect.jvm.internal.impl.types.q;

/**
 * Holds views or values under Object-typed fields, so callers must cast to the type that the
 * constructor used actually stored.
 */
public final class PrescriptionFormBinding {

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object backButton;

    @NonNull
    public final Object closeButton;

    @NonNull
    public final Object listView;

    @NonNull
    public final Object frameLayout;

    @NonNull
    public final Object titleText;

    @NonNull
    public final Object subtitleText;

    @NonNull
    public final Object headerText;

    @NonNull
    public final Object labelText;

    @NonNull
    public final Object actionButton;

    @NonNull
    public final Object countText;

    @NonNull
    public final Object nameText;

    @NonNull
    public final Object leftPanel;

    @NonNull
    public final Object rightPanel;

    @NonNull
    public final Object footerLayout;

    @NonNull
    public final Object cardView;

    @NonNull
    public final Object leftBar;

    @NonNull
    public final Object bottomBar;

    @NonNull
    public final Object submitButton;

    @NonNull
    public final Object imageView;

    /**
     * Stores each given view unchanged; the argument order differs from the field order, so
     * swapping two same-typed arguments compiles but binds the wrong view.
     */
    public PrescriptionFormBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageButton backButton,
                                    @NonNull FullLengthListView listView,
                                    @NonNull ImageButton closeButton,
                                    @NonNull FrameLayout frameLayout,
                                    @NonNull TextView titleText,
                                    @NonNull ConstraintLayout leftPanel,
                                    @NonNull ConstraintLayout rightPanel,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView headerText,
                                    @NonNull CardView cardView,
                                    @NonNull TextView labelText,
                                    @NonNull LinearLayout leftBar,
                                    @NonNull LinearLayout bottomBar,
                                    @NonNull TextView actionButton,
                                    @NonNull Button submitButton,
                                    @NonNull TextView countText,
                                    @NonNull ImageView imageView,
                                    @NonNull TextView nameText,
                                    @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.listView = listView;
        this.closeButton = closeButton;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.cardView = cardView;
        this.labelText = labelText;
        this.leftBar = leftBar;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.submitButton = submitButton;
        this.countText = countText;
        this.imageView = imageView;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
    }

    // Bits set in defaultsMask replace the matching arguments with their default values.
    public PrescriptionFormBinding(@NonNull u rootView,
                                    @NonNull d0 backButton,
                                    @NonNull kotlin.reflect.jvm.internal.impl.serialization.deserialization.i listView,
                                    @NonNull kotlin.reflect.jvm.internal.impl.serialization.deserialization.c frameLayout,
                                    @NonNull j0 titleText,
                                    @NonNull s headerText,
                                    @NonNull t actionButton,
                                    @NonNull Iterable countText,
                                    @NonNull x nameText,
                                    kotlin.reflect.jvm.internal.impl.descriptors.deserialization.b cardView,
                                    kotlin.reflect.jvm.internal.impl.descriptors.deserialization.e imageView,
                                    @NonNull j leftPanel,
                                    o rightPanel,
                                    List footerLayout,
                                    int defaultsMask) {
        // closeButton, subtitleText, labelText and leftPanel always take fixed values here,
        // whatever arguments or mask bits are passed.
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = n.b;
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = n.d;
        this.headerText = headerText;
        this.labelText = kotlin.reflect.jvm.internal.impl.incremental.components.b.a;
        this.actionButton = actionButton;
        this.countText = countText;
        this.nameText = nameText;
        this.leftPanel = l.a;
        // Bit 0x2000 picks the fixed default; otherwise the cardView argument is stored under
        // rightPanel, not under cardView.
        this.rightPanel = (defaultsMask & 0x2000) != 0
                ? kotlin.reflect.jvm.internal.impl.descriptors.deserialization.a_2.a : cardView;
        // Bit 0x4000 works the same way for footerLayout, falling back to the imageView argument.
        this.footerLayout = (defaultsMask & 0x4000) != 0
                ? kotlin.reflect.jvm.internal.impl.descriptors.deserialization.a_2.b : imageView;
        // The leftPanel argument ends up in cardView; parameter names do not match the fields they
        // fill.
        this.cardView = leftPanel;
        // Bit 0x10000 replaces the rightPanel argument with m.b; the getClass call on n.b only
        // forces a null check before that.
        if ((defaultsMask & 0x10000) != 0) {
            kotlin.reflect.jvm.internal.impl.types.checker.n.b.getClass();
            this.leftBar = m.b;
        } else {
            this.leftBar = rightPanel;
        }
        // Without bit 0x40000, bottomBar is null even though it is marked @NonNull.
        this.bottomBar = (defaultsMask & 0x40000) != 0
                ? kotlin.reflect.jvm.internal.impl.descriptors.deserialization.a_2.c : null;
        // Bit 0x80000 gives a one-element immutable list; otherwise the footerLayout list is kept
        // as passed.
        this.submitButton = (defaultsMask & 0x80000) != 0 ? Collections.singletonList(q.a) : footerLayout;
        // Built last, after every other field is set, because it receives this object under
        // construction.
        this.imageView = new k(this);
    }
}

package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.e;

import androidx.activity.result.l;
import androidx.appcompat.widget.p0;
import androidx.recyclerview.widget.d2;
import androidx.recyclerview.widget.e2;
import androidx.recyclerview.widget.j0;
import androidx.swiperefreshlayout.widget.j;
import androidx.versionedparcelable.ParcelImpl;

import com.airbnb.lottie.g;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.github.mikephil.charting.data.i;
import com.google.android.exoplayer2.drm.k;

/**
 * One creator serves many parcelable types, chosen by a. createFromParcel and newArray must use
 * the same mapping. Any value without its own case, including 20 and negative values, builds the
 * default type in both methods.
 */
public final class a_2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /**
     * Each case reads fields in exactly the order the matching writer wrote them. Reordering,
     * adding or dropping a read shifts every later read onto the wrong bytes.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        int kind = this.a;
        int index = 0;
        switch (kind) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
                if (description != null) {
                    // The int constructor leaves every slot null. The slots are used as builder
                    // fields and are cast positionally into the description constructor below.
                    d builder = new d(0);
                    builder.a = b.g(description);
                    builder.b_2 = b.i(description);
                    builder.c = b.h(description);
                    builder.d = b.c(description);
                    builder.e = b.e(description);
                    builder.f = b.f(description);
                    Bundle extras = b.d(description);
                    if (extras != null) {
                        // The class loader is set before any access, so parcelables nested in the
                        // extras can be resolved.
                        extras.setClassLoader(com.facebook.soloader.nativeloader.a_2.class.getClassLoader());
                        try {
                            // isEmpty forces the bundle to unparcel now. A bundle that cannot be
                            // read is dropped whole, rather than failing later when it is used.
                            extras.isEmpty();
                        } catch (BadParcelableException e) {
                            extras = null;
                        }
                    }
                    // The media uri travels inside the extras bundle under this key, so it can
                    // only be recovered when the extras survived unparcelling.
                    Uri uri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    Bundle descriptionExtras = null;
                    if (uri != null) {
                        // A bundle holding only the uri and the null-bundle flag (size 2) means
                        // the sender had no extras of its own, so descriptionExtras stays null.
                        // Otherwise both marker keys are stripped and the remaining extras are
                        // kept.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                            descriptionExtras = extras;
                        }
                    } else {
                        descriptionExtras = extras;
                    }
                    builder.h = descriptionExtras;
                    if (uri != null) {
                        builder.g = uri;
                    } else {
                        // With no uri in the extras, the media uri is taken from the framework
                        // description through c.a.
                        builder.g = c.a(description);
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat((String) builder.a, (CharSequence) builder.b_2, (CharSequence) builder.c, (CharSequence) builder.d, (Bitmap) builder.e, (Uri) builder.f, (Bundle) builder.h, (Uri) builder.g);
                    // The framework object that was read is kept on the result.
                    mediaDescriptionCompat.i = description;
                    return mediaDescriptionCompat;
                }
                // When the framework creator yields null, this creator returns null too.
                return null;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float, but the constructor takes them in the opposite
                // order.
                int readInt = parcel.readInt();
                float readFloat = parcel.readFloat();
                return new RatingCompat(readFloat, readInt);
            case 4:
                return new e(parcel);
            case 5:
                int code = parcel.readInt();
                Intent intent = null;
                // An int flag comes before the optional intent. Zero means no intent was written
                // and intent stays null.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new androidx.activity.result.a_2(intent, code);
            case 6:
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent senderIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstFlags = parcel.readInt();
                int secondFlags = parcel.readInt();
                return new l(intentSender, senderIntent, firstFlags, secondFlags);
            case 7:
                androidx.appcompat.widget.n appCompatState = new androidx.appcompat.widget.n();
                appCompatState.a = parcel.readInt();
                return appCompatState;
            case 8:
                // The extra field is read after the constructor call, so it follows whatever that
                // constructor consumed from the parcel. The same holds for the other
                // constructor-then-field cases.
                p0 widgetState = new p0(parcel);
                widgetState.a = parcel.readByte() != 0;
                return widgetState;
            case 9:
                androidx.core.widget.l coreWidgetState = new androidx.core.widget.l(parcel);
                coreWidgetState.a_3 = parcel.readInt();
                return coreWidgetState;
            case 10:
                j0 recyclerState = new j0();
                recyclerState.a = parcel.readInt();
                recyclerState.b = parcel.readInt();
                // Only 1 decodes as true. Any other int decodes as false.
                if (parcel.readInt() == 1) {
                    z = true;
                } else {
                    z = false;
                }
                recyclerState.c = z;
                return recyclerState;
            case 11:
                d2 spanItem = new d2();
                spanItem.a = parcel.readInt();
                spanItem.b = parcel.readInt();
                spanItem.d = parcel.readInt() == 1;
                // Each array is allocated and read only for a positive count, so for zero or a
                // negative count c keeps its default. readIntArray reads its own length prefix,
                // which must equal count.
                int count = parcel.readInt();
                if (count > 0) {
                    int[] ints = new int[count];
                    spanItem.c = ints;
                    parcel.readIntArray(ints);
                }
                return spanItem;
            case 12:
                e2 savedState = new e2();
                savedState.a = parcel.readInt();
                savedState.b = parcel.readInt();
                // Each count is stored even when it is zero or negative. Only a positive count
                // allocates an array and reads it.
                int firstCount = parcel.readInt();
                savedState.c = firstCount;
                if (firstCount > 0) {
                    int[] firstInts = new int[firstCount];
                    savedState.d = firstInts;
                    parcel.readIntArray(firstInts);
                }
                int secondCount = parcel.readInt();
                savedState.e = secondCount;
                if (secondCount > 0) {
                    int[] secondInts = new int[secondCount];
                    savedState.f = secondInts;
                    parcel.readIntArray(secondInts);
                }
                savedState.h = parcel.readInt() == 1;
                savedState.i = parcel.readInt() == 1;
                savedState.j = parcel.readInt() == 1;
                // The list is read last, with d2's class loader so its elements can be rebuilt.
                savedState.g = parcel.readArrayList(d2.class.getClassLoader());
                return savedState;
            case 13:
                return new j(parcel);
            case 14:
                return new ParcelImpl(parcel);
            case 15:
                g lottieState = new g(parcel);
                lottieState.a = parcel.readString();
                lottieState.c = parcel.readFloat();
                lottieState.d = parcel.readInt() == 1;
                lottieState.e = parcel.readString();
                lottieState.f = parcel.readInt();
                lottieState.g = parcel.readInt();
                return lottieState;
            case 16:
                // Fifty-four strings are read in fixed field order, and the writer must match it
                // one for one.
                PatientRecord patientRecord = new PatientRecord();
                patientRecord.firstValue = parcel.readString();
                patientRecord.secondValue = parcel.readString();
                patientRecord.thirdValue = parcel.readString();
                patientRecord.fourthValue = parcel.readString();
                patientRecord.fifthValue = parcel.readString();
                patientRecord.sixthValue = parcel.readString();
                patientRecord.seventhValue = parcel.readString();
                patientRecord.eighthValue = parcel.readString();
                patientRecord.ninthValue = parcel.readString();
                patientRecord.tenthValue = parcel.readString();
                patientRecord.eleventhValue = parcel.readString();
                patientRecord.twelfthValue = parcel.readString();
                patientRecord.thirteenthValue = parcel.readString();
                patientRecord.fourteenthValue = parcel.readString();
                patientRecord.fifteenthValue = parcel.readString();
                patientRecord.sixteenthValue = parcel.readString();
                patientRecord.seventeenthValue = parcel.readString();
                patientRecord.eighteenthValue = parcel.readString();
                patientRecord.nineteenthValue = parcel.readString();
                patientRecord.twentiethValue = parcel.readString();
                patientRecord.twentyFirstValue = parcel.readString();
                patientRecord.twentySecondValue = parcel.readString();
                patientRecord.twentyThirdValue = parcel.readString();
                patientRecord.twentyFourthValue = parcel.readString();
                patientRecord.twentyFifthValue = parcel.readString();
                patientRecord.twentySixthValue = parcel.readString();
                patientRecord.twentySeventhValue = parcel.readString();
                patientRecord.twentyEighthValue = parcel.readString();
                patientRecord.twentyNinthValue = parcel.readString();
                patientRecord.thirtiethValue = parcel.readString();
                patientRecord.thirtyFirstValue = parcel.readString();
                patientRecord.thirtySecondValue = parcel.readString();
                patientRecord.thirtyThirdValue = parcel.readString();
                patientRecord.thirtyFourthValue = parcel.readString();
                patientRecord.thirtyFifthValue = parcel.readString();
                patientRecord.thirtySixthValue = parcel.readString();
                patientRecord.thirtySeventhValue = parcel.readString();
                patientRecord.thirtyEighthValue = parcel.readString();
                patientRecord.thirtyNinthValue = parcel.readString();
                patientRecord.fortiethValue = parcel.readString();
                patientRecord.fortyFirstValue = parcel.readString();
                patientRecord.fortySecondValue = parcel.readString();
                patientRecord.fortyThirdValue = parcel.readString();
                patientRecord.fortyFourthValue = parcel.readString();
                patientRecord.fortyFifthValue = parcel.readString();
                patientRecord.fortySixthValue = parcel.readString();
                patientRecord.fortySeventhValue = parcel.readString();
                patientRecord.fortyEighthValue = parcel.readString();
                patientRecord.fortyNinthValue = parcel.readString();
                patientRecord.fiftiethValue = parcel.readString();
                patientRecord.fiftyFirstValue = parcel.readString();
                patientRecord.fiftySecondValue = parcel.readString();
                patientRecord.fiftyThirdValue = parcel.readString();
                patientRecord.fiftyFourthValue = parcel.readString();
                return patientRecord;
            case 17:
                // valueOf needs the exact constant name. An unknown name throws
                // IllegalArgumentException, and null throws NullPointerException.
                return com.giphy.sdk.ui.c.valueOf(parcel.readString());
            case 18:
                com.giphy.sdk.ui.themes.d themeType = com.giphy.sdk.ui.themes.d.valueOf(parcel.readString());
                int itemCount = parcel.readInt();
                // A negative itemCount throws NegativeArraySizeException here. Zero gives an empty
                // array, and the loop then reads no items.
                com.giphy.sdk.ui.c[] items = new com.giphy.sdk.ui.c[itemCount];
                while (index != itemCount) {
                    items[index] = com.giphy.sdk.ui.c.CREATOR.createFromParcel(parcel);
                    index++;
                }
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                RatingType rating = RatingType.valueOf(parcel.readString());
                RenditionType renditionType;
                // Each optional rendition type is an int flag followed by a name only when the
                // flag is non-zero. A zero flag means no string follows.
                if (parcel.readInt() != 0) {
                    renditionType = RenditionType.valueOf(parcel.readString());
                } else {
                    renditionType = null;
                }
                RenditionType secondRenditionType;
                if (parcel.readInt() != 0) {
                    secondRenditionType = RenditionType.valueOf(parcel.readString());
                } else {
                    secondRenditionType = null;
                }
                RenditionType thirdRenditionType = null;
                if (parcel.readInt() != 0) {
                    thirdRenditionType = RenditionType.valueOf(parcel.readString());
                }
                // Java evaluates arguments left to right, so the inline reads here run in argument
                // order. Moving an argument moves its read.
                return new com.giphy.sdk.ui.g(themeType, items, firstFlag, secondFlag, rating, renditionType, secondRenditionType, thirdRenditionType, parcel.readInt() != 0, parcel.readInt(), com.giphy.sdk.ui.c.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, com.giphy.sdk.ui.drawables.c.valueOf(parcel.readString()));
            case 19:
                i chartEntry = new i();
                chartEntry.a = 0.0f;
                chartEntry.b = null;
                chartEntry.c = 0.0f;
                // c is read before a. b is read only when the following flag is exactly 1 and
                // otherwise stays null.
                chartEntry.c = parcel.readFloat();
                chartEntry.a = parcel.readFloat();
                if (parcel.readInt() == 1) {
                    chartEntry.b = parcel.readParcelable(Object.class.getClassLoader());
                }
                return chartEntry;
            case 21:
                return new com.google.android.apps.nbu.paisa.inapp.aidl.d(parcel);
            case 22:
                return new com.google.android.exoplayer2.drm.l(parcel);
            case 23:
                return new k(parcel);
            case 24:
                return new com.google.android.exoplayer2.metadata.b(parcel);
            case 25:
                String text = parcel.readString();
                // A null string throws here, before the int is read. The constructor takes the
                // number first, although it is read second.
                text.getClass();
                int number = parcel.readInt();
                return new com.google.android.exoplayer2.metadata.dvbsi.a_2(number, text);
            case 26:
                return new com.google.android.exoplayer2.metadata.emsg.a_2(parcel);
            case 27:
                return new com.google.android.exoplayer2.metadata.flac.a_2(parcel);
            case 28:
                return new com.google.android.exoplayer2.metadata.flac.b(parcel);
            default:
                return new com.google.android.exoplayer2.metadata.icy.b(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This must return an array of the same type that createFromParcel builds for the same a.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new e[size];
            case 5:
                return new androidx.activity.result.a_2[size];
            case 6:
                return new l[size];
            case 7:
                return new androidx.appcompat.widget.n[size];
            case 8:
                return new p0[size];
            case 9:
                return new androidx.core.widget.l[size];
            case 10:
                return new j0[size];
            case 11:
                return new d2[size];
            case 12:
                return new e2[size];
            case 13:
                return new j[size];
            case 14:
                return new ParcelImpl[size];
            case 15:
                return new g[size];
            case 16:
                return new PatientRecord[size];
            case 17:
                return new com.giphy.sdk.ui.c[size];
            case 18:
                return new com.giphy.sdk.ui.g[size];
            case 19:
                return new i[size];
            case 21:
                return new com.google.android.apps.nbu.paisa.inapp.aidl.d[size];
            case 22:
                return new com.google.android.exoplayer2.drm.l[size];
            case 23:
                return new k[size];
            case 24:
                return new com.google.android.exoplayer2.metadata.b[size];
            case 25:
                return new com.google.android.exoplayer2.metadata.dvbsi.a_2[size];
            case 26:
                return new com.google.android.exoplayer2.metadata.emsg.a_2[size];
            case 27:
                return new com.google.android.exoplayer2.metadata.flac.a_2[size];
            case 28:
                return new com.google.android.exoplayer2.metadata.flac.b[size];
            default:
                return new com.google.android.exoplayer2.metadata.icy.b[size];
        }
    }
}

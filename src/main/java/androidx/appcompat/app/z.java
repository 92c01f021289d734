package androidx.appcompat.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.aiims_rx_creation.util.ResultListener;
import com.example.imeddeskchatbot.ChatAdapter;
import com.example.imeddeskchatbot.MediaPreparedListener;
import com.example.imeddeskchatbot.MessageViewHolder2;
import com.example.imeddeskchatbot.PlaybackCompletionListener;
import com.example.imeddeskchatbot.ResultCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.MyOrders.MonthlyTransactionsRequest;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.MyOrders.NetworkErrorListener;
import com.lanrano.aiimsgeneric.MyOrders.TransactionsResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The session store of the doctor, nurse and bio-medical-waste desks, which the optimizer placed
 * under this library-looking name (appcompat has no such public class). It keeps the desk login
 * in the app's private SharedPreferences: the login screens write salt, password, auth_token,
 * tokenExpiry, userId, role, userdisplayname and seatid straight into b_2; the getters below read
 * them back.
 */
public class z implements TokenCallback, ResultListener, ResultCallback,
        SmileRating.OnRatingSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    public static final String PREFS_NAME = "DeskSession";

    /** The SharedPreferences of the desk session; callers cast it. */
    public final Object b_2;

    /**
     * The optimizer also merged app callbacks into this class: a is their type code (-1 for the
     * session store) and b_2 their owner. 4: the chat answer's speech (b_2 the chat row's
     * androidx.browser.customtabs.f); 12: the free OPD slot booking once the token is there;
     * 14: the answer to feedback question 3; 16: the orders of the month chosen in My Orders once
     * the token is there; 17: the patient home's bottom navigation.
     */
    public final int a;

    public z(Context context) {
        this.a = -1;
        this.b_2 = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public z(Object owner, int type) {
        this.a = type;
        this.b_2 = owner;
    }

    @Override
    public void onSuccess(String token) {
        switch (a) {
            case 12: {
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) b_2;
                activity.fetchHospitalSlots(activity.appointmentDetails.crNo, AppConstants.HOSPITAL_CODE, "1", "Mobile Payment Gateway", "1");
                return;
            }
            case 16: {
                MyOrdersActivity activity = (MyOrdersActivity) b_2;
                String crNo = activity.helper.getCrNo();
                activity.allOrders.clear();
                VolleySingleton.getInstance(activity).addToRequestQueue(new MonthlyTransactionsRequest(AppConstants.TRANSACTIONS_URL,
                        new TransactionsResponseListener(activity, crNo, AppConstants.HOSPITAL_CODE, 1),
                        new NetworkErrorListener(activity, 1), crNo, AppConstants.HOSPITAL_CODE,
                        activity.initialMonth + 1, activity.initialYear, token));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        switch (a) {
            case 4:
                speechFailed(error);
                return;
            case 12:
                ((OPDAppointmentSlotSelectionActivity) b_2).progressCard.setVisibility(View.GONE);
                return;
            case 16:
                ((MyOrdersActivity) b_2).showProgress(false);
                return;
            default:
                return;
        }
    }

    /** Type 4: the speech of the answer ("audio", Base64) is played from the app's cache. */
    @Override
    public void onResponse(JSONObject response) {
        androidx.browser.customtabs.f playback = (androidx.browser.customtabs.f) b_2;
        ChatAdapter adapter = (ChatAdapter) playback.f;
        try {
            File audio = new File(adapter.context.getCacheDir(), "tts_answer.mp3");
            try (FileOutputStream out = new FileOutputStream(audio)) {
                out.write(Base64.decode(response.getString("audio"), Base64.DEFAULT));
            }
            MediaPlayer player = adapter.mediaPlayer;
            player.setDataSource(audio.getAbsolutePath());
            player.setOnPreparedListener(new MediaPreparedListener(this));
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
            player.prepareAsync();
        } catch (Exception e) {
            speechFailed(e.getMessage());
        }
        MessageViewHolder2 holder = (MessageViewHolder2) playback.c;
        holder.loader.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.VISIBLE);
    }

    /** The row shows its play button again and the shared player is free. */
    private void speechFailed(String error) {
        androidx.browser.customtabs.f playback = (androidx.browser.customtabs.f) b_2;
        ChatAdapter adapter = (ChatAdapter) playback.f;
        MessageViewHolder2 holder = (MessageViewHolder2) playback.c;
        holder.loader.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.VISIBLE);
        if (adapter.mediaPlayer != null) {
            adapter.mediaPlayer.release();
        }
        adapter.mediaPlayer = null;
        adapter.playingPosition = -1;
        Toast.makeText(adapter.context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRatingSelected(int rating, boolean reselected) {
        ((FeedbackActivity) b_2).answers.answer3 = String.valueOf(rating);
    }

    /** Type 17: the patient home's navigation has no menu of its own; a tap only selects. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return true;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) b_2;
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    /**
     * The hospital code of the desk.
     */
    public String y() {
        return get("staticHospitalCode");
    }

    public String getHospitalCode() {
        return y();
    }

    /**
     * The bearer token of the desk login.
     */
    public String C() {
        return get("auth_token");
    }

    /**
     * The logged-in user name.
     */
    public String E() {
        return get("username");
    }

    /**
     * The salt fetched before the login.
     */
    public String z() {
        return get("salt");
    }

    /**
     * The user's seat id.
     */
    public String B() {
        return get("seatid");
    }

    public String getSeatId() {
        return B();
    }

    /**
     * Saves the department the user chose.
     */
    public void I(String department) {
        put("department", department);
    }

    /**
     * Saves the CR number typed on the nurse desk.
     */
    public void H(String crNo) {
        put("crNo", crNo);
    }

    /**
     * The CR number saved with H.
     */
    public String x() {
        return get("crNo");
    }

    /**
     * Logout: forgets the whole desk session.
     */
    public void o() {
        prefs().edit().clear().commit();
    }
}

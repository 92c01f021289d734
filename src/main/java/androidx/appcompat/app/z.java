package androidx.appcompat.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session store of the doctor, nurse and bio-medical-waste desks, which the optimizer placed
 * under this library-looking name (appcompat has no such public class). It keeps the desk login
 * in the app's private SharedPreferences: the login screens write salt, password, auth_token,
 * tokenExpiry, userId, role, userdisplayname and seatid straight into b_2; the getters below read
 * them back.
 */
public class z {

    public static final String PREFS_NAME = "DeskSession";

    /** The SharedPreferences of the desk session; callers cast it. */
    public final Object b_2;

    public z(Context context) {
        this.b_2 = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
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

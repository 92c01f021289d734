/*
 * Handles two kinds of dashboard reply, chosen by action. Action 0 takes the string reply of the
 * user-details request and passes it twice through e0.p. It stores the user name, display name,
 * seat id, mobile number and user id in the session preferences and joins every unit code into
 * activity.unitCodes. If the stored "fcmTokenDoctor" differs from the token held here, it also
 * runs a SecurePreferences task. Any other action takes a JSON object reply and saves the token
 * under "fcmTokenDoctor", which is the value action 0 compares against next time.
 */
package com.example.aiims_rx_creation.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import app.util.text.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DashboardResponseListener implements Response.Listener {
    public final int action;
    public final DashboardActivity activity;
    /**
     * In action 0 this is compared with the stored "fcmTokenDoctor"; in the other branch it
     * becomes that stored value.
     */
    public final String token;

    public DashboardResponseListener(DashboardActivity activity, String token, int action) {
        this.action = action;
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onResponse(Object object) {
        int action = this.action;
        String token = this.token;
        DashboardActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    String response = (String) object;
                    int requestCode = DashboardActivity.REQUEST_CODE;
                    activity.setLoading(false);
                    try {
                        // The response is decoded twice before it is parsed
                        String decoded = kotlinx.coroutines.e0.p(activity.getApplicationContext(), response);
                        String json = kotlinx.coroutines.e0.p(activity.getApplicationContext(), decoded);
                        JSONObject jsonObject = new JSONObject(json);
                        String username = jsonObject.optString("username");
                        String displayName = jsonObject.optString("userdisplayname");
                        String seatId = jsonObject.optString("userseatid");
                        String mobileNo = jsonObject.optString("mobileNo");
                        String userId = jsonObject.optString("userId");
                        activity.sessionManager.setUsername(username);
                        // Each value gets its own editor and commit(), which writes synchronously,
                        // so every key is saved before the next one is written.
                        SharedPreferences.Editor editor = ((SharedPreferences) activity.sessionManager.preferences).edit();
                        editor.putString("userdisplayname", displayName);
                        editor.commit();
                        SharedPreferences.Editor seatEditor = ((SharedPreferences) activity.sessionManager.preferences).edit();
                        seatEditor.putString("seatid", seatId);
                        seatEditor.commit();
                        SharedPreferences.Editor mobileEditor = ((SharedPreferences) activity.sessionManager.preferences).edit();
                        mobileEditor.putString("mobileno", mobileNo);
                        mobileEditor.commit();
                        SharedPreferences.Editor userIdEditor = ((SharedPreferences) activity.sessionManager.preferences).edit();
                        userIdEditor.putString("userId", userId);
                        userIdEditor.commit();
                        if (jsonObject.has("unit_list")) {
                            JSONArray unitList = jsonObject.getJSONArray("unit_list");
                            // Example:
                            // [[{"HGNUM_DEPTUNITCODE":"A"},{"HGNUM_DEPTUNITCODE":"B"}],[{"HGNUM_DEPTUNITCODE":"C"}]]
                            // yields "A,B,C".
                            StringBuilder builder = new StringBuilder();
                            // Join all unit codes with commas
                            for (int i = 0; i < unitList.length(); i++) {
                                JSONArray units = unitList.getJSONArray(i);
                                for (int j = 0; j < units.length(); j++) {
                                    builder.append(units.getJSONObject(j).getString("HGNUM_DEPTUNITCODE"));
                                    // A comma follows every code except the last code of the last
                                    // inner array.
                                    if (i != unitList.length() - 1 || j != units.length() - 1) {
                                        builder.append(",");
                                    }
                                }
                            }
                            activity.unitCodes = builder.toString();
                            activity.setLoading(true);
                            // The comparison ignores case, so a stored token that differs from
                            // this one only in letter case does not trigger the task.
                            if (((SharedPreferences) activity.sessionManager.preferences).getString("fcmTokenDoctor", "") == null
                                    || !((SharedPreferences) activity.sessionManager.preferences).getString("fcmTokenDoctor", "")
                                    .equalsIgnoreCase(token)) {
                                // The task receives the activity, the token and the constant 11.
                                activity.taskRunner.run(new SecurePreferences(activity, token, 11));
                            }
                        } else {
                            // Without "unit_list" the user fields above are still saved, but
                            // unitCodes keeps its previous value.
                            Toast.makeText(activity, "No unit list available", 0).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to load departments", 0).show();
                    } finally {
                        // Runs on every path, so loading always ends false, even after the
                        // setLoading(true) above.
                        activity.setLoading(false);
                    }
                    return;
                }
            default:
                {
                    JSONObject response = (JSONObject) object;
                    int requestCode = DashboardActivity.REQUEST_CODE;
                    response.toString();
                    // Once the token is stored, later action-0 replies skip the task while the
                    // token stays the same.
                    Strings.putStringPref((SharedPreferences) activity.sessionManager.preferences, "fcmTokenDoctor", token);
                    return;
                }
        }
    }
}

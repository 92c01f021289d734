/*
 * Handles taps on the dashboard and on the collection dialog's scanner button, choosing its branch
 * by the type given at construction. Types 0, 2, 3 and 4 open the collection dialog for the
 * Yellow, Red, Blue and White bags, but only once a location is chosen. Type 1 logs out, type 5
 * builds the searchable location popup from activity.locations, and any other type, such as 6,
 * checks the camera permission and starts the scanner. All state it reads or writes lives in the
 * shared BmwDashboardActivity fields.
 */
package com.example.BioMedicalWaste;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ValueMapper;
import com.example.aiims_rx_creation.DimenRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;
    public final BmwDashboardActivity activity;

    public DashboardClickListener(BmwDashboardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // -1 is the activity's mark for no chosen location. setLoading(false) makes sure
                // the window accepts touches, so the alert can be answered.
                if (this.activity.locationId == -1) {
                    this.activity.setLoading(false);
                    new AlertDialog.Builder(this.activity).setTitle("Location Not Selected").setMessage("Please select a location before proceeding.").setPositiveButton("OK", (DialogInterface.OnClickListener) null).show();
                    return;
                } else {
                    this.activity.showCollectionDialog("Yellow");
                    return;
                }
            case 1:
                this.activity.session.o();
                // Deletes this device's Firebase Cloud Messaging registration token as part of
                // logging out.
                FirebaseMessaging.getInstance().deleteToken();
                // The login screen is named by a class string. A wrong name only shows up at
                // runtime, when startActivity throws ActivityNotFoundException.
                ComponentName componentName = new ComponentName(this.activity, "com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity");
                Intent startMainActivity = new Intent().setComponent(componentName);
                startMainActivity.addFlags(335544320);
                this.activity.startActivity(startMainActivity);
                // finish removes the dashboard, so pressing back from the login screen does not
                // return to it.
                this.activity.finish();
                return;
            case 2:
                // Same location guard as the Yellow card; only the bag name passed to
                // showCollectionDialog differs.
                if (this.activity.locationId == -1) {
                    this.activity.setLoading(false);
                    new AlertDialog.Builder(this.activity).setTitle("Location Not Selected").setMessage("Please select a location before proceeding.").setPositiveButton("OK", (DialogInterface.OnClickListener) null).show();
                    return;
                } else {
                    this.activity.showCollectionDialog("Red");
                    return;
                }
            case 3:
                if (this.activity.locationId == -1) {
                    this.activity.setLoading(false);
                    new AlertDialog.Builder(this.activity).setTitle("Location Not Selected").setMessage("Please select a location before proceeding.").setPositiveButton("OK", (DialogInterface.OnClickListener) null).show();
                    return;
                } else {
                    this.activity.showCollectionDialog("Blue");
                    return;
                }
            case 4:
                if (this.activity.locationId == -1) {
                    this.activity.setLoading(false);
                    new AlertDialog.Builder(this.activity).setTitle("Location Not Selected").setMessage("Please select a location before proceeding.").setPositiveButton("OK", (DialogInterface.OnClickListener) null).show();
                    return;
                } else {
                    this.activity.showCollectionDialog("White");
                    return;
                }
            case 5:
                // With no locations loaded, the popup is not built at all.
                if (this.activity.locations.isEmpty()) {
                    Toast.makeText(this.activity, "No locations available", 0).show();
                    return;
                }
                View dropdownView = LayoutInflater.from(this.activity).inflate(LayoutIds.dropdown_recyclerview, (ViewGroup) null);
                RecyclerView recyclerView = (RecyclerView) dropdownView.findViewById(ViewIds.recyclerView);
                EditText inputSearch = (EditText) dropdownView.findViewById(ViewIds.searchEditText);
                FrameLayout container = new FrameLayout(this.activity);
                float margin = this.activity.getResources().getDimension(DimenRes.dropdown_margin);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the list full width minus
                // the side margins and a height that fits its content.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                params.setMargins((int) margin, 0, (int) margin, 0);
                dropdownView.setLayoutParams(params);
                container.addView(dropdownView);
                float radius = this.activity.getResources().getDimension(DimenRes.dropdown_margin);
                ShapeDrawable popupBg = new ShapeDrawable();
                float[] outerR = {radius, radius, radius, radius, radius, radius, radius, radius};
                popupBg.setShape(new RoundRectShape(outerR, null, null));
                popupBg.getPaint().setColor(-1);
                container.setBackground(popupBg);
                // Group the locations by their type
                HashMap<Integer, List<Location2>> mapping = new HashMap<>();
                // For example, locations A and C with type 1 and B with type 2 give the map {1:
                // [A, C], 2: [B]}. Each list keeps the order of activity.locations.
                Iterator<Location2> it = this.activity.locations.iterator();
                while (it.hasNext()) {
                    Location2 location = it.next();
                    ((List<Location2>) mapping.computeIfAbsent(location.locationTypeId, new ValueMapper(1))).add(location);
                }
                // Each group is preceded by its type as a header entry
                ArrayList<Object> finalList = new ArrayList<>();
                // finalList for that example is [A's locationType, A, C, B's locationType, B].
                // Groups follow HashMap iteration order, not the order in which the types first
                // appeared.
                for (Map.Entry<Integer, List<Location2>> entry : mapping.entrySet()) {
                    List<Location2> list = entry.getValue();
                    if (!list.isEmpty()) {
                        finalList.add(list.get(0).locationType);
                        finalList.addAll(list);
                    }
                }
                // Stored on the activity so that later code reaches the adapter of the popup
                // currently shown.
                this.activity.locationAdapter = new LocationAdapter(finalList, new ActivityResponseListener(this.activity, 0));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setAdapter(this.activity.locationAdapter);
                // Focusable, so the search field can take keyboard input. Touches outside the
                // popup dismiss it.
                this.activity.locationPopup = new PopupWindow(container, -1, -2, true);
                this.activity.locationPopup.setOutsideTouchable(true);
                this.activity.locationPopup.setFocusable(true);
                this.activity.locationPopup.showAsDropDown((TextView) this.activity.views.dropdownTextView);
                dropdownView.setOnTouchListener(new ViewTouchListener(this.activity, 0));
                // InputWatcher receives the grouped map rather than finalList.
                inputSearch.addTextChangedListener(new InputWatcher(this.activity, mapping));
                return;
            default:
                // 0 is PERMISSION_GRANTED. When the permission is missing, only the request (code
                // 1) is made, and this tap does not start the scanner.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 1);
                    return;
                } else {
                    Intent globeIntent = new Intent(this.activity, SimpleScannerActivity.class);
                    this.activity.scannerLauncher.launch(globeIntent);
                    return;
                }
        }
    }
}

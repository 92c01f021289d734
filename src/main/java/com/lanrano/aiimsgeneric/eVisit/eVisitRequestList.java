/*
 * Activity that shows the eVisit requests screen and drives submission of a chosen visit. onCreate
 * loads the layout, asks for fine location permission if it is missing, and queues a
 * VisitParamsRequest whose success and error both go to VisitRequestListener.
 * PermissionGrantedClickListener copies a tapped visit into this activity's public fields.
 * setInsideFence, from GeofenceCallback, then either submits an EVisitSubmitRequest or shows an
 * outside-premises dialog. saveReportPdf writes Base64 PDF text to public storage and opens a
 * viewer.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.MyOrders.MultiViewAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.Geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;

public class eVisitRequestList extends AppCompatActivity implements GeofenceCallback, LocationPermissionHost {

    /**
     * Passed to requestPermissions in onCreate; PermissionRequestClickListener uses the same value
     * 0.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 0;

    public CardView progressCard;
    public JSONArray visits=new JSONArray();
    public final ArrayList<VisitRequest> visitList = new ArrayList<>();
    public MultiViewAdapter adapter;
    /**
     * Built in onCreate; PdfDownloadClickListener reads the CR number from it through getCrNo.
     */
    public SecurePreferences locationHelper;
    public RecyclerView visitsRecyclerView;
    public TextView noRecordText;

    /**
     * Null until the first permitted tap in PermissionGrantedClickListener creates it; later taps
     * reuse it.
     */
    public androidx.emoji2.text.v emojiHelper;

    /**
     * These start empty and are filled from the tapped VisitRequest by
     * PermissionGrantedClickListener.
     */
    public String visitNo="";
    public String deptCode="";
    public String deptName="";
    public String unitCode="";
    public String unitName="";
    public String tariffId="";
    public String charges="";
    public String reasonNotAllowed="";


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.evisit_request_list);
        ActionBar ab = getSupportActionBar();
        // requireNonNull throws here if the theme gives no action bar; the up arrow it enables is
        // handled in onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

        locationHelper=new SecurePreferences(this, 10);

        Intent in = getIntent();
        Bundle b = in.getExtras();

        if (b != null) {
            String crno = b.getString("crno");
            String hospcode = b.getString("hospcode");
            String mobile = b.getString("mobileno");
        }

        progressCard=findViewById(R.id.progressBarCardView);
        noRecordText=findViewById(R.id.tv_no_record_found);
        visitsRecyclerView=findViewById(R.id.lv_eVisitRequests);


        // Only fine location is checked here. When it is denied, the rationale flag chooses
        // between a Snackbar whose ENABLE action goes to LocationPermissionListener and an
        // immediate request. The visit request below is sent either way.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                Snackbar snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "Grant Location Permission",
                        Snackbar.LENGTH_LONG
                );
                snackbar.setAction("ENABLE", new LocationPermissionListener(this)).show();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST
                );
            }
        }


        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String toDate = sdf.format(new Date());

        progressCard.setVisibility(View.VISIBLE);


        VisitParamsRequest request = new VisitParamsRequest(this, AppConstants.visitParamsUrl,
                new VisitRequestListener(this),
                new VisitRequestListener(this)
        );
        // With a 500,000 ms timeout, one retry and multiplier 1.0, the retry's timeout doubles to
        // 1,000,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:    // Press Action Bar Buttons
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Decodes urlpath as Base64 bytes and writes them to Documents/myReports/<fname>.pdf in public
     * storage, creating the folder when it is missing. Any exception inside the try, such as a
     * refused write, shows the permission toast and opens no viewer.
     */
    public final void saveReportPdf(String urlpath, String fname) {

        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports";
        File direct = new File(fullPath);
        String completePDFPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + fname + ".pdf";

        byte[] decodedStringImg = Base64.decode(urlpath, Base64.DEFAULT);

        try {
            if(!direct.exists()) direct.mkdirs();
            // append is false, so an existing file of the same name is truncated and overwritten.
            FileOutputStream fOut = new FileOutputStream(completePDFPath,false);
            fOut.write(decodedStringImg);
            fOut.flush();
            fOut.close();

            Toast.makeText(this, "Report saved to " + completePDFPath, Toast.LENGTH_SHORT).show();
            // The viewer receives the absolute file path under the imagepath extra.
            Intent intent = new Intent(this, ViewPdfLabReportActivity.class);
            intent.putExtra("imagepath",completePDFPath);
            startActivity(intent);
        }
        catch(Exception e){
            Toast.makeText(this, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.fillInStackTrace();
        }
    }

    /**
     * Called through GeofenceCallback with whether the device is inside the fence. The card is
     * hidden first, so the outside branch ends with it hidden; it is shown again only when a
     * submit request is queued.
     */
    @Override
    public final void setInsideFence(boolean inside) {

        progressCard.setVisibility(View.GONE);

        if (inside) {
            progressCard.setVisibility(View.VISIBLE);

            EVisitSubmitRequest stringRequest = new EVisitSubmitRequest(this, AppConstants.submitEVisitUrl,
                    new EVisitResponseListener(this),
                    new EVisitErrorListener(this)
            );

            // A 50,000 ms timeout with one retry and multiplier 1.0 gives the retry 100,000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);

        } else {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            // Back closes this dialog without running the OK listener.
            builder1.setCancelable(true);
            builder1.setIcon(R.drawable.location);
            builder1.setTitle("eVisit Facility");
            builder1.setMessage("You are not inside Hospital premises. Kindly reach hospital premises to mark your Visit and get Queue No.");
            builder1.setInverseBackgroundForced(true);
            builder1.setPositiveButton("OK", new LocationDialogClickListener(this, 2));

            AlertDialog msgDialog = builder1.create();
            msgDialog.show();
        }

    }

    /**
     * Called through GeofenceCallback when location is off; it opens the system location settings,
     * and this activity stays beneath that screen.
     */
    @Override
    public final void showLocationDisabled() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

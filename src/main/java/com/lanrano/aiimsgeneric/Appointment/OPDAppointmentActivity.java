/*
 * Screen for picking one of the session's stored patients in a spinner, fetching that patient's
 * OPD appointment list from the server and showing hospital department units filtered by unit
 * type. onCreate binds the views, fills the spinner from the session's patient list and attaches
 * the listeners. Both appointment loaders follow one path: show the progress card, read the
 * spinner's patient, fall back to reloading the spinner when the patient has no CR number, and
 * otherwise queue a Volley GET. Responses go to separate listener objects, and filterDepartments
 * rebuilds the list from the departments field.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.AppointmentListListener;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.OPDEnquiry.RadioListener;
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientProfile;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.Objects;

public class OPDAppointmentActivity extends AppCompatActivity{

    public ListView departmentList;

    public Spinner forSpinner;
    public RadioGroup departmentTypeGroup;
    /**
     * Holds the stored patient list and the selected patient that loadDepartments reads.
     */
    public com.lanrano.aiimsgeneric.estamping.SessionManager sessionManager;
    public CardView progressCardView;
    public View forSpinnerView;
    public TextView noDepartmentText;
    /** The hospital's OPD department units, sorted by name (DeptListResponseListener). */
    public ArrayList departments = new ArrayList();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opdappointment);

        progressCardView=findViewById(R.id.progressBarCardView);
        noDepartmentText=findViewById(R.id.tv_no_department_found);
        sessionManager = new com.lanrano.aiimsgeneric.estamping.SessionManager(this);

        // Throws if the theme provides no action bar; the up arrow it enables is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        departmentTypeGroup=findViewById(R.id.radio_group_department_type);
        // Checked before the change listener is set at the end of onCreate, so this default choice
        // fires no callback.
        departmentTypeGroup.check(R.id.radio_general);
        forSpinner = findViewById(R.id.for_spinner);
        forSpinnerView=findViewById(R.id.for_spinner_view);

        departmentList = findViewById(R.id.department_list);

        // Set before loadDepartments fills the spinner, so the selection made there reaches this
        // listener.
        forSpinner.setOnItemSelectedListener(new a2(this, 8));

        loadDepartments();
        departmentTypeGroup.setOnCheckedChangeListener(new RadioListener(this,1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:return super.onOptionsItemSelected(item);
        }

    }


    public final void loadAppointments(){
        progressCardView.setVisibility(View.VISIBLE);
        // Assumes the spinner holds an item. A patient without a CR number sends no request and
        // reloads the spinner instead.
        PatientProfile selectedDepartment = (PatientProfile) forSpinner.getSelectedItem();
        if((selectedDepartment.crNo)==null){
            loadDepartments();
            return;
        }
        ArrayList opdAppointmentLists=new ArrayList<>();

        // The base URL already carries a query string, so the CR number is joined with "&", e.g.
        // crNo 123 adds "&patCrNo=123".
        StringRequest jsonObjectRequest=new StringRequest(Request.Method.GET, ApiUrls.opdAppointmentListUrl + "&patCrNo="+selectedDepartment.crNo,
                new AppointmentListListener(this, opdAppointmentLists, 10),
                new AppointmentListErrorListener(this, 0));
        // 50 s timeout with one retry. Volley adds timeout × multiplier on retry, so the retry
        // waits 100 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1, 1.0f));

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);

    }

    public final void loadDepartments() {
        // The parsed list may be null, and then the spinner is left untouched.
        ArrayList<PatientProfile> departments = App.parsePatientList(sessionManager.getPatientList());
        PatientProfile spinnerSelectedDepartment = null;


        if (departments!=null){

            // Matches by toString with no break, so if several patients print the same, the last
            // one wins.
            for (int i=0;i<departments.size();i++){
                if (!(sessionManager.getSelectedPatient() == null)) {
                    if (sessionManager.getSelectedPatient().toString().equals(departments.get(i).toString())) {
                        spinnerSelectedDepartment = departments.get(i);
                    }
                }

            }

            // ArrayAdapter shows each patient by its toString.
            ArrayAdapter<PatientProfile> departmentAdapter1 = new ArrayAdapter<>(this, R.layout.for_layout, departments);

            forSpinner.setAdapter(departmentAdapter1);
            if (!(sessionManager.getSelectedPatient() == null)) {
                if (null != spinnerSelectedDepartment) {
                    // The match is an element of this same list, so getPosition finds it.
                    int position = departmentAdapter1.getPosition(spinnerSelectedDepartment);
                    forSpinner.setSelection(position);
                }
            }
        }
    }

    /**
     * Same flow as loadAppointments, but the unit code goes to the response listener and the
     * timeout is 90 s, so the retry waits 180 s.
     */
    public final void loadDepartmentAppointments(String departmentCode){
        progressCardView.setVisibility(View.VISIBLE);
        PatientProfile selectedDepartment = (PatientProfile) forSpinner.getSelectedItem();
        if((selectedDepartment.crNo)==null){
            loadDepartments();
            return;
        }
        ArrayList opdAppointmentLists=new ArrayList<>();

        String dataURL=ApiUrls.opdAppointmentListUrl;
        StringRequest jsonObjectRequest=new StringRequest(Request.Method.GET, dataURL+ "&patCrNo="+selectedDepartment.crNo,
                new androidx.appcompat.app.f(this, departmentCode, opdAppointmentLists, 16),
                new AppointmentListErrorListener(this, 1));

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                1, 1.0f));

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Shows the department units of one unit type ("1" general, "2" special, "ALL" every unit)
     * for the chosen patient; a tap books in the unit (ParamsListAdapter).
     */
    public final void filterDepartments(String unitType) {
        // For example, "2" keeps only units whose unitTypeCode is "2", and "ALL" keeps every unit.
        // Each element must be a Department.
        ArrayList shown = new ArrayList();
        for (Object department : departments) {
            if (unitType.equals("ALL") || unitType.equals(((com.lanrano.aiimsgeneric.Appointment.model.Department) department).unitTypeCode)) {
                shown.add(department);
            }
        }
        // An empty result hides the list and shows the no-department text instead.
        noDepartmentText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        departmentList.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter gets the patient selected at filter time, so changing the spinner later
        // needs another filter call to update it.
        departmentList.setAdapter(new com.lanrano.aiimsgeneric.Appointment.adapter.ParamsListAdapter(this, shown, forSpinner.getSelectedItem()));
    }
}

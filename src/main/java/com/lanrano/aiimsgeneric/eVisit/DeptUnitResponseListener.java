/*
 * Turns a successful appointment response into the department list shown by eVisitDeptUnitList.
 * The JSON body carries a patient key puk and an Appointmentdtl array. When puk matches the
 * selected patient, each entry becomes a DeptUnit, and the list, sorted by department name, is
 * bound through a new DeptAdapter. An empty array, no matching entries or a parse failure leave
 * the list hidden and the empty-list text showing.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeptUnitResponseListener implements com.android.volley.Response.Listener {
    public final eVisitDeptUnitList activity;

    public final java.util.ArrayList departments;

    public DeptUnitResponseListener(eVisitDeptUnitList activity, java.util.ArrayList departments) {
        this.activity = activity;
        this.departments = departments;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        // The progress card is hidden before parsing, so it goes away on every path, including the
        // JSON failure branch.
        this.activity.progressBarCardView.setVisibility(View.GONE);
        this.activity.departmentTypeGroup.setVisibility(View.VISIBLE);
        try {
            // Re-decode the response text as UTF-8
            String decoded = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject response = new JSONObject(decoded);
            // getString and getJSONArray throw when puk or Appointmentdtl is missing, which sends
            // the whole response to the JSONException handler.
            String puk = response.getString("puk");
            JSONArray appointments = response.getJSONArray("Appointmentdtl");
            if (appointments.length() == 0) {
                Toast.makeText(this.activity, "No Appointments found.", Toast.LENGTH_SHORT).show();
                this.activity.departmentList.setVisibility(View.GONE);
                this.activity.noDepartmentText.setVisibility(View.VISIBLE);
            } else {
                // This value becomes the adapter's moduleName, which is not "eVisit", so rows
                // built here skip the click-time cut-off.
                this.activity.serviceType = "AppointmenteVisit";
                for (int i = 0; i < appointments.length(); i++) {
                    JSONObject appointment = appointments.getJSONObject(i);
                    ArrayList unitList;
                    // Only appointments of the currently selected patient are listed
                    if (puk.equalsIgnoreCase(this.activity.selectedPatient.puk)) {
                        String appointmentNo;
                        String unit;
                        String deptCode;
                        String deptName;
                        String unitName;
                        String patientCrNo;
                        String tariffCharges;
                        String charges = "NA";
                        unitList = this.departments;
                        try {
                            // Each optString returns the given default when the key is absent, so
                            // a missing field becomes "NA" instead of throwing.
                            String crNo = appointment.optString("PATCRNO", "NA");
                            String dob = appointment.optString("PATDOB", "NA");
                            String age = appointment.optString("PATAGE", "NA");
                            String contactNo = appointment.optString("PATADDCONTACTNO", "NA");
                            String email = appointment.optString("PATADDEMAILID", "NA");
                            String aptNo = appointment.optString("PATAPTNO", "NA");
                            String deptCodeValue = appointment.optString("DEPARTMENTCODE", "NA");
                            String department = appointment.optString("DEPARTMENT", "NA");
                            String unitValue = appointment.optString("UNIT", "NA");
                            charges = appointment.optString("CHARGES", "NA");
                            String firstName = appointment.optString("PATFIRSTNAME", "NA");
                            String middleName = appointment.optString("PATMIDDLENAME", "NA");
                            String lastName = appointment.optString("PATLASTNAME", "NA");
                            String guardianName = appointment.optString("PATGUARDIANNAME", "NA");
                            String genderCode = appointment.optString("PATGENDERCODE", "NA");
                            String aptId = appointment.optString("PATAPTID", "NA");
                            String aptStatus = appointment.optString("PATAPTSTATUS", "NA");
                            String aptSlot = appointment.optString("PATAPTSLOT", "NA");
                            String aptQueueNo = appointment.optString("PATAPTQUEUENO", "NA");
                            String husbandName = appointment.optString("PATHUSBANDNAME", "NA");
                            String feePaid = appointment.optString("ISAPTFEEPAID", "NA");
                            // TARIFFPAIDFOR defaults to "0" when absent, and an empty value is
                            // also turned into "0". A missing key and "" both give tariffPaidFor
                            // "0", while "2" stays "2".
                            String tariffValue = appointment.optString("TARIFFPAIDFOR", "0");
                            if (tariffValue.isEmpty()) {
                                tariffValue = "0";
                                tariffCharges = charges;
                                patientCrNo = crNo;
                                unitName = unitValue;
                                deptName = department;
                                deptCode = deptCodeValue;
                                appointmentNo = aptNo;
                                unit = tariffValue;
                            } else {
                                deptCode = deptCodeValue;
                                deptName = department;
                                unitName = unitValue;
                                patientCrNo = crNo;
                                tariffCharges = charges;
                                appointmentNo = aptNo;
                                unit = tariffValue;
                            }
                        } catch (Exception e) {
                            appointmentNo = "NA";
                            unitName = "NA";
                            deptName = "NA";
                            unit = "NA";
                            deptCode = "NA";
                            patientCrNo = charges;
                            tariffCharges = "NA";
                        }
                        // DEPARTMENTCODE holds the department and unit codes separated by '#'
                        try {
                            // For example, "101#3" gives departmentCode "101" and unitCode "3". A
                            // value with no '#', such as "101" or "NA", keeps its first part as
                            // the code, but split[1] throws, so the unit code becomes "NA".
                            String[] split = deptCode.split("#");
                            deptCode = split[0].trim();
                            charges = split[1].trim();
                        } catch (Exception splitError) {
                            splitError.fillInStackTrace();
                            charges = "NA";
                        }

                        DeptUnit deptUnit = new DeptUnit();
                        deptUnit.appointmentNo = appointmentNo;
                        deptUnit.departmentName = deptName;
                        deptUnit.departmentCode = deptCode;
                        // At this point charges holds the unit code from the split. The CHARGES
                        // field reaches the unit through tariffCharges below.
                        deptUnit.unitCode = charges;
                        deptUnit.unitName = unitName;
                        deptUnit.tariffPaidFor = unit;
                        deptUnit.charges = tariffCharges;
                        deptUnit.flag = "1";
                        unitList.add(deptUnit);

                        // The list is re-sorted after each addition by departmentName, using
                        // case-sensitive compareTo. So "Anaesthesia" comes before "Cardiology",
                        // which comes before "medicine".
                        Collections.sort(unitList, new Comparator() {

                            @Override
                            public int compare(Object obj1, Object obj2) {
                                return ((DeptUnit) obj1).departmentName.compareTo(((DeptUnit) obj2).departmentName);
                            }
                        });
                    }
                }
                // The filter above compared against the earlier selectedPatient; only now is it
                // refreshed from the spinner's current selection.
                this.activity.selectedPatient = (PatientRecord) this.activity.forSpinner.getSelectedItem();

                eVisitDeptUnitList deptActivity = this.activity;

                // The adapter keeps a reference to departments, not a copy, so later changes to
                // that list show up in it.
                DeptAdapter adapter = new DeptAdapter(deptActivity, this.departments, this.activity, deptActivity.serviceType);
                this.activity.departmentList.setLayoutManager(new LinearLayoutManager(this.activity));
                this.activity.departmentList.setAdapter(adapter);
                // An empty departments list shows the empty-list text, for example when puk
                // matched nobody and the list held nothing before.
                if (this.departments.isEmpty()) {
                    this.activity.departmentList.setVisibility(View.GONE);
                    this.activity.noDepartmentText.setVisibility(View.VISIBLE);
                } else {
                    this.activity.departmentList.setVisibility(View.VISIBLE);
                    this.activity.noDepartmentText.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
            this.activity.departmentList.setVisibility(View.GONE);
            this.activity.noDepartmentText.setVisibility(View.VISIBLE);
            this.activity.progressBarCardView.setVisibility(View.GONE);
            this.activity.departmentTypeGroup.setVisibility(View.VISIBLE);
        }
    }
}

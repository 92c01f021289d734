/*
 * Loads a hospital's OPD department roster and lists it, with a search field that can also be
 * filled from speech recognition results. onCreate shows the progress card and asks AuthService
 * for a token, and EnquiryRequest sends the token held in authSession. Its response listener fills
 * departments, sorts them and calls filterDepartments("General"), and either of its listeners
 * hides the progress card. filterDepartments keeps the entries of one roster type and rebuilds the
 * adapter each time it runs.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.cardview.widget.CardView;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Feedback.CheckedChangeListener;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.Objects;

public class Enquiry extends AppCompatActivity {
    /**
     * Full parsed list; only EnquiryResponseListener appends to it, and filterDepartments reads it
     * without changing it.
     */
    public final ArrayList<DepartmentEntry> departments = new ArrayList<>();
    public ListView departmentList;
    public EditText searchEditText;
    public ImageButton speechButton;
    public RadioGroup radioGroup;
    public SecurePreferences authSession;
    public AuthService requestHelper;
    public DepartmentAdapter adapter;
    public CardView progressCard;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent returnFragment) {
        super.onActivityResult(requestCode, resultCode, returnFragment);
        // Accepts only request code 10 with RESULT_OK (-1) and data; the first result string
        // becomes the search text, and setting it also fires the TextWatcher added in onCreate.
        if(requestCode == 10 && resultCode == -1 && returnFragment != null){
            final ArrayList<String> result = returnFragment.getStringArrayListExtra("android.speech.extra.RESULTS");
            searchEditText.setText(result.get(0));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstance) {
        Enquiry.super.onCreate(savedInstance);
        setContentView(R.layout.activity_enquiry);

        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        authSession = new SecurePreferences(this, 10);
        requestHelper = new AuthService(this);

        radioGroup = findViewById(R.id.radio_group_enquiry);
        final Spinner hospitalListSpinner = (Spinner) findViewById(R.id.spinner_department);
        departmentList = findViewById(R.id.department_list);
        speechButton = findViewById(R.id.speech_search);
        progressCard = findViewById(R.id.progressBarCardView);
        // The default is checked before the change listener is attached, so it does not trigger
        // that listener; it matches the "General" filter the response listener applies.
        radioGroup.check(R.id.radio_general);

        progressCard.setVisibility(View.VISIBLE);

        requestHelper.getToken(new com.airbnb.lottie.network.c(Enquiry.this, 15));

        speechButton.setOnClickListener(new SpeechSearchListener(this));

        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        searchEditText = findViewById(R.id.etSearch);
        // Puts the cursor at the end of any text already in the field.
        Selection.setSelection(
                searchEditText.getText(),
                searchEditText.getText().length()
        );

        searchEditText.addTextChangedListener(new r2(Enquiry.this, 4));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if(menuItem.getItemId() == android.R.id.home){
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public final void filterDepartments(final String specialty) {
        final ArrayList<DepartmentEntry> filteredDepartments = new ArrayList<>();

        for(final DepartmentEntry department : departments){
            // A null specialty keeps every entry; otherwise rosterType must equal it ignoring
            // case, so "GENERAL" passes for "General". The sorted order of departments is kept.
            if(specialty == null || department.rosterType.equalsIgnoreCase(specialty)){
                filteredDepartments.add(department);
            }
        }

        // A new adapter is made on each call, and both of its lists point at the same filtered
        // list.
        adapter = new DepartmentAdapter();
        adapter.departmentList = filteredDepartments;
        adapter.filteredList = filteredDepartments;
        adapter.inflater = LayoutInflater.from(Enquiry.this);

        departmentList.setAdapter(adapter);
    }
}

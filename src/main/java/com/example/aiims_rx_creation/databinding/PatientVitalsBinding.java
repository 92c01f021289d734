/*
 * Inflates the vitals layout and, in the private constructor, looks up once each input, the head
 * circumference row with its input and divider, and the back and save buttons. Four more fields
 * are second names for existing inputs, set after the originals, so both naming schemes reach the
 * same EditText objects.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.R;

/**
 * Views of the nurse's vitals screen (activity_patient_vitals). The save listener names four
 * inputs differently from the loader (respiration, bpHigh, bpLow, pulse); those names refer to
 * the same views.
 */
public final class PatientVitalsBinding {

    public final View rootView;
    public final ImageButton backButton;
    public final EditText weightInput;
    public final EditText heightInput;
    public final EditText bmiInput;
    public final EditText temperatureInput;
    public final EditText spo2Input;
    public final EditText systolicInput;
    public final EditText diastolicInput;
    public final EditText pulseRateInput;
    public final EditText respiratoryRateInput;
    public final LinearLayout headCircumferenceLayout;
    public final EditText headCircumferenceInput;
    public final View headCircumferenceViewline;
    public final Button saveButton;
    public final EditText respirationInput;
    public final EditText bpHighInput;
    public final EditText bpLowInput;
    public final EditText pulseInput;

    /**
     * Every field is final and set here; an id missing from the layout leaves its field null.
     */
    private PatientVitalsBinding(View root) {
        this.rootView = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.weightInput = root.findViewById(R.id.weightInput);
        this.heightInput = root.findViewById(R.id.heightInput);
        this.bmiInput = root.findViewById(R.id.bmiInput);
        this.temperatureInput = root.findViewById(R.id.temperatureInput);
        this.spo2Input = root.findViewById(R.id.spo2Input);
        this.systolicInput = root.findViewById(R.id.systolicInput);
        this.diastolicInput = root.findViewById(R.id.diastolicInput);
        this.pulseRateInput = root.findViewById(R.id.pulseRateInput);
        this.respiratoryRateInput = root.findViewById(R.id.respiratoryRateInput);
        this.headCircumferenceLayout = root.findViewById(R.id.headCircumferenceLayout);
        this.headCircumferenceInput = root.findViewById(R.id.headCircumferenceInput);
        this.headCircumferenceViewline = root.findViewById(R.id.headCircumferenceViewline);
        this.saveButton = root.findViewById(R.id.saveButton);
        // These four assignments must follow the lookups above, because reading a blank final
        // field before it is assigned, even as this.x, does not compile.
        this.respirationInput = this.respiratoryRateInput;
        // bpHighInput is the same object as systolicInput, and bpLowInput the same as
        // diastolicInput. A value typed as systolic is therefore what code reading bpHighInput
        // gets.
        this.bpHighInput = this.systolicInput;
        this.bpLowInput = this.diastolicInput;
        this.pulseInput = this.pulseRateInput;
    }

    public static PatientVitalsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller makes getRoot() its content view.
        return new PatientVitalsBinding(inflater.inflate(LayoutIds.activity_patient_vitals, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

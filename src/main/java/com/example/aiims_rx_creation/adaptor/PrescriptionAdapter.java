/*
 * Renders a prescription-entry form as a RecyclerView whose rows cycle through five section types
 * by position: chief complaint, diagnosis, investigations, drug advice and follow up.
 * onCreateViewHolder inflates one layout per type and fills the holder's view fields by id.
 * onBindViewHolder then fills each section's dropdowns from the constructor's lists and attaches
 * listeners that receive this adapter, so they can read and write its shared fields: the selection
 * lists, the selected-value strings and the last bound holders. Static maps turn dropdown labels
 * into codes, and updateQuantity derives a drug quantity from a dose code, a frequency code and a
 * typed count.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.Nurse.DrugListState;
import com.example.aiims_rx_creation.model.CodePair;
import com.example.aiims_rx_creation.model.CredentialPair;
import com.example.aiims_rx_creation.model.NamePair;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.model.ValuePair;
import com.example.aiims_rx_creation.util.AppConfig;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionAdapter extends RecyclerView.Adapter {

    /**
     * Labels for the duration-unit dropdown in the chief complaint section; each entry is also a
     * key of durationCodes, so renaming a label here means renaming its key there.
     */
    public static final String[] durationUnits = {"days", "weeks", "months", "years"};
    /**
     * Labels for the side dropdowns in the chief complaint, diagnosis and investigation sections;
     * each is a key of sideCodes and must stay spelled the same in both places.
     */
    public static final String[] sideOptions = {"NR", "Left", "Right", "bilateral"};
    /**
     * Maps a duration-unit label to its code, filled once in the static block, e.g. "weeks" to
     * "2"; "0" maps to itself so an unset value still resolves.
     */
    public static final HashMap durationCodes;
    /**
     * Maps a side label to its code, e.g. "Left" to "2", with "0" mapping to itself for the
     * unselected case.
     */
    public static final HashMap sideCodes;
    /**
     * Maps the labels in diagnosisTypes to their codes; the keys must match that array's entries
     * exactly, as a lookup by any other string yields null.
     */
    public static final HashMap diagnosisTypeCodes;
    /**
     * Advice rows used as the drug list in the drug advice section; handed to DrugListAdapter
     * together with adviceSources.
     */
    public final List adviceItems;
    /**
     * Built once in the constructor over the drug-advice JSON from AppConfig; it shares
     * drugSelections with the drug list, so both views work on one selection list.
     */
    public final MultiViewAdapter drugAdviceAdapter;
    public final List adviceSources;
    public final List itemNames;
    public final List chiefComplaints;
    public final List diagnosisItems;
    public final List investigationItems;
    public final List drugNames;
    public final androidx.appcompat.app.z activity;
    public final JsonListAdapter chiefAdapter;
    public final JsonListAdapter diagnosisAdapter;
    public final JsonListAdapter investigationAdapter;
    /**
     * Shared selection state: the JSON adapters and listeners get this adapter and can reach these
     * fields between binds.
     */
    public List complaintList;
    /**
     * Replaced by the constructor argument; the investigation section copies it on each bind, so
     * later changes to the list show up at the next bind.
     */
    public List testNames = new ArrayList();
    public String defaultType;
    /**
     * Holds the last bound holder of its section type, so listeners and callers can reach that
     * form's views after binding.
     */
    public final ArrayList pendingItems = new ArrayList();
    public String selectedValue;
    public String selectedDuration;
    public String selectedDate;
    public final Context context;
    public final CreateRxCallback callbacks;
    public TestFormHolder chiefComplaintHolder;
    public DetailFormHolder diagnosisHolder;
    public DosageFormHolder drugAdviceHolder;
    /**
     * Selection lists kept as fields rather than inside the per-bind MultiViewAdapters, so a
     * selection outlives the adapter that is rebuilt on every bind.
     */
    public final ArrayList chiefSelections;
    public final ArrayList diagnosisSelections;
    public final ArrayList investigationSelections;
    public ArrayAdapter durationAdapter;
    public ArrayAdapter dropdownAdapter;
    public ArrayAdapter sideAdapter;
    /**
     * Label arrays for the diagnosis-type, SOS and end-treatment dropdowns; the follow-up section
     * takes its defaults from these by index.
     */
    public final HashMap valueMap;
    public final String[] diagnosisTypes;
    public final String[] sosOptions;
    public final String[] endTreatmentOptions;
    public final ArrayList drugSelections;
    public List dosageItems;
    public String defaultCode;

    static {
        // Filled once when the class loads and before any instance exists, so the lookups work
        // from static methods as well.
        durationCodes = new HashMap();
        durationCodes.put("0", "0");
        durationCodes.put("days", "1");
        durationCodes.put("weeks", "2");
        durationCodes.put("months", "3");
        durationCodes.put("years", "4");
        sideCodes = new HashMap();
        sideCodes.put("0", "0");
        sideCodes.put("NR", "1");
        sideCodes.put("Left", "2");
        sideCodes.put("Right", "3");
        sideCodes.put("bilateral", "4");
        diagnosisTypeCodes = new HashMap();
        diagnosisTypeCodes.put("Provisional", "11");
        diagnosisTypeCodes.put("Differential", "12");
        diagnosisTypeCodes.put("Final", "14");
    }

    /**
     * Stores the given lists and builds four adapters over AppConfig's JSON, which must already be
     * loaded. Each listener gets a distinct mode number: 2 to 5 here, and 0, 1 and 6 in
     * onBindViewHolder. These four adapters live as long as this one, so what they show survives
     * rebinding of their rows.
     */
    public PrescriptionAdapter(Context context, List itemNames, List chiefComplaints, List diagnosisItems,
            List investigationItems, List adviceItems, ArrayList drugList, List drugNames,
            androidx.appcompat.app.z activity, List dosageItems, List testNames, List adviceSources,
            CreateRxCallback callbacks) {
        new ArrayList();
        this.valueMap = new HashMap();
        this.dosageItems = new ArrayList();
        // Fixed labels; the follow-up section uses index 1 of endTreatmentOptions and index 0 of
        // sosOptions as its defaults.
        this.diagnosisTypes = new String[]{"Provisional", "Differential", "Final"};
        this.sosOptions = new String[]{"Yes (SOS)", "No (SOS)"};
        this.endTreatmentOptions = new String[]{"Yes (End Treatment)", "No (End Treatment)"};
        // Start values for state the listeners overwrite; the strings begin empty rather than
        // null, so readers can test them with isEmpty.
        this.defaultType = "SOS";
        this.defaultCode = "0";
        this.selectedValue = "";
        this.selectedDate = "";
        this.selectedDuration = "";
        this.context = context;
        this.itemNames = itemNames;
        this.chiefComplaints = chiefComplaints;
        this.diagnosisItems = diagnosisItems;
        this.investigationItems = investigationItems;
        this.adviceItems = adviceItems;
        this.drugNames = drugNames;
        this.activity = activity;
        this.testNames = testNames;
        this.dosageItems = dosageItems;
        this.adviceSources = adviceSources;
        this.chiefSelections = new ArrayList();
        this.diagnosisSelections = new ArrayList();
        this.investigationSelections = new ArrayList();
        this.drugSelections = new ArrayList();
        // The last argument is a per-adapter mode: 1 for chief complaints, 2 for diagnoses and 0
        // for investigations.
        this.chiefAdapter = new JsonListAdapter(context, (JSONArray) AppConfig.getInstance().chiefComplaintData, new ModeResponseListener(this, 2), 1);
        this.diagnosisAdapter = new JsonListAdapter(context, (JSONArray) AppConfig.getInstance().diagnosisData, new ModeResponseListener(this, 3), 2);
        this.investigationAdapter = new JsonListAdapter(context, (JSONArray) AppConfig.getInstance().investigationData, new ModeResponseListener(this, 4), 0);
        this.drugAdviceAdapter = new MultiViewAdapter(context, (JSONArray) AppConfig.getInstance().drugAdviceData, this.drugSelections, new ModeResponseListener(this, 5));
        this.callbacks = callbacks;
    }

    // Quantity is the frequency factor times the dose factor times the entered count, rounded up.
    public static void updateQuantity(PrescriptionAdapter prescriptionAdapter, DosageFormHolder dosageFormHolder, String doseCode, String frequencyCode, String countText) {
        // Static, but takes the adapter to reach its activity; the drug advice listeners call it
        // once a dose, frequency or day count changes.
        double doseFactor;
        boolean known = true;
        androidx.appcompat.app.z activity = prescriptionAdapter.activity;
        // Until all three inputs are filled the quantity shows "0", so a half-filled form never
        // shows a stale product.
        if (TextUtils.isEmpty(doseCode) || TextUtils.isEmpty(frequencyCode) || TextUtils.isEmpty(countText)) {
            dosageFormHolder.quantityInput.setText("0");
            return;
        }
        try {
            // A count outside int range or with non-digit characters throws here and leads to "1"
            // below; a negative count passes through, e.g. "-3" at factors 2 and 1 gives -6.
            int parseInt = Integer.parseInt(countText);
            // These three checks come before the general lists on purpose: when y() returns that
            // value, dose "22" yields 0.5 instead of 1.0, "23" yields 0.25 instead of 2.0, and
            // "19" falls to the fixed "1" result.
            if (activity.y().equals("27916") && "22".equals(doseCode)) {
                doseFactor = 0.5d;
            } else if (activity.y().equals("27916") && "19".equals(doseCode)) {
                known = false;
                doseFactor = 0.0d;
            } else if (activity.y().equals("27916") && "23".equals(doseCode)) {
                doseFactor = 0.25d;
            } else if ("19".equals(doseCode) || "30".equals(doseCode) || "34".equals(doseCode) || "22".equals(doseCode) || "57".equals(doseCode) || "51".equals(doseCode) || "81".equals(doseCode) || "82".equals(doseCode) || "35".equals(doseCode)) {
                doseFactor = 1.0d;
            } else if ("20".equals(doseCode) || "23".equals(doseCode) || "54".equals(doseCode) || "53".equals(doseCode) || "58".equals(doseCode)) {
                doseFactor = 2.0d;
            } else if ("21".equals(doseCode) || "31".equals(doseCode) || "24".equals(doseCode) || "59".equals(doseCode) || "55".equals(doseCode)) {
                doseFactor = 3.0d;
            } else if ("32".equals(doseCode) || "60".equals(doseCode) || "75".equals(doseCode)) {
                // Fractional doses are why the product is rounded up: dose "33" (0.25), frequency
                // "11" (1.0) and count "3" give ceil(0.75) = 1, not 0.
                doseFactor = 0.5d;
            } else if ("33".equals(doseCode) || "61".equals(doseCode) || "76".equals(doseCode)) {
                doseFactor = 0.25d;
            } else if ("62".equals(doseCode) || "118".equals(doseCode) || "119".equals(doseCode)) {
                doseFactor = 0.75d;
            } else if ("115".equals(doseCode) || "113".equals(doseCode)) {
                doseFactor = 1.75d;
            } else if ("116".equals(doseCode) || "117".equals(doseCode)) {
                doseFactor = 1.25d;
            } else if ("112".equals(doseCode) || "114".equals(doseCode)) {
                doseFactor = 1.5d;
            } else {
                // A dose code in none of the lists skips the arithmetic and shows "1".
                known = false;
                doseFactor = 0.0d;
            }
            if (!known) {
                dosageFormHolder.quantityInput.setText("1");
                return;
            }
            float frequencyFactor;
            if ("12".equals(frequencyCode) || "25".equals(frequencyCode)) {
                frequencyFactor = 2.0f;
            } else if ("11".equals(frequencyCode) || "18".equals(frequencyCode) || "22".equals(frequencyCode) || "14".equals(frequencyCode)) {
                frequencyFactor = 1.0f;
            } else if ("13".equals(frequencyCode) || "26".equals(frequencyCode) || "55".equals(frequencyCode)) {
                frequencyFactor = 3.0f;
            } else if ("15".equals(frequencyCode)) {
                frequencyFactor = 4.0f;
            } else if ("31".equals(frequencyCode) || "29".equals(frequencyCode)) {
                frequencyFactor = 5.0f;
            } else if ("30".equals(frequencyCode)) {
                frequencyFactor = 6.0f;
            } else {
                // An unknown frequency code gives a factor of zero, so the quantity shows "0"
                // rather than the "1" an unknown dose gives.
                frequencyFactor = 0.0f;
            }
            // The float factor widens to double before multiplying; e.g. frequency "15" (4.0),
            // dose "32" (0.5) and count "3" give 6.0, shown as "6".
            long quantity = (long) Math.ceil(frequencyFactor * doseFactor * parseInt);
            dosageFormHolder.quantityInput.setText(String.valueOf(quantity));
        } catch (NumberFormatException e) {
            dosageFormHolder.quantityInput.setText("1");
        }
    }

    /**
     * Reads the "testname" string of each JSONObject in the list. An entry without that key is
     * skipped after its stack trace prints, so the result can be shorter than the source; a
     * non-JSONObject element throws ClassCastException out of the method.
     */
    public static ArrayList extractTestNames(List source) {
        ArrayList names = new ArrayList();
        Iterator it = source.iterator();
        while (it.hasNext()) {
            try {
                names.add(((JSONObject) it.next()).getString("testname"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        names.toString();
        return names;
    }

    /**
     * Gives the list its layout manager and adapter and adds the shared touch listener; every
     * nested list in the sections goes through here.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new ScrollLockTouchListener(0));
    }

    @Override
    public final int getItemCount() {
        // One row per entry of itemNames; with fewer than five entries the later section types
        // never appear.
        return this.itemNames.size();
    }

    @Override
    public final int getItemViewType(int i) {
        int slot = i % 5;
        if (slot == 0) {
            return 1;
        }
        if (slot == 1) {
            return 2;
        }
        if (slot == 2) {
            return 3;
        }
        if (slot == 3) {
            return 4;
        }
        if (slot == 4) {
            return 5;
        }
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The nested ifs dispatch on type 5, 4, 3, 2 and finally 1; each branch casts to the
        // holder class that onCreateViewHolder builds for that type.
        int itemViewType = getItemViewType(i);
        String[] sides = sideOptions;
        Context context2 = this.context;
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                if (itemViewType != 3) {
                    if (itemViewType != 4) {
                        if (itemViewType == 5) {
                            ItemFormHolder itemFormHolder = (ItemFormHolder) viewHolder;
                            itemFormHolder.titleText.setText("Follow Up");
                            String[] endOptions = this.endTreatmentOptions;
                            AutoCompleteTextView endTreatmentInput = itemFormHolder.nameInput;
                            // Defaults are set on every bind: end treatment starts at "No (End
                            // Treatment)" and SOS at "Yes (SOS)".
                            endTreatmentInput.setText(endOptions[1]);
                            String[] sos = this.sosOptions;
                            AutoCompleteTextView sosInput = itemFormHolder.codeInput;
                            sosInput.setText(sos[0]);
                            // The follow-up listeners write into the AppConfig singleton; the
                            // trailing number chooses which field each one serves.
                            AppConfig appConfig = AppConfig.getInstance();
                            ArrayAdapter endAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, endOptions);
                            endTreatmentInput.setAdapter(endAdapter);
                            endTreatmentInput.setOnItemClickListener(new SpinnerItemListener(this, appConfig, 0));
                            ArrayAdapter sosAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, sos);
                            sosInput.setAdapter(sosAdapter);
                            sosInput.setOnItemClickListener(new SpinnerItemListener(this, appConfig, 1));
                            // Follows the view ids, not the field names: remarksInput holds the
                            // scheduled-date view, which opens the date picker; quantityInput
                            // holds the remarks view and instructionInput the days view.
                            itemFormHolder.remarksInput.setOnClickListener(new DatePickerClickListener(this, itemFormHolder, appConfig));
                            FieldTextWatcher remarksWatcher = new FieldTextWatcher(this, appConfig, 0);
                            itemFormHolder.quantityInput.addTextChangedListener(remarksWatcher);
                            FieldTextWatcher daysWatcher = new FieldTextWatcher(this, appConfig, 1);
                            itemFormHolder.instructionInput.addTextChangedListener(daysWatcher);
                            // addButton in this holder is bound to the clearButton view id, so
                            // this resets the follow-up form.
                            itemFormHolder.addButton.setOnClickListener(new ResetClickListener(itemFormHolder, appConfig));
                            return;
                        }
                        return;
                    }
                    DosageFormHolder dosageFormHolder = (DosageFormHolder) viewHolder;
                    // Kept so that code outside this bind can reach the drug form.
                    this.drugAdviceHolder = dosageFormHolder;
                    dosageFormHolder.headerText.setText("Drug Advice");
                    String today;
                    // java.time needs API 26; older devices fall back to SimpleDateFormat with a
                    // fixed "dd-MM-yyyy" pattern and Locale.US, so the digits do not depend on the
                    // device language.
                    if (Build.VERSION.SDK_INT >= 26) {
                        today = LocalDate.now().format(androidx.appcompat.app.e0.n());
                    } else {
                        today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());
                    }
                    EditText startDateInput = dosageFormHolder.strengthInput;
                    startDateInput.setText(today);
                    ArrayList dosageNames = new ArrayList();
                    HashMap dosageIds = new HashMap();
                    // Builds the dropdown labels and a label-to-id map from the same pairs; if two
                    // pairs share a label, both entries show but the map keeps the last id.
                    for (NamePair namePair : (List<NamePair>) this.drugNames) {
                        dosageNames.add(namePair.second);
                        dosageIds.put(namePair.second, namePair.first);
                    }
                    // One-element arrays act as shared mutable slots: the dosage listener,
                    // frequency listener and day-count watcher all hold the same arrays, so the
                    // latest dose code, frequency code and day count are visible to whichever
                    // fires next.
                    String[] dosageCode = {null};
                    String[] frequencyCode = {null};
                    String[] daysValue = {null};
                    String[] dosageName = new String[1];
                    ArrayAdapter dosageAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, dosageNames);
                    dosageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    AutoCompleteTextView dosageInput = dosageFormHolder.dosageInput;
                    dosageInput.setAdapter(dosageAdapter);
                    dosageInput.setOnItemClickListener(new CodeSelectListener(this, dosageName, dosageIds, dosageCode, dosageFormHolder, frequencyCode, daysValue));
                    ArrayList frequencyNames = new ArrayList();
                    HashMap frequencyIds = new HashMap();
                    // The frequency dropdown is filled from dosageItems, and its label-to-id map
                    // gives the frequency code that updateQuantity expects.
                    for (CodePair codePair : (List<CodePair>) this.dosageItems) {
                        frequencyNames.add(codePair.second);
                        frequencyIds.put(codePair.second, codePair.first);
                    }
                    String[] frequencyName = new String[1];
                    ArrayAdapter frequencyAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, frequencyNames);
                    frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    AutoCompleteTextView frequencySpinner = dosageFormHolder.medicineInput;
                    frequencySpinner.setAdapter(frequencyAdapter);
                    frequencySpinner.setOnItemClickListener(new FrequencySelectListener(this, frequencyName, frequencyIds, frequencyCode, dosageFormHolder, dosageCode, daysValue, dosageName));
                    // Typing the day count lets the watcher combine it with the codes already in
                    // the shared slots.
                    dosageFormHolder.durationInput.addTextChangedListener(new DrugTextWatcher(this, daysValue, dosageFormHolder, dosageCode, frequencyCode));
                    dosageFormHolder.frequencyInput.addTextChangedListener(new DrugSearchTextWatcher(this, 0));
                    ArrayList adviceNames = new ArrayList();
                    for (TextPair textPair : (List<TextPair>) this.adviceItems) {
                        adviceNames.add(textPair.second);
                    }
                    ArrayList selections = this.drugSelections;
                    // The drug list adapter has its fields set directly instead of through a
                    // constructor; drugSelections is the same list the drug advice grid uses, so
                    // both reflect one selection.
                    DrugListState drugListState = new DrugListState(1, this, dosageFormHolder);
                    DrugListAdapter drugListAdapter = new DrugListAdapter();
                    drugListAdapter.context = context2;
                    drugListAdapter.drugs = this.adviceItems;
                    drugListAdapter.quantities = this.adviceSources;
                    drugListAdapter.selectedNames = selections;
                    drugListAdapter.callback = drugListState;
                    startDateInput.setOnClickListener(new DatePickerClickListener2(this, dosageFormHolder));
                    String.valueOf(startDateInput);
                    dosageFormHolder.addButton.setOnClickListener(new AddDrugClickListener(this, dosageFormHolder, drugListAdapter));
                    dosageFormHolder.clearButton.setOnClickListener(new ClearFormClickListener3(dosageFormHolder));
                    // A horizontal single-row list for the drugs and a three-span horizontal grid
                    // for the advice; both orientation arguments are 0, RecyclerView's horizontal
                    // constant.
                    setupRecyclerView(dosageFormHolder.medicineList, drugListAdapter, new LinearLayoutManager(this.context, 0, false));
                    setupRecyclerView(dosageFormHolder.dosageList, this.drugAdviceAdapter, new GridLayoutManager(this.context, 3, 0, false));
                    return;
                }
                PrescriptionHolder prescriptionHolder = (PrescriptionHolder) viewHolder;
                // Only the investigation section takes its title from itemNames at this position;
                // the other sections use fixed titles, or none for the chief complaint section.
                prescriptionHolder.titleText.setText((String) this.itemNames.get(i));
                ArrayAdapter sideListAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, sides);
                AutoCompleteTextView sideInput = prescriptionHolder.codeInput;
                sideInput.setAdapter(sideListAdapter);
                sideInput.setOnItemClickListener(new SpinnerItemClickListener(2));
                List tests = this.testNames;
                // A snapshot of testNames, so the suggestion list and the text watcher work on a
                // copy that changes to the field do not alter in mid-typing.
                ArrayList testCopy = new ArrayList(tests);
                ArrayList testNameList = extractTestNames(testCopy);
                ArrayAdapter testAdapter = new ArrayAdapter(context2, android.R.layout.simple_list_item_1, testNameList);
                AutoCompleteTextView testNameInput = prescriptionHolder.testNameInput;
                testNameInput.setAdapter(testAdapter);
                tests.toString();
                testCopy.toString();
                testNameInput.addTextChangedListener(new ComplaintTextWatcher(this, testCopy, testAdapter, 0));
                ArrayList investigationNames = new ArrayList();
                Iterator it = this.investigationItems.iterator();
                while (it.hasNext()) {
                    investigationNames.add(((TextPairRecord) it.next()).second);
                }
                // Rebuilt on each bind, but it keeps its selections in the investigationSelections
                // field, which persists; mode 6 is the only mode not used elsewhere.
                MultiViewAdapter investigationListAdapter = new MultiViewAdapter(context2, this.investigationItems, this.investigationSelections, new ModeResponseListener(this, 6), 3);
                setupRecyclerView(prescriptionHolder.testList, investigationListAdapter, new LinearLayoutManager(this.context, 0, false));
                // The grid uses the shared investigation adapter made in the constructor, so its
                // contents survive this row being rebound.
                setupRecyclerView(prescriptionHolder.diagnosisList, this.investigationAdapter, new GridLayoutManager(this.context, 3, 0, false));
                prescriptionHolder.addButton.setOnClickListener(new AddTestClickListener(this, prescriptionHolder));
                prescriptionHolder.clearButton.setOnClickListener(new ClearFormClickListener2(prescriptionHolder));
                return;
            }
            DetailFormHolder detailFormHolder = (DetailFormHolder) viewHolder;
            // Kept so that code outside this bind can reach the diagnosis form.
            this.diagnosisHolder = detailFormHolder;
            detailFormHolder.titleText.setText("Diagnosis");
            ArrayAdapter sideListAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, sides);
            // Goes by view id: diagnosisInput is the side dropdown and medicineInput the
            // diagnosis-type dropdown, whose labels are the keys of diagnosisTypeCodes.
            AutoCompleteTextView sideInput = detailFormHolder.diagnosisInput;
            sideInput.setAdapter(sideListAdapter);
            sideInput.setOnItemClickListener(new SpinnerItemClickListener(0));
            String[] types = this.diagnosisTypes;
            ArrayAdapter typeAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, types);
            AutoCompleteTextView typeInput = detailFormHolder.medicineInput;
            typeInput.setAdapter(typeAdapter);
            typeInput.setOnItemClickListener(new SpinnerItemClickListener(1));
            ArrayList diagnosisNames = new ArrayList();
            for (ValuePair valuePair : (List<ValuePair>) this.diagnosisItems) {
                diagnosisNames.add(valuePair.second);
            }
            diagnosisNames.toString();
            // As in the other sections, the per-bind list adapter keeps its selections in a field
            // list, so they survive rebinding.
            MultiViewAdapter diagnosisListAdapter = new MultiViewAdapter(context2, this.diagnosisItems, this.diagnosisSelections, new ModeResponseListener(this, 0), 1);
            detailFormHolder.addButton.setOnClickListener(new AddDiagnosisClickListener(this, detailFormHolder));
            detailFormHolder.clearButton.setOnClickListener(new ClearFormClickListener(detailFormHolder));
            // Search watchers are told apart by their number: 0 for the drug search, 1 for chief
            // complaints and 2 for diagnoses.
            detailFormHolder.complaintInput.addTextChangedListener(new DrugSearchTextWatcher(this, 2));
            setupRecyclerView(detailFormHolder.diagnosisList, diagnosisListAdapter, new LinearLayoutManager(this.context, 0, false));
            setupRecyclerView(detailFormHolder.medicineList, this.diagnosisAdapter, new GridLayoutManager(this.context, 3, 0, false));
            return;
        }
        TestFormHolder testFormHolder = (TestFormHolder) viewHolder;
        // The chief complaint section is type 1, for positions 0, 5, 10 and so on, and sets no
        // title text.
        this.chiefComplaintHolder = testFormHolder;
        ArrayAdapter sideListAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, sides);
        // Goes by view id: testNameInput holds the side dropdown and sampleInput the duration-unit
        // dropdown, fed from sideOptions and durationUnits.
        testFormHolder.testNameInput.setAdapter(sideListAdapter);
        testFormHolder.labInput.addTextChangedListener(new DrugSearchTextWatcher(this, 1));
        ArrayAdapter unitAdapter = new ArrayAdapter(context2, LayoutIds.simple_spinner_item, durationUnits);
        testFormHolder.sampleInput.setAdapter(unitAdapter);
        ArrayList complaintNames = new ArrayList();
        for (CredentialPair credentialPair : (List<CredentialPair>) this.chiefComplaints) {
            complaintNames.add(credentialPair.second);
        }
        // Selections go into chiefSelections, which persists across binds, while the three-span
        // grid below shows the shared chief complaint adapter.
        MultiViewAdapter complaintListAdapter = new MultiViewAdapter(context2, this.chiefComplaints, this.chiefSelections, new ModeResponseListener(this, 1), 0);
        testFormHolder.addButton.setOnClickListener(new ClickRouter(15, this, testFormHolder));
        testFormHolder.clearButton.setOnClickListener(new com.brentvatne.exoplayer.k(testFormHolder, 13));
        setupRecyclerView(testFormHolder.testList, complaintListAdapter, new LinearLayoutManager(this.context, 0, false));
        setupRecyclerView(testFormHolder.resultList, this.chiefAdapter, new GridLayoutManager(this.context, 3, 0, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, since the RecyclerView attaches row views itself; the
        // view ids inner_rv, rv3, addButton, clearButton and remarks recur across layouts and are
        // resolved within each inflated view.
        LayoutInflater from = LayoutInflater.from(this.context);
        if (i != 1) {
            if (i == 2) {
                // The diagnosis layout must contain every id looked up here; any missing id leaves
                // its field null, and onBindViewHolder then fails on it.
                View inflate = from.inflate(LayoutIds.diagnosis_layout, viewGroup, false);
                DetailFormHolder detailFormHolder = new DetailFormHolder(inflate);
                detailFormHolder.titleText = (TextView) inflate.findViewById(ViewIds.heading);
                detailFormHolder.diagnosisList = (RecyclerView) inflate.findViewById(ViewIds.inner_rv);
                detailFormHolder.medicineList = (RecyclerView) inflate.findViewById(ViewIds.rv3);
                detailFormHolder.diagnosisInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.sideSpinner);
                detailFormHolder.medicineInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.ProvisionalSpinner);
                detailFormHolder.complaintInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.et_complaints);
                detailFormHolder.addButton = (Button) inflate.findViewById(ViewIds.addButton);
                detailFormHolder.clearButton = (Button) inflate.findViewById(ViewIds.clearButton);
                detailFormHolder.remarksInput = (EditText) inflate.findViewById(ViewIds.remarks);
                detailFormHolder.loadingIndicator = (LoadingCircleFady) inflate.findViewById(ViewIds.Loader);
                return detailFormHolder;
            } else if (i == 3) {
                // For the investigation section, codeInput holds the side dropdown (tv_side) and
                // testNameInput holds the test search field.
                View inflate = from.inflate(LayoutIds.item_layout, viewGroup, false);
                PrescriptionHolder prescriptionHolder = new PrescriptionHolder(inflate);
                prescriptionHolder.titleText = (TextView) inflate.findViewById(ViewIds.InvestigationsTextView);
                prescriptionHolder.testList = (RecyclerView) inflate.findViewById(ViewIds.inner_rv);
                prescriptionHolder.diagnosisList = (RecyclerView) inflate.findViewById(ViewIds.rv3);
                prescriptionHolder.codeInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.tv_side);
                prescriptionHolder.testNameInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.testsName);
                prescriptionHolder.addButton = (Button) inflate.findViewById(ViewIds.addButton);
                prescriptionHolder.clearButton = (Button) inflate.findViewById(ViewIds.clearButton);
                prescriptionHolder.remarksInput = (EditText) inflate.findViewById(ViewIds.remarks);
                return prescriptionHolder;
            } else if (i == 4) {
                // The dose slots follow their view ids, not their numbers: doseSlot3 holds the
                // night field and doseSlot4 the evening field.
                View inflate = from.inflate(LayoutIds.drug_advice_layout, viewGroup, false);
                DosageFormHolder dosageFormHolder = new DosageFormHolder(inflate);
                dosageFormHolder.headerText = (TextView) inflate.findViewById(ViewIds.drugAdviceHeading);
                dosageFormHolder.medicineList = (RecyclerView) inflate.findViewById(ViewIds.inner_rv);
                dosageFormHolder.dosageList = (RecyclerView) inflate.findViewById(ViewIds.rv3);
                dosageFormHolder.medicineInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.FrequencySpinner);
                dosageFormHolder.dosageInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.DosageSpinner);
                dosageFormHolder.frequencyLayout = (LinearLayout) inflate.findViewById(ViewIds.Layout2);
                dosageFormHolder.doseSlot1 = (EditText) inflate.findViewById(ViewIds.et_Morning);
                dosageFormHolder.doseSlot2 = (EditText) inflate.findViewById(ViewIds.et_Afternoon);
                dosageFormHolder.doseSlot4 = (EditText) inflate.findViewById(ViewIds.et_Evening);
                dosageFormHolder.doseSlot3 = (EditText) inflate.findViewById(ViewIds.et_Night);
                dosageFormHolder.frequencyInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.et_complaints);
                dosageFormHolder.addButton = (Button) inflate.findViewById(ViewIds.addButton);
                dosageFormHolder.clearButton = (Button) inflate.findViewById(ViewIds.clearButton);
                // strengthInput holds the start-date field that onBindViewHolder fills with
                // today's date and wires to the date picker.
                dosageFormHolder.strengthInput = (EditText) inflate.findViewById(ViewIds.Et_StartDate);
                dosageFormHolder.remarksInput = (EditText) inflate.findViewById(ViewIds.remarks);
                dosageFormHolder.durationInput = (EditText) inflate.findViewById(ViewIds.editTextDays);
                dosageFormHolder.quantityInput = (EditText) inflate.findViewById(ViewIds.editTextQuantity);
                LoadingCircleFady loader = (LoadingCircleFady) inflate.findViewById(ViewIds.Loader);
                return dosageFormHolder;
            } else if (i != 5) {
                // Types outside 1 to 5 cannot come from getItemViewType, but any other value fails
                // fast here rather than returning a null holder.
                throw new IllegalArgumentException("Invalid view type");
            } else {
                View inflate = from.inflate(LayoutIds.follow_up_layout, viewGroup, false);
                ItemFormHolder itemFormHolder = new ItemFormHolder(inflate);
                itemFormHolder.titleText = (TextView) inflate.findViewById(ViewIds.FollowUpTitle);
                // Field names here differ from the views they hold; onBindViewHolder relies on
                // this exact mapping, so change both together.
                itemFormHolder.nameInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.spinnerEndTreatment);
                itemFormHolder.codeInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.spinnerSOS);
                itemFormHolder.remarksInput = (EditText) inflate.findViewById(ViewIds.etScheduledDate);
                itemFormHolder.quantityInput = (EditText) inflate.findViewById(ViewIds.etRemarks);
                itemFormHolder.addButton = (Button) inflate.findViewById(ViewIds.clearButton);
                itemFormHolder.instructionInput = (EditText) inflate.findViewById(ViewIds.etDays);
                return itemFormHolder;
            }
        } else {
            // Type 1 builds the chief complaint form, using its own ids for the inner list and
            // loader (chiefInnerRv, chiefLoader) beside the shared ones.
            View inflate = from.inflate(LayoutIds.chief_complaint_layout, viewGroup, false);
            TestFormHolder testFormHolder = new TestFormHolder(inflate);
            testFormHolder.titleText = (TextView) inflate.findViewById(ViewIds.heading);
            testFormHolder.testList = (RecyclerView) inflate.findViewById(ViewIds.chiefInnerRv);
            testFormHolder.resultList = (RecyclerView) inflate.findViewById(ViewIds.rv3);
            testFormHolder.testNameInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.sideSpinner);
            testFormHolder.sampleInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.daySpinner);
            testFormHolder.labInput = (AutoCompleteTextView) inflate.findViewById(ViewIds.et_complaints);
            testFormHolder.addButton = (Button) inflate.findViewById(ViewIds.addButton);
            testFormHolder.clearButton = (Button) inflate.findViewById(ViewIds.clearButton);
            testFormHolder.remarksInput = (EditText) inflate.findViewById(ViewIds.remarks);
            testFormHolder.dateInput = (EditText) inflate.findViewById(ViewIds.et_number);
            testFormHolder.loadingIndicator = (LoadingCircleFady) inflate.findViewById(ViewIds.chiefLoader);
            return testFormHolder;
        }
    }
}

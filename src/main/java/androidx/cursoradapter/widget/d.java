/*
 * Runs text searches for several list adapters, with one branch per integer code fixed at
 * construction. performFiltering builds a FilterResults from the adapter's full list, and
 * publishResults installs it as the list on show and calls notifyDataSetChanged. Android's Filter
 * runs performFiltering on a worker thread and publishResults on the main thread, so the two
 * halves share state only through the adapter fields reached via b. Codes 1 to 11 copy the list on
 * show into a snapshot field on first use and filter that snapshot; a non-empty query yields fresh
 * item copies. Code 12 and every other code filter a source list the adapter already holds and
 * return the matching objects themselves.
 */
package androidx.cursoradapter.widget;

import android.widget.Filter;
import android.widget.Filterable;


import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.DrugAvailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.LabEnquiry.LabTestModel;
import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentAdapter;
import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentEntry;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.RxView.adapter.PrescriptionAdapter;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffModel;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentInfo;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.QMSSlipAdapter;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;
import com.example.aiims_rx_creation.adaptor.PatientListAdapter;
import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method branches on a, so a and b must be kept consistent: each code expects b to be one
 * particular adapter class.
 */
public final class d extends Filter {
    // Selects which adapter's filtering this instance performs.
    public final int a;
    // The adapter being filtered.
    public final Object b;

    /**
     * Nothing is checked here. Any code other than 1 to 12, including 0 or a negative number,
     * takes the patient-list branch in both methods. b must match the class that code casts to, or
     * the first filter throws ClassCastException.
     */
    public d(Filterable client, int type) {
        this.a = type;
        this.b = client;
    }

    /**
     * Must write to the same adapter field that the matching branch of performFiltering treats as
     * the list on show. The values arriving here were built for that branch's item type.
     */
    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Each case here pairs with the case of the same number in performFiltering. Adding a code
        // means adding both halves with the same adapter cast.
        switch (a) {
            // Replaces the reference to the list on show. After an empty query it is the
            // allRequests snapshot itself, so the two fields then point at one list.
            case 1: {
                ((DoctorDeskAdapter) b).requests = (ArrayList<DoctorDeskRequest>) results.values;
                ((DoctorDeskAdapter) b).notifyDataSetChanged();
            }
            break;
            // Same adapter class as codes 3, 7 and 10. Only the element type cast on values
            // differs, so filteredItems receives whatever list branch 2 produced.
            case 2: {
                ((DrugAvailabilityAdapter) b).filteredItems = (ArrayList<DrugAvailabilityModel>) results.values;
                ((DrugAvailabilityAdapter) b).notifyDataSetChanged();
            }
            break;
            // Publishes lab-test results into the same filteredItems field that code 2 uses for
            // drug models.
            case 3: {
                ((DrugAvailabilityAdapter) b).filteredItems = (ArrayList<LabTestModel>) results.values;
                ((DrugAvailabilityAdapter) b).notifyDataSetChanged();
            }
            break;
            // Assigns filteredList. On an empty query this is the departmentList snapshot object,
            // not a copy.
            case 4: {
                ((DepartmentAdapter) b).filteredList = (ArrayList<DepartmentEntry>) results.values;
                ((DepartmentAdapter) b).notifyDataSetChanged();
            }
            break;
            // Codes 5, 6 and 8 show secondaryItems and keep their snapshot in primaryItems.
            case 5: {
                ((PrescriptionListAdapter) b).secondaryItems = (ArrayList<PatientPrescriptionItem>) results.values;
                ((PrescriptionListAdapter) b).notifyDataSetChanged();
            }
            break;
            // Identical to code 5.
            case 6: {
                ((PrescriptionListAdapter) b).secondaryItems = (ArrayList<PatientPrescriptionItem>) results.values;
                ((PrescriptionListAdapter) b).notifyDataSetChanged();
            }
            break;
            // Same target field as code 2, but the list holds prescription items.
            case 7: {
                ((DrugAvailabilityAdapter) b).filteredItems = (ArrayList<PrescriptionItem>) results.values;
                ((DrugAvailabilityAdapter) b).notifyDataSetChanged();
            }
            break;
            // Same fields as codes 5 and 6, with prescription items instead of patient
            // prescription items.
            case 8: {
                ((PrescriptionListAdapter) b).secondaryItems = (ArrayList<PrescriptionItem>) results.values;
                ((PrescriptionListAdapter) b).notifyDataSetChanged();
            }
            break;
            // prescriptions is the list on show; allPrescriptions is its snapshot.
            case 9: {
                ((PrescriptionAdapter) b).prescriptions = (ArrayList<PrescriptionItem>) results.values;
                ((PrescriptionAdapter) b).notifyDataSetChanged();
            }
            break;
            // Tariff results go into filteredItems, the same field as in codes 2, 3 and 7.
            case 10: {
                ((DrugAvailabilityAdapter) b).filteredItems = (ArrayList<TariffModel>) results.values;
                ((DrugAvailabilityAdapter) b).notifyDataSetChanged();
            }
            break;
            // The roles are reversed relative to codes 5, 6 and 8 on the same adapter class. Here
            // primaryItems is shown and secondaryItems is the snapshot.
            case 11: {
                ((PrescriptionListAdapter) b).primaryItems = (ArrayList<DepartmentInfo>) results.values;
                ((PrescriptionListAdapter) b).notifyDataSetChanged();
            }
            break;
            // Keeps the adapter's existing episodes list and refills it instead of replacing the
            // reference. performFiltering always hands back a newly built list, so clearing
            // episodes first cannot empty the data being copied in.
            case 12: {
                ((QMSSlipAdapter) b).episodes.clear();
                ((QMSSlipAdapter) b).episodes.addAll((List<QMSEpisode>) results.values);
                ((QMSSlipAdapter) b).notifyDataSetChanged();
            }
            break;
            // Refills items in place, like code 12. The values come from a new list built in
            // performFiltering.
            default:
                ((PatientListAdapter) b).items.clear();
                ((PatientListAdapter) b).items.addAll((List<PatientRecord>) results.values);
                ((PatientListAdapter) b).notifyDataSetChanged();
                break;
        }
    }

    /**
     * Runs off the main thread and must not touch views. It reads the adapter fields, and codes 1
     * to 11 may also create the snapshot field on first call.
     */
    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (a) {
            // Code 1's logic lives in the private helper a.
            case 1: {
                return a(charSequence);
            }

            // Drug search over DrugAvailabilityAdapter. For example, with filteredItems on show
            // holding Aspirin and Paracetamol, the first query "CET" snapshots both into items,
            // lowercases to "cet" and matches only paracetamol, giving a count of 1.
            case 2: {
                FilterResults filterResults = new FilterResults();
                ArrayList<DrugAvailabilityModel> tempList = new ArrayList<DrugAvailabilityModel>();

                // The snapshot is built only while items is null, which is before the first
                // filter. From then on, filtering reads only items, and resetting items to null
                // makes the next call copy whatever filteredItems holds at that time.
                if (((DrugAvailabilityAdapter) b).items == null) {
                    ((DrugAvailabilityAdapter) b).items = new ArrayList<DrugAvailabilityModel>(((DrugAvailabilityAdapter) b).filteredItems);
                }
                // A null or empty query returns the snapshot list itself with its full size, not a
                // copy. publishResults then makes filteredItems and items the same object.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((DrugAvailabilityAdapter) b).items.size();
                    filterResults.values = ((DrugAvailabilityAdapter) b).items;
                } else {
                    // Lowercased with the default locale and not trimmed, so a trailing space in
                    // "asp " fails to match "aspirin".
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < ((DrugAvailabilityAdapter) b).items.size(); i++) {
                        // Substring match on the lowercased name, so a query can match anywhere in
                        // it. searchStr is already a String, and its toString returns it
                        // unchanged.
                        if (((DrugAvailabilityModel) ((DrugAvailabilityAdapter) b).items.get(i)).name.toLowerCase().contains(searchStr.toString())) {
                            // A matching entry is rebuilt from name and quantity into a new model,
                            // so for a non-empty query the published list shares no objects with
                            // the snapshot.
                            tempList.add(new DrugAvailabilityModel(
                                    ((DrugAvailabilityModel) ((DrugAvailabilityAdapter) b).items.get(i)).name,
                                    ((DrugAvailabilityModel) ((DrugAvailabilityAdapter) b).items.get(i)).quantity));
                        }
                    }
                    // count is set alongside values so both describe the filtered list.
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Same flow and adapter fields as code 2, but the elements are lab tests matched by
            // substring on testName. A match is copied through all seven constructor arguments.
            case 3: {
                FilterResults filterResults = new FilterResults();
                ArrayList<LabTestModel> tempList = new ArrayList<LabTestModel>();

                // Lazy snapshot, as in code 2: it is taken from filteredItems only while items is
                // null.
                if (((DrugAvailabilityAdapter) b).items == null) {
                    ((DrugAvailabilityAdapter) b).items = new ArrayList<LabTestModel>(((DrugAvailabilityAdapter) b).filteredItems);
                }
                // An empty query publishes the snapshot object itself.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((DrugAvailabilityAdapter) b).items.size();
                    filterResults.values = ((DrugAvailabilityAdapter) b).items;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < ((DrugAvailabilityAdapter) b).items.size(); i++) {
                        // Only testName is searched; labName and the other fields do not take part
                        // in matching.
                        if (((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).testName.toLowerCase().contains(searchStr.toString())) {
                            tempList.add(new LabTestModel(
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).testCode,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).testName,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).labCode,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).labName,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).sampleCode,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).sampleName,
                                    ((LabTestModel) ((DrugAvailabilityAdapter) b).items.get(i)).remarks));
                        }

                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Department search: departmentList is the snapshot and filteredList is the list on
            // show, matched by substring on deptName.
            case 4: {
                FilterResults filterResults = new FilterResults();
                ArrayList<DepartmentEntry> tempList = new ArrayList<DepartmentEntry>();

                // Snapshot of departmentList taken on first filter. It is the source from then on.
                if (((DepartmentAdapter) b).departmentList == null) {
                    ((DepartmentAdapter) b).departmentList = new ArrayList<DepartmentEntry>(((DepartmentAdapter) b).filteredList);
                }
                // An empty query returns departmentList itself, so after publishing, filteredList
                // and departmentList are one list.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((DepartmentAdapter) b).departmentList.size();
                    filterResults.values = ((DepartmentAdapter) b).departmentList;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < ((DepartmentAdapter) b).departmentList.size(); i++) {
                        // The entry is fetched once per index and its fields are read from it for
                        // the copy below.
                        DepartmentEntry entry = ((DepartmentAdapter) b).departmentList.get(i);
                        if (entry.deptName.toLowerCase().contains(searchStr.toString())) {
                            // A new entry is built from seven fields, so filtered results never
                            // share objects with departmentList.
                            tempList.add(new DepartmentEntry(entry.deptName, entry.unitName, entry.opdName,
                                    entry.building, entry.blockNo, entry.unitDays, entry.rosterType));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Prescription-item search over PrescriptionListAdapter: primaryItems is the snapshot
            // and secondaryItems is on show. Matching is by prefix, not substring.
            case 5: {
                FilterResults filterResults = new FilterResults();
                ArrayList<PatientPrescriptionItem> tempList = new ArrayList<PatientPrescriptionItem>();

                // The snapshot is taken only while primaryItems is null, from the secondaryItems
                // then on show.
                if (((PrescriptionListAdapter) b).primaryItems == null) {
                    ((PrescriptionListAdapter) b).primaryItems = new ArrayList<PatientPrescriptionItem>(((PrescriptionListAdapter) b).secondaryItems);
                }
                // An empty query publishes the primaryItems object itself, with its full count.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((PrescriptionListAdapter) b).primaryItems.size();
                    filterResults.values = ((PrescriptionListAdapter) b).primaryItems;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();
                    for (int i = 0; i < ((PrescriptionListAdapter) b).primaryItems.size(); i++) {
                        // startsWith on the lowercased name. For example, "par" matches
                        // "Paracetamol 500" but not "Tab Paracetamol", and a leading space in the
                        // query matches only names that begin with a space.
                        if (((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName.toLowerCase().startsWith(searchStr.toString())) {
                            // The match is rebuilt through its twelve constructor arguments, with
                            // itemName in fifth place.
                            tempList.add(new PatientPrescriptionItem(
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemId,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemCode,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemTypeId,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).genericName,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).dosage,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).frequency,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).days,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).quantity,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).instructions,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).unit,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).route));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Same fields and logic as code 5: prefix match on itemName over primaryItems.
            case 6: {
                FilterResults filterResults = new FilterResults();
                ArrayList<PatientPrescriptionItem> tempList = new ArrayList<PatientPrescriptionItem>();

                // Lazy snapshot of secondaryItems into primaryItems, as in code 5.
                if (((PrescriptionListAdapter) b).primaryItems == null) {
                    ((PrescriptionListAdapter) b).primaryItems = new ArrayList<PatientPrescriptionItem>(((PrescriptionListAdapter) b).secondaryItems);
                }
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((PrescriptionListAdapter) b).primaryItems.size();
                    filterResults.values = ((PrescriptionListAdapter) b).primaryItems;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();
                    for (int i = 0; i < ((PrescriptionListAdapter) b).primaryItems.size(); i++) {
                        // Prefix match, so the query must equal the start of the lowercased name.
                        if (((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName.toLowerCase().startsWith(searchStr.toString())) {
                            tempList.add(new PatientPrescriptionItem(
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemId,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemCode,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemTypeId,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).genericName,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).dosage,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).frequency,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).days,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).quantity,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).instructions,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).unit,
                                    ((PatientPrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).route));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Prescription-item search on DrugAvailabilityAdapter fields (items as snapshot,
            // filteredItems on show) with a prefix match, unlike the substring match of codes 2, 3
            // and 10 on the same fields.
            case 7: {
                FilterResults filterResults = new FilterResults();
                ArrayList<PrescriptionItem> tempList = new ArrayList<PrescriptionItem>();

                // The snapshot is created only while items is null.
                if (((DrugAvailabilityAdapter) b).items == null) {
                    ((DrugAvailabilityAdapter) b).items = new ArrayList<PrescriptionItem>(((DrugAvailabilityAdapter) b).filteredItems);
                }
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((DrugAvailabilityAdapter) b).items.size();
                    filterResults.values = ((DrugAvailabilityAdapter) b).items;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();
                    for (int i = 0; i < ((DrugAvailabilityAdapter) b).items.size(); i++) {
                        // A prefix match on itemName, as in codes 5, 6, 8 and 9.
                        if (((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).itemName.toLowerCase().startsWith(searchStr.toString())) {
                            tempList.add(new PrescriptionItem(
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).itemId,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).itemCode,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).itemTypeId,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).genericName,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).itemName,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).dosage,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).frequency,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).days,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).quantity,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).instructions,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).unit,
                                    ((PrescriptionItem) ((DrugAvailabilityAdapter) b).items.get(i)).route));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Like code 5 on PrescriptionListAdapter, but the elements are prescription items.
            case 8: {
                FilterResults filterResults = new FilterResults();
                ArrayList<PrescriptionItem> tempList = new ArrayList<PrescriptionItem>();

                // primaryItems is copied from secondaryItems only while it is null.
                if (((PrescriptionListAdapter) b).primaryItems == null) {
                    ((PrescriptionListAdapter) b).primaryItems = new ArrayList<PrescriptionItem>(((PrescriptionListAdapter) b).secondaryItems);
                }
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((PrescriptionListAdapter) b).primaryItems.size();
                    filterResults.values = ((PrescriptionListAdapter) b).primaryItems;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();
                    for (int i = 0; i < ((PrescriptionListAdapter) b).primaryItems.size(); i++) {
                        // A prefix match; a query longer than a name never matches it.
                        if (((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName.toLowerCase().startsWith(searchStr.toString())) {
                            tempList.add(new PrescriptionItem(
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemId,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemCode,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemTypeId,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).genericName,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).itemName,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).dosage,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).frequency,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).days,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).quantity,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).instructions,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).unit,
                                    ((PrescriptionItem) ((PrescriptionListAdapter) b).primaryItems.get(i)).route));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Search over PrescriptionAdapter with allPrescriptions as the snapshot of
            // prescriptions. Matching is by prefix on itemName.
            case 9: {
                FilterResults filterResults = new FilterResults();
                ArrayList<PrescriptionItem> tempList = new ArrayList<PrescriptionItem>();

                // The snapshot is built only while allPrescriptions is null. Later filters read it
                // and ignore changes made only to prescriptions.
                if (((PrescriptionAdapter) b).allPrescriptions == null) {
                    ((PrescriptionAdapter) b).allPrescriptions = new ArrayList<PrescriptionItem>(((PrescriptionAdapter) b).prescriptions);
                }
                // An empty query returns allPrescriptions itself, so publishResults makes
                // prescriptions point to it.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((PrescriptionAdapter) b).allPrescriptions.size();
                    filterResults.values = ((PrescriptionAdapter) b).allPrescriptions;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();
                    for (int i = 0; i < ((PrescriptionAdapter) b).allPrescriptions.size(); i++) {
                        // For example, "amo" matches "Amoxicillin" but "xic" does not, because
                        // this is startsWith, not contains.
                        if (((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).itemName.toLowerCase().startsWith(searchStr.toString())) {
                            tempList.add(new PrescriptionItem(
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).itemId,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).itemCode,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).itemTypeId,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).genericName,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).itemName,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).dosage,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).frequency,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).days,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).quantity,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).instructions,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).unit,
                                    ((PrescriptionItem) ((PrescriptionAdapter) b).allPrescriptions.get(i)).route));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Tariff search on the DrugAvailabilityAdapter fields, matched by substring on
            // tariffName.
            case 10: {
                FilterResults filterResults = new FilterResults();
                ArrayList<TariffModel> tempList = new ArrayList<TariffModel>();

                // The snapshot is taken lazily from filteredItems, as in code 2.
                if (((DrugAvailabilityAdapter) b).items == null) {
                    ((DrugAvailabilityAdapter) b).items = new ArrayList<TariffModel>(((DrugAvailabilityAdapter) b).filteredItems);
                }
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((DrugAvailabilityAdapter) b).items.size();
                    filterResults.values = ((DrugAvailabilityAdapter) b).items;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < ((DrugAvailabilityAdapter) b).items.size(); i++) {
                        // For example, "ray" matches "X-Ray Chest" because contains finds it
                        // anywhere in the lowercased name.
                        if (((TariffModel) ((DrugAvailabilityAdapter) b).items.get(i)).tariffName.toLowerCase().contains(searchStr.toString())) {
                            // A match is rebuilt from code, name and charge into a new model.
                            tempList.add(new TariffModel(
                                    ((TariffModel) ((DrugAvailabilityAdapter) b).items.get(i)).tariffCode,
                                    ((TariffModel) ((DrugAvailabilityAdapter) b).items.get(i)).tariffName,
                                    ((TariffModel) ((DrugAvailabilityAdapter) b).items.get(i)).tariffCharge));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Department search on PrescriptionListAdapter with the field roles reversed:
            // secondaryItems is the snapshot and primaryItems is on show. Matching is by substring
            // on departmentName.
            case 11: {
                FilterResults filterResults = new FilterResults();
                ArrayList<DepartmentInfo> tempList = new ArrayList<DepartmentInfo>();

                // The snapshot is taken from primaryItems only while secondaryItems is null.
                if (((PrescriptionListAdapter) b).secondaryItems == null) {
                    ((PrescriptionListAdapter) b).secondaryItems = new ArrayList<DepartmentInfo>(((PrescriptionListAdapter) b).primaryItems);
                }
                // An empty query returns secondaryItems itself, which publishResults then assigns
                // to primaryItems.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = ((PrescriptionListAdapter) b).secondaryItems.size();
                    filterResults.values = ((PrescriptionListAdapter) b).secondaryItems;
                } else {
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < ((PrescriptionListAdapter) b).secondaryItems.size(); i++) {
                        // Only departmentName is searched; unit, consultant and hospital names are
                        // not.
                        if (((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).departmentName.toLowerCase().contains(searchStr.toString())) {
                            // The match is rebuilt through every field passed to the constructor,
                            // so no filtered entry is shared with the snapshot.
                            tempList.add(new DepartmentInfo(
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).hospitalCode,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).hospitalName,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).departmentCode,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).departmentName,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).unitCode,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).unitName,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).consultantId,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).consultantName,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).consultantMobileNo,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).consultantEmail,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).roomNo,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).opdDays,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).startTime,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).endTime,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).slotDuration,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).fee,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).location,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).status,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).remarks,
                                    ((DepartmentInfo) ((PrescriptionListAdapter) b).secondaryItems.get(i)).imageUrl));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }
            // Episode search: the source is the adapter's allEpisodes list, which this code never
            // creates or copies. Matches are the original objects, not copies.
            case 12: {
                ArrayList<QMSEpisode> matches = new ArrayList<QMSEpisode>();
                // Unlike codes 1 to 11, this branch checks for a non-empty query first and handles
                // the empty case in the else branch.
                if (charSequence != null && charSequence.length() != 0) {
                    // Trimmed as well as lowercased, so "  ab " becomes "ab". An all-space query
                    // still takes this branch, trims to an empty string and matches every episode,
                    // since contains("") is true.
                    final String s = charSequence.toString().toLowerCase().trim();
                    for (final QMSEpisode episode : (ArrayList<QMSEpisode>) ((QMSSlipAdapter) b).allEpisodes) {
                        // Matches on either patient name or CR number. Because the test uses ||,
                        // an episode matching both is added once.
                        if (episode.getPatientName().toLowerCase().contains(s) || episode.getCrNo().toLowerCase().contains(s)) {
                            matches.add(episode);
                        }
                    }
                } else {
                    // An empty query copies every entry into a new list rather than returning
                    // allEpisodes, so publishResults clears episodes without touching its own
                    // input.
                    matches.addAll(((QMSSlipAdapter) b).allEpisodes);
                }
                // Only values is set and count keeps its default of 0. publishResults reads only
                // values for this code.
                final FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }
            // Patient search for any code not listed above. It reads filteredItems as the source
            // and publishes into items, matching on patient name or CR number.
            default: {
                ArrayList<PatientRecord> matches = new ArrayList<PatientRecord>();
                if (charSequence != null && charSequence.length() != 0) {
                    // The query is trimmed and lowercased, as in code 12.
                    String s = charSequence.toString().toLowerCase().trim();
                    // Iterates filteredItems directly; nothing is snapshotted here, so the source
                    // is whatever that field holds at call time.
                    for (final PatientRecord patientRecord : (ArrayList<PatientRecord>) ((PatientListAdapter) b).filteredItems) {
                        // Substring match on either field. For example, "12" matches any record
                        // whose CR number contains "12".
                        if (patientRecord.patientName.toLowerCase().contains(s) || patientRecord.crNo.toLowerCase().contains(s)) {
                            matches.add(patientRecord);
                        }
                    }
                } else {
                    // An empty query copies all records into a new list, so publishResults's clear
                    // of items never removes the entries it is about to add.
                    matches.addAll(((PatientListAdapter) b).filteredItems);
                }
                // As in code 12, only values is filled in.
                final FilterResults filterResults2 = new FilterResults();
                filterResults2.values = matches;
                return filterResults2;
            }
        }
    }

    /**
     * The switch has only a default label, so every code defers to Filter's own conversion of a
     * result to text.
     */
    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        switch (a) {
            default:
                return super.convertResultToString(resultValue);
        }
    }

    /**
     * Filters for code 1: allRequests is the snapshot and requests is on show. It matches by
     * substring on the patient name and rebuilds each match through the request's getters.
     */
    private FilterResults a(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        ArrayList<DoctorDeskRequest> tempList = new ArrayList<DoctorDeskRequest>();
        // The snapshot is created only while allRequests is null. Later calls filter it and ignore
        // changes made only to requests.
        if (((DoctorDeskAdapter) b).allRequests == null) {
            ((DoctorDeskAdapter) b).allRequests = new ArrayList<DoctorDeskRequest>(((DoctorDeskAdapter) b).requests);
        }
        // A null or empty query returns allRequests itself with its full size, and publishResults
        // then assigns that same list to requests.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = ((DoctorDeskAdapter) b).allRequests.size();
            filterResults.values = ((DoctorDeskAdapter) b).allRequests;
        } else {
            // Lowercased but not trimmed. A query with surrounding spaces matches only names
            // containing those spaces.
            String searchStr = charSequence.toString().toLowerCase();
            for (int i = 0; i < ((DoctorDeskAdapter) b).allRequests.size(); i++) {
                // Only the patient name is searched. For example, "an" matches any request whose
                // lowercased patient name contains "an" anywhere.
                if (((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientName().toLowerCase().contains(searchStr.toString())) {
                    // A new request is built from every getter passed here, with arguments in
                    // constructor order. A field added to the request needs adding here, or
                    // filtered copies lose it.
                    tempList.add(new DoctorDeskRequest(
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getRequestId(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getCrNo(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getScrResponse(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getConsultantName(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDepartmentUnitCode(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDepartmentUnitName(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getHospitalCode(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getRequestStatus(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientMobileNo(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getConsultantMobileNo(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientDocs(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDoctorMessage(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getConsultantId(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientName(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientAge(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientGender(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getRemarks(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getEmail(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getVisitDate(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientWeight(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientHeight(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientMedication(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientPastDiagnosis(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientAllergies(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDepartmentId(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDepartmentName(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDocUploaded(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getPatientToken(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getDoctorToken(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getAppointmentNo(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getAppointmentStartTime(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getAppointmentEndTime(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getAppointmentDate(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getHospitalName(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getEpisodeExists(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getEpisodeCode(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getEpisodeVisitNo(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getRequestStatusCompleteDate(),
                            ((DoctorDeskRequest) ((DoctorDeskAdapter) b).allRequests.get(i)).getRequestStatusCompleteMode()));
                }
            }
            // count equals the number of copied matches and is zero when nothing matches.
            filterResults.count = tempList.size();
            filterResults.values = tempList;
        }
        return filterResults;
    }

}

package androidx.constraintlayout.core;

import com.lanrano.aiimsgeneric.LabReports.LabReportDetails;
import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentEntry;
import com.lanrano.aiimsgeneric.Teleconsultency.model.TeleconsultOption;

import java.util.Comparator;

/**
 * The app's list orderings, which the optimizer merged under this library-looking name
 * (constraintlayout has no such public class). Type 3: lab reports newest first (their dates
 * begin "yyyy-MM-dd", which orders as text); type 6: enquiry departments by name; type 7:
 * teleconsultation departments by name. b is the response listener that sorts.
 */
public final class e implements Comparator<Object> {
    public final int a;
    public final Object b;

    public e(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (a) {
            case 3:
                return ((LabReportDetails) second).getDate().compareTo(((LabReportDetails) first).getDate());
            case 6:
                return ((DepartmentEntry) first).deptName.compareToIgnoreCase(((DepartmentEntry) second).deptName);
            case 7:
            default:
                return ((TeleconsultOption) first).deptName.compareToIgnoreCase(((TeleconsultOption) second).deptName);
        }
    }
}

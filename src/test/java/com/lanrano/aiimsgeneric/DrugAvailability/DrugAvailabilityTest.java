/*
 * Drives DrugAvailabilityActivity against the server from TestApp.server() and checks its list as
 * the search text changes. The main thread's work runs only inside waitFor, which idles the main
 * looper, so each check polls until the adapter shows the expected count. Rows are read back by
 * inflating them through assertRow.
 */
package com.lanrano.aiimsgeneric.DrugAvailability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsjammu.R;

import hospitalserver.HospitalServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard's drug availability: the screen loads the hospital's drug stock and lists the
 * drugs in stock (cleaned names, whole quantities); typing in the search box narrows the list to
 * the drugs whose name holds the text, and clearing it lists them all again.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugAvailabilityTest {

    @Test
    public void stockIsListedAndSearchNarrowsIt() throws Exception {
        HospitalServer server = TestApp.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugAvailabilityActivity.class);
        DrugAvailabilityActivity screen = Robolectric.buildActivity(DrugAvailabilityActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv);
        // A set adapter is taken as the sign that the stock response has been handled, so the
        // checks below do not run first.
        waitFor(() -> list.getAdapter() != null);
        assertNotNull("no drug list was shown", list.getAdapter());

        assertNotNull("the stock was not asked for", server.last("drugs/availability"));
        assertEquals("GET", server.last("drugs/availability").method);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBarCardView).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertRow(list, 0, "Paracetamol 500 mg Tablet", "1200");
        assertRow(list, 1, "Azithromycin 500 mg Tablet", "35");
        assertRow(list, 2, "Pantoprazole 40 mg Tablet", "300");

        EditText search = screen.findViewById(R.id.etSearch);
        // The match ignores case: "PA" hits "Paracetamol" and "Pantoprazole" but not
        // "Azithromycin", which has no "pa" in it.
        search.setText("PA");
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "Paracetamol 500 mg Tablet", "1200");
        assertRow(list, 1, "Pantoprazole 40 mg Tablet", "300");
        // The text becomes "PAn": "Pantoprazole" holds "Pan", while "Paracetamol" only has "Par",
        // so one row is left.
        search.append("n");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertRow(list, 0, "Pantoprazole 40 mg Tablet", "300");

        // An empty filter restores all three rows, and row 1 is Azithromycin again, so the
        // original order comes back too.
        search.setText("");
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        assertRow(list, 1, "Azithromycin 500 mg Tablet", "35");
    }

    /**
     * Inflates a fresh row (convertView null) so no recycled view carries stale text. The name is
     * trimmed, so padding around it is ignored, but the quantity must match exactly.
     */
    private static void assertRow(ListView list, int position, String name, String quantity) {
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_drug_name)).getText().toString().trim());
        assertEquals(quantity, ((TextView) row.findViewById(R.id.tv_drug_quantity)).getText().toString());
    }

    /**
     * Polls up to 400 times at 50 ms (about 20 s), idling the main looper each round so posted
     * callbacks run. On a timeout it returns quietly, leaving the caller's assertions to fail. The
     * last idle flushes any work posted after the condition became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

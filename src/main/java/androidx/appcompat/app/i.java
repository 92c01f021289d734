package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONObject;

/**
 * The app's list-click handlers, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 2: a question of the feedback overview is tapped;
 * the counts of its answers (for the enquiry type chosen on the screen) are fetched and shown as
 * the screen's column chart in its dialog. b holds the screen, c the question titles.
 */
public final class i implements AdapterView.OnItemClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public i(int type, Object owner, Object items) {
        this.a = type;
        this.b = owner;
        this.c = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (a != 2) {
            return;
        }
        ViewFeedback activity = (ViewFeedback) b;
        String title = ((String[]) c)[position];
        String url = AppConstants.SERVICE_URL + "feedback/summary?hospCode=" + AppConstants.HOSP_CODE
                + "&question=" + (position + 1) + "&enquiryType=" + activity.selectedValue;
        VolleySingleton.getInstance(activity).addToRequestQueue(new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject counts = new JSONObject(response);
                        activity.dialog.setContentView(R.layout.feedback_chart_dialog);
                        ((TextView) activity.dialog.findViewById(R.id.feedback_chart_title)).setText(title);
                        activity.chartView = activity.dialog.findViewById(R.id.feedback_chart);
                        ViewFeedback.populateChart(activity, counts.optString("poor", "0"), counts.optString("fair", "0"),
                                counts.optString("good", "0"), counts.optString("veryGood", "0"),
                                counts.optString("excellent", "0"));
                        activity.dialog.show();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Unable to load feedback.", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(activity, "Unable to load feedback.", Toast.LENGTH_SHORT).show()));
    }
}

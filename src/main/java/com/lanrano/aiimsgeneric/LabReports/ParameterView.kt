/*
 * Shows a lab report's test name and requests that report's parameter details for the patient in
 * the current session. The ReportListDetails passed in the intent supplies the title, and
 * SessionManager supplies the CR number used in the request. The views are bound and the title is
 * set before the request is queued, so the test name does not wait on the response.
 */
package com.lanrano.aiimsgeneric.LabReports

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import kotlin.jvm.internal.i
import net.bohush.geometricprogressview.GeometricProgressView

class ParameterView : AppCompatActivity() {
    /**
     * This is set in onCreate from the intent; it is lateinit, so nothing may read it before
     * onCreate assigns it.
     */
    lateinit var reportDetails: ReportListDetails
    lateinit var activityHelper: SessionManager
    var reportItem: ReportItem? = null
    lateinit var testNameView: TextView
    lateinit var parametersList: ListView
    lateinit var progressBox: LinearLayout
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parametersview)
        setSupportActionBar(findViewById(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        activityHelper = SessionManager(this)

        val intent1 = Intent()
        // The starting intent must carry a ReportListDetails under "reportListDetails"; without it
        // the cast fails and onCreate throws.
        reportDetails = intent.getSerializableExtra("reportListDetails") as ReportListDetails

        val progressView = findViewById<GeometricProgressView>(R.id.progress_view)
        // The progress view starts hidden, and nothing in onCreate shows it again.
        progressView.visibility = View.GONE
        testNameView = findViewById<TextView>(R.id.testname)
        parametersList = findViewById<ListView>(R.id.parameterslist)
        progressBox = findViewById<LinearLayout>(R.id.pb)
        testNameView.text = reportDetails.testName

        // The list starts empty and is handed to the response listener.
        val labReports: ArrayList<ReportItem> = ArrayList()
        // The CR number comes from the session rather than from the intent, so the patient must be
        // set in SessionManager before this screen opens.
        val jsonObjectRequest = StringRequest(Request.Method.GET, ApiUrls.parameterDetailsUrl + activityHelper.getCrNo() + "&hosCode=91925",
            com.google.mlkit.common.internal.model.a_2(this, labReports, 6),
            com.google.mlkit.common.sdkinternal.b(this, 22))
        // The value is 50000 ms, a tenth of the ABDM screens' timeout.
        val socketTimeout = 50000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        jsonObjectRequest.retryPolicy = policy
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.action_share) {
            i.v(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Handles taps on lab report rows through one listener whose integer kind picks the action. Kind 0
 * swaps a report holder's test-name chips between the first position entries and the full test
 * array, and flips the button text between "...More" and "Less". Kind 1 removes the row at
 * position from a MultiViewAdapter's JSONArray and notifies the adapter. It then drops the first
 * AppConfig cfCodesD entry whose cf_Code equals the mode string, removes cfCode from adapter.items
 * and passes mode to the adapter's ModeResponseListener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanrano.aiimsgeneric.LabReports

import android.view.View
import com.example.aiims_rx_creation.adaptor.MultiViewAdapter
import com.example.aiims_rx_creation.adaptor.ModeResponseListener
import com.example.aiims_rx_creation.util.AppConfig
import org.json.JSONArray
import org.json.JSONException

/**
 * Every argument is stored as Any? and cast back in onClick, so the constructor arguments must
 * match the types the chosen kind expects, or the cast throws ClassCastException.
 */
class LabReportClickListener : View.OnClickListener {

    /**
     * 0 expands or collapses test chips, 1 removes a row; any other value makes onClick do
     * nothing.
     */
    val kind: Int
    val target: Any?
    val position: Int
    val data: Any?
    val extra: Any?

    constructor(adapter: MultiViewAdapter, position: Int, mode: String, cfCode: String) {
        this.kind = 1
        this.target = adapter
        this.position = position
        this.data = mode
        this.extra = cfCode
    }

    /**
     * For kind 0, data must be a ReportViewHolder, extra an Array<String> of test names, and
     * position the number of chips shown when collapsed.
     */
    constructor(target: Any?, data: Any?, extra: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.data = data
        this.extra = extra
        this.position = position
    }

    override fun onClick(v: View?) {
        // kind selects which click handler this listener runs
        when (kind) {
            0 -> {
                // A collapsed list of 5 tests with position 2 shows chips 0 and 1; expanding shows
                // chips 0 to 4.
                val holder = data as ReportViewHolder
                val tests = extra as Array<String>
                val toggle = holder.moreButton
                val layout = holder.testNameContainer
                // Expand to all tests, or collapse back to the first `position` ones
                if (toggle.text.toString() == "...More") {
                    layout.removeAllViews()
                    for (i in tests.indices) {
                        ReportDetailsAdapter.addTestNameChip(tests[i], layout, i)
                    }
                    toggle.text = "Less"
                } else {
                    layout.removeAllViews()
                    // position must not exceed tests.size, or tests[i] throws
                    // ArrayIndexOutOfBoundsException.
                    for (i in 0 until position) {
                        ReportDetailsAdapter.addTestNameChip(tests[i], layout, i)
                    }
                    toggle.text = "...More"
                }
            }
            1 -> {
                val adapter = target as MultiViewAdapter
                val mode = data as String
                val cfCode = extra as String
                (adapter.data as JSONArray).remove(position)
                // Notify the adapter of the removal
                adapter.notifyItemRemoved(position)
                // Notify the adapter that items after the removed position have changed
                adapter.notifyItemRangeChanged(position, (adapter.data as JSONArray).length())

                // Update the AppConfig instance
                val config = AppConfig.getInstance()

                // Breaking right after the removal stops the loop from reading indices that
                // shifted down, so at most one entry is removed.
                for (i in 0 until (config.cfCodesD as JSONArray).length()) {
                    try {
                        val jsonObject = (config.cfCodesD as JSONArray).getJSONObject(i)
                        val cfCodeValue = jsonObject.getString("cf_Code")
                        // The match is against mode, while cfCode is what gets removed from
                        // adapter.items.
                        if (cfCodeValue == mode) {
                            (config.cfCodesD as JSONArray).remove(i)
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Notify other components if needed
                adapter.items.remove(cfCode)
                val responseListener = adapter.listener as ModeResponseListener
                responseListener.removeItem(mode)
            }
        }
    }
}

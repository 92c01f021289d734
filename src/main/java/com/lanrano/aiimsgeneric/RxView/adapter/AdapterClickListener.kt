/*
 * Dispatches taps for several unrelated screens through one listener, with the last constructor
 * argument as the kind that selects the handler. Kind 0 shows a row's progress bar and sends a
 * Volley GET for that prescription, which PrescriptionResponseListener handles. Kind 1 closes a
 * splash-screen dialog, either finishing the activity or opening the login screen. Kinds 2 to 4
 * remove the row at index from a JsonListAdapter and drop the matching code from AppConfig's
 * testCodes, cfCodesA or cfCodesB. Kind 5 writes a string into a NavigationAdapter's presenter
 * list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanrano.aiimsgeneric.RxView.adapter

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem
import com.lanrano.aiimsgeneric.SplashScreen
import com.lanrano.aiimsgeneric.util.AppConstants
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.example.aiims_rx_creation.adaptor.JsonListAdapter
import com.example.aiims_rx_creation.adaptor.ModeResponseListener
import com.example.aiims_rx_creation.util.AppConfig
import com.example.imeddeskchatbot.NavigationAdapter
import org.json.JSONArray
import org.json.JSONException

/**
 * target and data are cast in onClick to the types the kind expects, so a mismatch throws
 * ClassCastException at tap time rather than at construction.
 */
class AdapterClickListener : View.OnClickListener{

    val kind: Int
    val target: Any?
    val data: Any?
    val index: Int

    /**
     * Both constructors fill the same four fields in the same way: first argument to target,
     * second to data, position to index and the last Int to kind.
     */
    constructor(displayCalendarAdapter: Any?, position: Int, context: Any?, type: Int) {
        this.kind = type
        this.target = displayCalendarAdapter
        this.data = context
        this.index = position
    }

    /**
     * Whatever the parameter names say, amount becomes kind and dateString becomes data.
     */
    constructor(settings: Any?, dateString: Any?, position: Int, amount: Int) {
        this.kind = amount
        this.target = settings
        this.data = dateString
        this.index = position
    }

    override fun onClick(v: View?) {
        // kind selects which click handler this listener runs
        when(this.kind){
            0 -> {
                // For kind 0, index selects the entry in the adapter's prescriptions, which must
                // be a PrescriptionItem.
                val vh = this.target as PrescriptionAdapter
                val holder = this.data as ViewHolder
                holder.progressBar.visibility = View.VISIBLE
                val  dashboard = (vh.prescriptions[index] as PrescriptionItem)
                val recentClickedView = holder.progressBar
                // The query string is built from the item's queryPrefix, crNo, episodeCode and
                // visitNo. Two separate PrescriptionResponseListener instances serve as the
                // success and error callbacks, and both receive the progress bar.
                val stringRequest: Request<String> = StringRequest(Request.Method.GET,
                    AppConstants.baseUrl+dashboard.queryPrefix+"&Modval=5&CrNo="+dashboard.crNo+"&episodeCode="+dashboard.episodeCode+"&visitNo="+dashboard.visitNo+"&seatId=0&Entrydate=%22%22",
                    PrescriptionResponseListener(vh, recentClickedView) as Response.Listener<String>,
                    PrescriptionResponseListener(vh, recentClickedView))

                // The timeout is 50000 ms and one retry is allowed; with backoff multiplier 1,
                // Volley grows the retry's timeout by the full current value, to 100000 ms.
                stringRequest.setRetryPolicy(
                    DefaultRetryPolicy(
                        50000,
                        1,
                        1f
                    )
                )
                // The request runs asynchronously, so onClick returns with the progress bar still
                // visible.
                VolleySingleton.getInstance(vh.context).addToRequestQueue(stringRequest)

            }
            1 -> {
                val activity = this.target as SplashScreen
                val dialog = this.data as Dialog

                // An index of 1 only closes the splash activity; every other value opens the login
                // screen first.
                if (index == 1) {

                    // Close Current activity
                    activity.finish()

                } else {

                    //Login Page call
                    val intentAlert = Intent(activity, LoginMainScreenActivity::class.java)
                    activity.startActivity(intentAlert)
                    // Finishing after startActivity removes the splash screen from the back stack,
                    // so Back from login does not return to it.
                    activity.finish()

                }

                // Dismiss Dialog message
                dialog.dismiss()
            }
            2 -> {
                val main = this.target as JsonListAdapter
                val testCode = this.data as String
                val list = main.items
                // JSONArray.remove shifts later elements down one place, which is why the adapter
                // is told about both the removal and the range from index onward.
                list.remove(index)
                // Notify the adapter of the removal
                main.notifyItemRemoved(index)
                // Notify the adapter that items after the removed position have changed
                main.notifyItemRangeChanged(index, list.length())

                // Update the AppConfig instance
                val config = AppConfig.getInstance()
                // The first entry whose testcode equals testCode is removed, and the loop stops at
                // once so shifted indices are not read; if nothing matches, testCodes stays
                // unchanged.
                for (i in 0 until (config.testCodes as JSONArray).length()) {
                    try {
                        val jsonObject = (config.testCodes as JSONArray).getJSONObject(i)
                        val testcode = jsonObject.getString("testcode")
                        // With testCodes [{testcode:"A"},{testcode:"B"}] and testCode "B", i=0
                        // does not match, i=1 does, and the array becomes [{testcode:"A"}].
                        if (testcode == testCode) {
                            (config.testCodes as JSONArray).remove(i)
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Notify other components if needed
                val responseListener = main.listener as ModeResponseListener
                responseListener.removeItem(testCode)
                list.toString()
                (config.testCodes as JSONArray).toString()
            }
            3 -> {
                val main = this.target as JsonListAdapter
                val cfCode = this.data as String
                val list = main.items
                list.remove(index)
                // Notify the adapter of the removal
                main.notifyItemRemoved(index)
                // Notify the adapter that items after the removed position have changed
                main.notifyItemRangeChanged(index, list.length())

                // Update the AppConfig instance
                val config = AppConfig.getInstance()
                // This works like kind 2, but it removes the first cfCodesA entry whose cf_Code
                // key matches.
                for (i in 0 until (config.cfCodesA as JSONArray).length()) {
                    try {
                        val jsonObject = (config.cfCodesA as JSONArray).getJSONObject(i)
                        val cfCodeValue = jsonObject.getString("cf_Code")
                        if (cfCodeValue == cfCode) {
                            (config.cfCodesA as JSONArray).remove(i)
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Notify other components if needed
                val responseListener = main.listener as ModeResponseListener
                responseListener.removeItem(cfCode)
                list.toString()
                (config.cfCodesA as JSONArray).toString()
            }
            4 -> {
                val main = this.target as JsonListAdapter
                val cfCode = this.data as String
                val list = main.items
                list.remove(index)
                // Notify the adapter of the removal
                main.notifyItemRemoved(index)
                // Notify the adapter that items after the removed position have changed
                main.notifyItemRangeChanged(index, list.length())

                // Update the AppConfig instance
                val config = AppConfig.getInstance()
                // This is the same removal as kind 3, applied to cfCodesB.
                for (i in 0 until (config.cfCodesB as JSONArray).length()) {
                    try {
                        val jsonObject = (config.cfCodesB as JSONArray).getJSONObject(i)
                        val cfCodeValue = jsonObject.getString("cf_Code")
                        if (cfCodeValue == cfCode) {
                            (config.cfCodesB as JSONArray).remove(i)
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Notify other components if needed
                val responseListener = main.listener as ModeResponseListener
                responseListener.removeItem(cfCode)
                list.toString()
                (config.cfCodesB as JSONArray).toString()
            }
            5 -> {
                // presenter must be a MutableList with an element at index; set replaces that
                // element with the string and throws IndexOutOfBoundsException otherwise.
                val main = this.target as NavigationAdapter
                val follow = this.data as String
                (main.presenter as MutableList<Any?>).set(index, follow)
            }
        }
    }
}

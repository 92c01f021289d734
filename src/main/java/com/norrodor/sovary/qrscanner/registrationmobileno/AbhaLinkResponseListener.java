/*
 * Handles the server's string reply to an ABHA linking request and updates one of two screens. A
 * responseType of 0 drives the ResponseAbhaAddressCreationActivity in this package, and any other
 * value drives the one in registrationwithabhanumber, so the stored context must be of the
 * matching type. Both branches hide the progress card and read status_code. Only when it is "1"
 * and the nested message object's result is also "1" do they save the linked ABHA id and drop the
 * abdmlinkConfirm extra. Every other outcome, including a JSON parse failure, shows the failure
 * toast and, if the screen was opened for linking, its link error.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public final class AbhaLinkResponseListener implements Response.Listener {
    /**
     * Chooses the branch in onResponse: 0 selects the activity in this package, and anything else
     * selects the one in registrationwithabhanumber.
     */
    public final int responseType;

    /**
     * Held as the base type and cast in onResponse. A context that does not match responseType
     * makes that cast throw ClassCastException, which happens before the try block and so is not
     * caught there.
     */
    public final AppCompatActivity context;

    /**
     * The id saved as linked when the server reports success.
     */
    public final String abhaId;

    public AbhaLinkResponseListener(AppCompatActivity context, String crnoFinal, String abhaId, String status, String healthIdNumber, String ABHA_Address, String message, String Patient_Status, String profile, String Name, String salta, String Address, String Gender, int responseType) {

        this.responseType = responseType;
        this.context = context;
        this.abhaId = abhaId;
    }


    @Override
    public void onResponse(Object response) {
        switch (responseType) {
            case 0: {
                ResponseAbhaAddressCreationActivity context = (ResponseAbhaAddressCreationActivity) this.context;
                // The listener expects a String body; any other type fails this cast, which also
                // sits outside the try block.
                String response1 = (String) response;
                String logFormat = "status_code";
                String toastSuccess = "ABHA is successfully linked with Your CR Number";
                String toastUnable = "Unable to link ABHA with Your CR Number. Please try again later.";
                try {
                    // The progress card is hidden here and again in the catch block, so it goes
                    // away whether or not parsing succeeds.
                    context.progressCard.setVisibility(View.GONE);

                    JSONObject jsonResponse = new JSONObject(response1);
                    // getString throws JSONException when status_code is missing, which sends
                    // control to the catch branch. A numeric value is turned into text, so
                    // {"status_code":1} still yields "1".
                    String logFormatKey = jsonResponse.getString(logFormat);


                    if (logFormatKey.equalsIgnoreCase("1")) {
                        String responseLog = jsonResponse.getString("message");
                        // The message value is parsed again as a JSON object. For example,
                        // {"status_code":"1","message":"{\"result\":\"1\"}"} reaches the success
                        // branch, while a result of "0" or message text that is not a JSON object
                        // ends in the failure toast.
                        JSONObject jsonObject = new JSONObject(responseLog);
                        String result = jsonObject.getString("result");

                        if (result.equalsIgnoreCase("1")) {
                            // Records the id through progressHelper, then removes abdmlinkConfirm
                            // from the activity's intent so later reads of that extra on this
                            // screen find nothing.
                            context.progressHelper.saveLinkedAbhaId(this.abhaId);
                            context.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(context, toastSuccess, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                            // The error view appears only when the screen has linkingRequested
                            // set; otherwise the toast alone reports the failure.
                            if (context.linkingRequested) {
                                context.showLinkError();
                            }
                        }
                    } else if (logFormatKey.equalsIgnoreCase("0")) {
                        Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                        if (context.linkingRequested) {
                            context.showLinkError();
                        }
                    } else {

                        // Any status_code other than "1" or "0" is handled exactly like "0".
                        Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                        if (context.linkingRequested) {
                            context.showLinkError();
                        }
                    }

                } catch (Exception e) {
                    // Reached on JSON syntax errors or missing keys in either object, and reported
                    // the same way as a refusal from the server.
                    context.progressCard.setVisibility(View.GONE);

                    Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                    if (context.linkingRequested) {
                        context.showLinkError();
                    }
                }
                return;
            }
            default: {
                // Same flow as branch 0, but the progress card, id saver and linking flag are
                // progressCardView, delayedTask and intentForLinking.
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity context = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) this.context;
                String response1 = (String) response;
                String logFormat = "status_code";
                String toastSuccess = "ABHA is successfully linked with Your CR Number";
                String toastUnable = "Unable to link ABHA with Your CR Number. Please try again later.";

                try {
                    context.progressCardView.setVisibility(View.GONE);
                    JSONObject jsonResponse = new JSONObject(response1);
                    String logFormatKey = jsonResponse.getString(logFormat);


                    if (logFormatKey.equalsIgnoreCase("1")) {
                        String responseLog = jsonResponse.getString("message");
                        JSONObject jsonObject = new JSONObject(responseLog);
                        String result = jsonObject.getString("result");

                        if (result.equalsIgnoreCase("1")) {

                            context.delayedTask.saveLinkedAbhaId(this.abhaId);
                            context.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(context, toastSuccess, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                            if (context.intentForLinking) {
                                context.showLinkError();
                            }
                        }
                    } else if (logFormatKey.equalsIgnoreCase("0")) {
                        Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                        if (context.intentForLinking) {
                            context.showLinkError();
                        }
                    } else {

                        Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                        if (context.intentForLinking) {
                            context.showLinkError();
                        }
                    }

                } catch (Exception e) {
                    context.progressCardView.setVisibility(View.GONE);

                    Toast.makeText(context, toastUnable, Toast.LENGTH_SHORT).show();
                    if (context.intentForLinking) {
                        context.showLinkError();
                    }
                }
                return;
            }
        }
    }

}

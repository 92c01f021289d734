/*
 * Parses the QMS episode-list reply into QMSEpisode objects. It appends them to a list shared with
 * the caller and then hands the filled list to QMSSlipActivity.showEpisodeList. The progress bar
 * is hidden first. Each field is read on its own, so a missing key becomes "NA" instead of
 * dropping the episode. Any structural failure is only logged.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EpisodeListResponseListener implements Response.Listener<String> {
    public final QMSSlipActivity activity;
    /**
     * Episodes are appended to this list and never cleared here, so a second reply into the same
     * list adds to the first one's entries.
     */
    public final ArrayList episodes;

    public EpisodeListResponseListener(QMSSlipActivity qmsSlipActivity,
                                       ArrayList episodeList) {
        this.activity = qmsSlipActivity;
        this.episodes = episodeList;
    }

    @Override
    public final void onResponse(String response) {
        // The progress bar is hidden before parsing, so it disappears even when the reply is
        // malformed.
        activity.progressBar.setVisibility(View.GONE);

        try {
            // A reply that is not JSON or has no "episode_list" array throws here, reaches the
            // outer catch, and shows no list.
            JSONArray episodeArray = new JSONObject(response).getJSONArray("episode_list");

            // An empty array adds nothing, but showEpisodeList is still called, with whatever the
            // list already holds.
            for (int i = 0; i < episodeArray.length(); i++) {
                JSONObject episodeObject = episodeArray.getJSONObject(i);
                String patCrNo;

                // A missing key makes getString throw. Catching each read separately keeps the
                // episode and stores "NA" in its place, so one absent field never loses the row.
                try {
                    patCrNo = episodeObject.getString("PATCRNO");
                } catch (Exception ignored) {
                    patCrNo = "NA";
                }

                String episodeCode;

                try {
                    episodeCode = episodeObject.getString("EPISODECODE");
                } catch (Exception ignored) {
                    episodeCode = "NA";
                }

                String visitNo;

                try {
                    // getString turns numbers into text, so a numeric VISITNO such as 3 is stored
                    // as "3"; the same applies to every field read here.
                    visitNo = episodeObject.getString("VISITNO");
                } catch (Exception ignored) {
                    visitNo = "NA";
                }

                String visitType;

                try {
                    visitType = episodeObject.getString("VISITTYPE");
                } catch (Exception ignored) {
                    visitType = "NA";
                }

                String deptUnitCode;

                try {
                    deptUnitCode = episodeObject.getString("DEPTUNITCODE");
                } catch (Exception ignored) {
                    deptUnitCode = "NA";
                }

                String isEpisodeOpen;

                try {
                    // The open flag stays as text; a JSON boolean true arrives as "true", not as a
                    // Java boolean.
                    isEpisodeOpen = episodeObject.getString("ISEPISODEOPEN");
                } catch (Exception ignored) {
                    isEpisodeOpen = "NA";
                }

                String episodeStartDate;

                try {
                    // The start date is kept as the server's raw string, with no parsing or
                    // reformatting here.
                    episodeStartDate = episodeObject.getString("EPISODESTARTDATE");
                } catch (Exception ignored) {
                    episodeStartDate = "NA";
                }

                String episodeTariff;

                try {
                    episodeTariff = episodeObject.getString("EPISODETARIFF");
                } catch (Exception ignored) {
                    episodeTariff = "NA";
                }

                String hospName;

                try {
                    hospName = episodeObject.getString("HOSPNAME");
                } catch (Exception ignored) {
                    hospName = "NA";
                }

                String hospCode;

                try {
                    hospCode = episodeObject.getString("HOSPCODE");
                } catch (Exception ignored) {
                    hospCode = "NA";
                }

                String queueNo;

                try {
                    queueNo = episodeObject.getString("QUEUENO");
                } catch (Exception ignored) {
                    queueNo = "NA";
                }

                String roomName;

                try {
                    roomName = episodeObject.getString("ROOMNAME");
                } catch (Exception ignored) {
                    roomName = "NA";
                }

                String deptName;

                try {
                    deptName = episodeObject.getString("DEPTNAME");
                } catch (Exception ignored) {
                    deptName = "NA";
                }

                String deptUnitName;

                try {
                    deptUnitName = episodeObject.getString("DEPTUNITNAME");
                } catch (Exception ignored) {
                    deptUnitName = "NA";
                }

                String printedOn;

                try {
                    printedOn = episodeObject.getString("PRINTEDON");
                } catch (Exception ignored) {
                    printedOn = "NA";
                }

                String umid;

                try {
                    umid = episodeObject.getString("UMID");
                } catch (Exception ignored) {
                    umid = "NA";
                }

                String patName;

                try {
                    patName = episodeObject.getString("PATNAME");
                } catch (Exception ignored) {
                    patName = "NA";
                }

                String age;

                try {
                    // AGE stays a string, so a numeric 34 in the reply becomes "34" and a missing
                    // age becomes "NA".
                    age = episodeObject.getString("AGE");
                } catch (Exception ignored) {
                    age = "NA";
                }

                String genderCode;

                try {
                    genderCode = episodeObject.getString("GENDERCODE");
                } catch (Exception ignored) {
                    genderCode = "NA";
                }

                // The arguments follow QMSEpisode's constructor order exactly, and all are
                // strings; reordering either side silently swaps fields.
                episodes.add(new QMSEpisode(patCrNo, episodeCode, visitNo, visitType, deptUnitCode, isEpisodeOpen, episodeStartDate, episodeTariff, hospName, hospCode, queueNo, roomName, deptName, deptUnitName, printedOn, umid, patName, age, genderCode));
            }

            // The list is shown once, after every element has been parsed, not after each one.
            QMSSlipActivity.showEpisodeList(activity, episodes);
        } catch (Exception exception) {
            // If an array element is not an object, getJSONObject throws and the list is never
            // shown, although episodes parsed before it stay in the shared list.
            exception.printStackTrace();
        }
    }
}

/*
 * Opens the bar code screen for one episode when its control is tapped. The episode goes in as the
 * "qmsDetails" extra, and the adapter's context starts the screen.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;

public final class QMSBarCodeClickListener implements View.OnClickListener {
    public final QMSSlipAdapter adapter;
    public final QMSEpisode episode;

    public QMSBarCodeClickListener(QMSSlipAdapter qmsSlipAdapter,
                                   QMSEpisode qmsEpisode) {
        this.adapter = qmsSlipAdapter;
        this.episode = qmsEpisode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, QMSBarCodeActivity.class);
        // Passing the episode object as an extra means QMSEpisode is Serializable or Parcelable,
        // and the bar code screen must read it back under the same key.
        intent.putExtra("qmsDetails", episode);
        adapter.context.startActivity(intent);
    }
}

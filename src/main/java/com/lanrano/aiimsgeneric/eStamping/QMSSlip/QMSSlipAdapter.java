/*
 * Rows of the queue-slip list, backed by two copies of the given episodes. episodes is what the
 * rows show; allEpisodes keeps the full set. Both are copies, so later changes to the caller's
 * list do not affect the adapter. getFilter returns the same filter instance, built once with this
 * adapter, on every call. Each row binds its labels and a click listener that opens the slip of
 * that row's episode.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

/**
 * Rows of the queue-slip screen: patient, department and unit, room and queue number; "View slip"
 * opens the barcode slip. The search filter (androidx.cursoradapter.widget.d, branch 12) narrows
 * episodes from allEpisodes by patient name or CR number.
 */
public final class QMSSlipAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    /**
     * The list that getCount, getItem and getView read, so replacing its contents changes which
     * rows appear.
     */
    public final ArrayList<QMSEpisode> episodes;
    /**
     * Never changed by the code here; it keeps the full set the rows can be narrowed from.
     */
    public final ArrayList<QMSEpisode> allEpisodes;
    public final Filter episodeFilter;

    public QMSSlipAdapter(Context context, ArrayList<QMSEpisode> episodes) {
        this.context = context;
        this.episodes = new ArrayList<>(episodes);
        this.allEpisodes = new ArrayList<>(episodes);
        this.episodeFilter = new androidx.cursoradapter.widget.d(this, 12);
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id does not follow its episode after the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and every label and the click listener are set again below,
        // so no old row's data remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.qms_slip_item, parent, false);
        QMSEpisode episode = episodes.get(position);
        ((TextView) view.findViewById(R.id.qms_patient)).setText(episode.patName + " (" + episode.patCrNo + ")");
        ((TextView) view.findViewById(R.id.qms_department)).setText(episode.deptName + " / " + episode.deptUnitName);
        ((TextView) view.findViewById(R.id.qms_room)).setText("Room: " + episode.roomName);
        ((TextView) view.findViewById(R.id.qms_queue_no)).setText("Queue No: " + episode.queueNo);
        // A new listener is attached on each bind, so a recycled row opens the episode now at its
        // position.
        view.findViewById(R.id.qms_view_slip).setOnClickListener(new QMSBarCodeClickListener(this, episode));
        return view;
    }

    @Override
    public Filter getFilter() {
        return episodeFilter;
    }
}

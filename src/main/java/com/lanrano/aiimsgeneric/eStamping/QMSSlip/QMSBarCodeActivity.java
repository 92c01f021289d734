/*
 * Shows the queue slip of one episode. It reads a QMSEpisode from the "qmsDetails" extra, fills
 * the slip's text labels and draws the CR number as a CODE_128 barcode. Without the extra it
 * finishes at once, and Up navigation simply finishes.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;
import com.lanrano.aiimsjammu.R;

/**
 * The queue slip of one episode (extra "qmsDetails"): patient, department, room and queue number,
 * with the CR number as a barcode for the counter's scanner.
 */
public class QMSBarCodeActivity extends QMSSlipBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qms_barcode_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getSerializableExtra returns null when the extra is absent; the label code below would
        // then throw, so the screen closes first.
        QMSEpisode episode = (QMSEpisode) getIntent().getSerializableExtra("qmsDetails");
        if (episode == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.qms_slip_hospital)).setText(episode.hospName);
        ((TextView) findViewById(R.id.qms_slip_patient)).setText(episode.patName + " (" + episode.age + "/" + episode.genderCode + ")");
        ((TextView) findViewById(R.id.qms_slip_crno)).setText("CR No: " + episode.patCrNo);
        ((TextView) findViewById(R.id.qms_slip_department)).setText(episode.deptName + " / " + episode.deptUnitName);
        ((TextView) findViewById(R.id.qms_slip_room)).setText("Room: " + episode.roomName);
        ((TextView) findViewById(R.id.qms_slip_queue_no)).setText("Queue No: " + episode.queueNo);
        ((TextView) findViewById(R.id.qms_slip_date)).setText(episode.printedOn);
        try {
            // Draws a 600 by 160 pixel bitmap. Encoding errors, including the
            // IllegalArgumentException for content the format cannot encode, are caught, so the
            // slip still shows its text with no barcode.
            Bitmap barcode = new BarcodeEncoder().encodeBitmap(episode.patCrNo, BarcodeFormat.CODE_128, 600, 160);
            ((ImageView) findViewById(R.id.qms_slip_barcode)).setImageBitmap(barcode);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that Up was handled; finishing goes back to the previous screen.
        finish();
        return true;
    }
}

/*
 * Dispatches taps on the patient home tiles: the index given at construction picks the feature,
 * and most indices only start the matching activity from the owning fragment. A few do more. Index
 * 0 checks for a stored CR number before opening the chatbot, and 5 may first ask the user to
 * create or link an ABHA id. Index 7 draws the patient's QR code and CR barcode into a dialog, and
 * 9 forwards the fragment's patient list. Every value outside 0 to 15 opens the orders screen.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Appointment.DialogButtonListener;
import com.lanrano.aiimsgeneric.Appointment.StatusActivity;
import com.lanrano.aiimsgeneric.BloodStock.BloodStockActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.Feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.LabEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.LabReports.Patient.LabReportActivity;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.PrescriptionScanner;
import com.lanrano.aiimsgeneric.RxView.PatientEpisodeListActivity;
import com.lanrano.aiimsgeneric.RxView.ViewPrescription;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgeneric.eStamping.EstampingActivity;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.QMSSlipActivity;
import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Objects;

/**
 * Handles clicks on the patient home feature tiles; the index selects the feature.
 */
public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Fixed per tile when the listener is built; the switch in onClick maps 0 to 15 to features
     * and sends any other value, negative ones included, to the default branch.
     */
    public final int index;
    /**
     * Supplies the context, session and startActivity; its crNo field is refreshed from the
     * session in case 0 and read for the dialog label and barcode in case 7.
     */
    public final PatientHomeFragment owner;

    public DashboardClickListener(PatientHomeFragment patientHomeFragment, int i) {
        this.index = i;
        this.owner = patientHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PatientHomeFragment patientHomeFragment = this.owner;
        switch (i) {
            case 0: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                Intent intent = new Intent(patientHomeFragment.getContext(), iMedDeskMainActivity.class);
                // A null or empty CR number clears the whole session through App.instance and
                // returns without starting the chatbot; this branch shows the user nothing.
                if (patientHomeFragment.patientSession.getCrNo() == null || patientHomeFragment.patientSession.getCrNo().isEmpty()) {
                    patientHomeFragment.patientSession.clearSession(App.instance.getApplicationContext());
                    return;
                }
                // Copying the session value into the fragment's field means later readers of crNo
                // on the same fragment, such as the discharge and e-visit listeners, see the
                // session's number.
                patientHomeFragment.crNo = patientHomeFragment.patientSession.getCrNo();
                intent.putExtra("username", patientHomeFragment.patientSession.getPatientDetails().getPatientName());
                intent.putExtra("crno", patientHomeFragment.crNo);
                intent.putExtra("hoscode", AppConstants.hospitalCode);
                intent.putExtra("appname", AppConstants.appName);
                patientHomeFragment.startActivity(intent);
                return;
            }
            case 1: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), DrugAvailabilityActivity.class));
                return;
            }
            case 2: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), BloodStockActivity.class));
                return;
            }
            case 3: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), FeedbackActivity.class));
                return;
            }
            case 4: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), LabReportActivity.class));
                return;
            }
            case 5: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                // Without a linked ABHA id the user is asked to create or link one first.
                if (ApiConstants.FALSE_FLAG && (patientHomeFragment.patientSession.getPatientDetails().ndhmHealthId == null || patientHomeFragment.patientSession.getPatientDetails().ndhmHealthId.equalsIgnoreCase(""))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(patientHomeFragment.getContext());
                    builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
                    builder.setCancelable(true);
                    // Option 3 opens ABHA creation and option 4 opens login by ABHA address; both
                    // branches of AbhaDialogClickListener2 add clear-top and new-task flags and
                    // send the fixed hospital code.
                    builder.setPositiveButton("Create", new AbhaDialogClickListener2(patientHomeFragment, 3));
                    builder.setNegativeButton("Link", new AbhaDialogClickListener2(patientHomeFragment, 4));
                    builder.create().show();
                    return;
                }
                // Reached when ApiConstants.FALSE_FLAG is false or the patient details already
                // hold a non-empty ABHA id.
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), EstampingActivity.class));
                return;
            }
            case 6: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), QMSSlipActivity.class));
                return;
            }
            case 7: {
                int baseCode = PatientHomeFragment.baseCode;
                // The QR payload is JSON text joined by string concatenation from the session's
                // name, age, gender and CR number plus AppConstants.hospitalCode. Example: name
                // "A", age "30", gender "M" and CR "123" give fields "name": "A", "age": "30",
                // "Gender": "M", "crno": "123", "hospCode", separated by newlines and tabs. The QR
                // takes crNo from the patient details, while the label and barcode use the
                // fragment's crNo.
                String qrContent = new StringBuilder("{\n\t\"name\": \"").append(patientHomeFragment.patientSession.getPatientDetails().getPatientName()).append("\",\n\t\"age\": \"").append(patientHomeFragment.patientSession.getPatientDetails().age).append("\",\n\t\"Gender\": \"").append(patientHomeFragment.patientSession.getPatientDetails().gender).append("\",\n\t\"crno\": \"").append(patientHomeFragment.patientSession.getPatientDetails().crNo).append("\",\n\t\"hospCode\": \"").append(AppConstants.hospitalCode).append("\"\n}").toString();
                Dialog dialog = new Dialog(patientHomeFragment.getContext());
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView, hence this order.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.qr_code_dialog);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(((Window) Objects.requireNonNull(dialog.getWindow())).getAttributes());
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width
                // and is as tall as its content; gravity 17 is Gravity.CENTER.
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 17;
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setAttributes(layoutParams);
                ImageView qrCodeView = (ImageView) dialog.findViewById(R.id.img_qr_code);
                ImageView barCodeView = (ImageView) dialog.findViewById(R.id.img_bar_code);
                ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.img_close);
                TextView nameView = (TextView) dialog.findViewById(R.id.tv_patient_name);
                TextView crNoView = (TextView) dialog.findViewById(R.id.tv_crno);
                nameView.setText(patientHomeFragment.patientSession.getPatientDetails().getPatientName() + " (" + patientHomeFragment.patientSession.getPatientDetails().age + "/" + patientHomeFragment.patientSession.getPatientDetails().gender + ")");
                crNoView.setText("CR No.: " + patientHomeFragment.crNo);
                com.google.android.gms.measurement.internal.a0 qrWriter = new com.google.android.gms.measurement.internal.a0(28);
                Bitmap bitmap;
                try {
                    Hashtable hashtable = new Hashtable();
                    // H is the highest of the four QR error correction levels, which lets a
                    // scanner recover from the most damage at the cost of denser modules.
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    BitMatrix matrix = qrWriter.d(qrContent, BarcodeFormat.QR_CODE, 512, 512, hashtable);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    // Each set module becomes opaque black (-16777216, 0xFF000000) and each clear
                    // one white (-1). Pixels are written one at a time, so a 512 by 512 matrix
                    // means 262,144 setPixel calls on the calling thread.
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                        }
                    }
                } catch (WriterException writerException) {
                    writerException.fillInStackTrace();
                    bitmap = null;
                }
                qrCodeView.setImageBitmap(bitmap);
                try {
                    String crNo = patientHomeFragment.crNo;
                    Hashtable hashtable = new Hashtable();
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                    // The barcode encodes the fragment's crNo; an empty or null value makes this
                    // call throw, and the catch below handles it.
                    BitMatrix matrix = new com.google.zxing.oned.Code128Writer().encode(crNo, BarcodeFormat.CODE_128, 400, 200, hashtable);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    // ARGB_8888 here versus RGB_565 for the QR; both bitmaps receive only opaque
                    // black and white pixels.
                    Bitmap barBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            barBitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                        }
                    }
                    barCodeView.setImageBitmap(barBitmap);
                } catch (Exception exception) {
                    exception.fillInStackTrace();
                    if (patientHomeFragment.getContext() != null) {
                        Toast.makeText(App.instance.getApplicationContext(), exception.getMessage(), 1).show();
                    }
                }
                // The close button gets a DialogButtonListener built with this dialog and code 2;
                // the dialog is shown only after both images have been set.
                imageButton.setOnClickListener(new DialogButtonListener(dialog, 2));
                dialog.show();
                return;
            }
            case 8: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), TeleAppointmentActivity.class));
                return;
            }
            case 9: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                Intent intent = new Intent(patientHomeFragment.getContext(), StatusActivity.class);
                // The key is spelled "fetaureIdArrayList", so StatusActivity must read that exact
                // spelling to receive patientList.
                intent.putExtra("fetaureIdArrayList", patientHomeFragment.patientList);
                patientHomeFragment.startActivity(intent);
                return;
            }
            case 10: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), PrescriptionScanner.class));
                return;
            }
            case 11: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), ViewPrescription.class));
                return;
            }
            case 12: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), PatientEpisodeListActivity.class));
                return;
            }
            case 13: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), Enquiry.class));
                return;
            }
            case 14: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), LabEnquiryActivity.class));
                return;
            }
            case 15: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), TariffActivity.class));
                return;
            }
            // Index 16 and any value outside 0 to 15 open MyOrdersActivity.
            default: {
                int baseCode = PatientHomeFragment.baseCode;
                patientHomeFragment.getClass();
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), MyOrdersActivity.class));
                return;
            }
        }
    }
}

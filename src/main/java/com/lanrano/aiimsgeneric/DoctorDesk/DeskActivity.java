/*
 * Takes one consultation from dictation to a saved prescription for the request passed in the
 * intent. The record and speak buttons set pendingStep (1 or 2) and run DeskTaskRunnable 0.
 * stopRecordingAndAnalyze closes the MediaRecorder and hands the file to analyzeAudio, which first
 * fetches a token with DeskStringRequest and only then uploads the audio as a multipart request.
 * showAnalyzedData and playAudio bring the analysis back into the section fields and the speaker.
 * savePrescription posts the edited sections with the request as JSON, and finishConsultation
 * queues a completion notice for the patient. mediaRecorder, mediaPlayer and audioFile are shared
 * across these calls, and onDestroy releases the recorder and the player.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.savePrescription.PrescriptionData;
import com.lanrano.aiimsgeneric.DoctorDesk.savePrescription.SavePrescriptionRequest;
import com.lanrano.aiimsgeneric.Notification.FilePart;
import com.lanrano.aiimsgeneric.Notification.MultipartRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * One accepted eConsultation (extra "patientdetails"). The doctor dictates (DeskTaskRunnable 0,
 * RecordingClickListener), the recording is analysed into the prescription sections
 * (AnalyzeResponseListener; step 2 also reads the result back), the doctor edits and saves the
 * prescription (PrescriptionResponseListener), and the patient is told the consultation is over.
 */
public class DeskActivity extends AppCompatActivity {

    public static final int defaultCode = 0;
    public static final int screenState = 0;
    /**
     * onRequestPermissionsResult matches this request code before it resumes the task after the
     * microphone prompt.
     */
    public static final int REQUEST_RECORD_AUDIO = 102;
    // Keys of "analyzed_data", one per prescription section.
    public static final String[] SECTION_KEYS = {"complaint", "history", "vitals", "examination", "diagnosis",
            "diagnosis_type", "test", "treatment", "procedure"};

    /**
     * Created in onCreate; its username goes into the upload URL, and DeskStringRequest reads it
     * for the token body.
     */
    public SecurePreferences session;
    /**
     * Read from the "patientdetails" extra, and onCreate dereferences it at once, so the activity
     * must be started with that extra set.
     */
    public DoctorDeskRequest selectedRequest;
    /**
     * Non-null only while a dictation is running; stopRecordingAndAnalyze, a failed start and
     * onDestroy release it and set it back to null.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Replaced on each playAudio call and set to null when playback completes.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The latest dictation file; stopRecordingAndAnalyze uploads it, and its name without ".m4a"
     * becomes the tag for the analysis listeners.
     */
    public File audioFile;
    /**
     * 1 means dictation only and 2 means the analysis is also spoken back; the last button pressed
     * sets it, and it is read when recording stops.
     */
    public int pendingStep = 1;
    // The overlay shown while a request runs; the audio callbacks name it progressView.
    public View progressLayout;
    /**
     * onCreate points this at the same view as progressLayout, so hiding either one hides the
     * overlay.
     */
    public View progressView;
    /**
     * Maps each section key to its EditText; onCreate fills it for every key in SECTION_KEYS.
     */
    public final HashMap<String, EditText> sections = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk);
        session = new SecurePreferences(this, 10);
        selectedRequest = (DoctorDeskRequest) getIntent().getSerializableExtra("patientdetails");
        progressLayout = findViewById(R.id.desk_progress);
        progressView = progressLayout;
        ((TextView) findViewById(R.id.desk_patient_name)).setText(selectedRequest.getPatientName() + " (" + selectedRequest.getCrNo() + ")");
        ((TextView) findViewById(R.id.desk_patient_details)).setText(selectedRequest.getPatientAge() + " / " + selectedRequest.getPatientGender()
                + "\n" + selectedRequest.getScrResponse());
        // The loop pairs these ids with SECTION_KEYS by index, so both must keep the same order;
        // for example, index 5 binds desk_diagnosis_type to "diagnosis_type".
        int[] ids = {R.id.desk_complaint, R.id.desk_history, R.id.desk_vitals, R.id.desk_examination, R.id.desk_diagnosis,
                R.id.desk_diagnosis_type, R.id.desk_test, R.id.desk_treatment, R.id.desk_procedure};
        for (int i = 0; i < ids.length; i++) {
            sections.put(SECTION_KEYS[i], (EditText) findViewById(ids[i]));
        }
        findViewById(R.id.desk_record_button).setOnClickListener(view -> {
            // pendingStep is stored before the task runs, so the step chosen here holds until
            // stopRecordingAndAnalyze reads it.
            pendingStep = 1;
            new DeskTaskRunnable(this, 0).run();
        });
        // Step 2: the analysis is also read back to the doctor.
        findViewById(R.id.desk_speak_button).setOnClickListener(view -> {
            pendingStep = 2;
            new DeskTaskRunnable(this, 0).run();
        });
        findViewById(R.id.desk_save_button).setOnClickListener(view -> savePrescription());
    }

    public boolean hasAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }

    /** Records the dictation into the cache as AAC. */
    public void startRecording() {
        // The millisecond timestamp in the name gives each dictation its own file in the cache.
        audioFile = new File(getCacheDir(), "dictation_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder, then output file,
            // then prepare and start; calling them out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // After a failed start the recorder is released and set to null, so a later
            // stopRecordingAndAnalyze returns without uploading.
            mediaRecorder.release();
            mediaRecorder = null;
            Toast.makeText(this, "Unable to start recording.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Ends the dictation (the done button passes step 1) and sends it for analysis. */
    public void stopRecordingAndAnalyze(int step) {
        // Returns when no recording is running, whether it never started or it failed to start.
        if (mediaRecorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example after a
            // very short take; the exception is logged, and the release below still runs.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        // A step of 1 defers to the button pressed last; any other value is used as given. For
        // example, step 1 with pendingStep 2 gives 2, and step 3 stays 3.
        int analysisStep = step == 1 ? pendingStep : step;
        // For example, "dictation_123.m4a" gives the tag "dictation_123".
        String tag = audioFile.getName().replace(".m4a", "");
        analyzeAudio(analysisStep, tag, audioFile);
    }

    /** Uploads the recording with a fresh token; the answer goes to AnalyzeResponseListener. */
    public void analyzeAudio(Integer step, String tag, File file) {
        // The overlay stays visible across both requests; in this method it is hidden again only
        // when the token answer cannot be parsed.
        progressLayout.setVisibility(View.VISIBLE);
        // The requests are chained: the upload is built inside the token callback because it needs
        // that token.
        DeskStringRequest tokenRequest = new DeskStringRequest(this, response -> {
            String token;
            try {
                // A body that is not JSON, or that has no "token" field, stops here with a retry
                // message, and no upload is sent.
                token = new JSONObject((String) response).getString("token");
            } catch (Exception e) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(this, "Unable to Analyze Audio. Please Retry!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The step becomes the last path segment after the doctor's username, for example 2
            // when the reply is to be spoken.
            String url = AppConstants.BASE_URL + "HisServicesMobileApp/api/audio/upload/" + session.getUsername() + "/" + step;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            headers.put("accept", "*/*");
            HashMap<String, String> params = new HashMap<>();
            params.put("translate", "1");
            HashMap<String, FilePart> fileParts = new HashMap<>();
            fileParts.put("audio", new FilePart(file, file.getName()));
            MultipartRequest request = new MultipartRequest(url, headers, params, fileParts,
                    new AnalyzeResponseListener(this, step, tag, file), new AnalyzeErrorListener(this, step, tag, file));
            // The first timeout is 60 s and there is one retry; with multiplier 1.0, Volley
            // doubles the retry timeout to 120 s.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(this).add(request);
        }, new ActionErrorListener(this, 0));
        Volley.newRequestQueue(this).add(tokenRequest);
    }

    /** Fills the prescription sections the analysis found; the doctor can still edit them. */
    public void showAnalyzedData(Integer step, JSONObject analyzedData) {
        // Only non-empty values overwrite a section. A key missing from the analysis gives ""
        // through optString, so the section keeps what the doctor already typed.
        for (String key : SECTION_KEYS) {
            String value = analyzedData.optString(key, "");
            if (!value.isEmpty()) {
                // Never null here, since onCreate put an EditText in for every key in
                // SECTION_KEYS.
                sections.get(key).setText(value);
            }
        }
    }

    /** Plays the spoken analysis (base64 audio) and hides the overlay. */
    public void playAudio(String audioBase64, String audioName) {
        // The overlay is hidden before decoding, so it also goes away when playback fails.
        progressView.setVisibility(View.GONE);
        try {
            // Uses one file per audioName, so a second reply with the same name overwrites the
            // first.
            File file = new File(getCacheDir(), audioName + "_reply.mp3");
            FileOutputStream out = new FileOutputStream(file);
            // Invalid base64 throws IllegalArgumentException, which the RuntimeException clause
            // below catches.
            out.write(Base64.decode(audioBase64, Base64.DEFAULT));
            out.close();
            // A player that is still playing an earlier reply is released before the new one is
            // created.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // On completion the player releases itself and clears the field, so onDestroy does not
            // release it a second time.
            mediaPlayer.setOnCompletionListener(player -> {
                player.release();
                mediaPlayer = null;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to play audio.", Toast.LENGTH_SHORT).show();
        }
    }

    public void savePrescription() {
        progressLayout.setVisibility(View.VISIBLE);
        // These arguments are in a different order from SECTION_KEYS; each section must stay at
        // its matching PrescriptionData parameter.
        PrescriptionData data = new PrescriptionData(text("history"), text("vitals"), text("treatment"), text("examination"),
                text("procedure"), text("test"), text("diagnosis_type"), text("complaint"), text("diagnosis"));
        SavePrescriptionRequest body = new SavePrescriptionRequest();
        body.setPatientData(selectedRequest);
        body.setPrescriptionData(data);
        // Gson serializes the whole SavePrescriptionRequest, patient request and sections
        // together, as the POST body.
        TextPostRequest request = new TextPostRequest(AppConstants.SERVICE_URL + "doctor/savePrescription",
                new PrescriptionResponseListener(this), new ProgressErrorListener(this), new Gson().toJson(body));
        // The first timeout is 50 s, with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Trims the text so leading and trailing blanks are not saved; an empty section gives "".
     */
    public String text(String key) {
        return sections.get(key).getText().toString().trim();
    }

    /** The prescription is saved: the patient is told the consultation is complete. */
    public void finishConsultation(String crNo, String patientName) {
        String message = "Dear " + patientName + ", your eConsultation is complete. Your prescription is now available.";
        Volley.newRequestQueue(this).add(new FcmNotificationRequest(new NotificationResponseListener(this),
                new NotificationErrorListener(this), crNo, message));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the microphone request resumes the task. A denial, or an empty result
        // from a cancelled prompt, does nothing.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new DeskTaskRunnable(this, 0).run();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a recording left running when the screen closes, as well as the reply player.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}

package com.example.imeddeskchatbot;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.util.AppHelper;
import com.example.imeddeskchatbot.BottomSheet.QueryBottomSheet;
import com.example.imeddeskchatbot.BottomSheet.QueryListener;
import com.example.imeddeskchatbot.Util.AuthTokenManager;
import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.example.imeddeskchatbot.Util.StringCallback;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The chatbot screen. It is opened with the extras "username", "crno", "hoscode" and "appname";
 * the language dialog builds the conversation (LanguageClickListener), typed or spoken queries go
 * through the NLU service (AppHelper 12), and leaving the screen asks for the feedback form.
 */
public class iMedDeskMainActivity extends AppCompatActivity implements QueryListener, OptionSelectionCallback, ChatUiHook, ChatListener {

    public static final int DEFAULT_VALUE = 0;
    // Asked for when the microphone is first used.
    public static final int REQUEST_RECORD_AUDIO = 101;
    // Speech is recorded for a fixed time, as 16 kHz mono PCM.
    public static final int RECORD_MILLIS = 5000;
    public static final int SAMPLE_RATE = 16000;

    public EditText msgInput;
    public ProgressBar progressBar;
    public TextView toolbarTitle;
    public ImageView sendButton;
    public ImageView recordButton;
    public ImageView clearButton;
    public RecyclerView chatRecyclerView;
    public RecyclerView optionsRecyclerView;
    public ChatAdapter chatAdapter;
    public QueryBottomSheet bottomSheet;
    public ChatRequestHolder volleyHelper;
    public AuthTokenManager utilExecutor;
    // Runs the recording off the main thread.
    public final Executor micExecutor = Executors.newSingleThreadExecutor();
    public ArrayList<ChatOption> messages = new ArrayList<>();
    public ArrayList pendingItems;
    public String selectedCategory;
    public String category;
    public boolean englishMode = true;
    public boolean isMessageSent;
    // The query's origin as the NLU service reads it: 1 typed, 2 speech only, 3 speech edited.
    public Integer rating = 1;
    public Integer messageType = DEFAULT_VALUE;
    // "right" or "wrong" from the like and dislike icons of an answer.
    public String feedback;
    public String userName;
    public String userId;
    public String sender;
    public String hospitalCode;
    public String appName;
    // The NLU request sends these two as hoscode and app_name (see AppHelper 12).
    public String sessionId;
    public String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.imeddesk_activity_main);
        userName = getIntent().getStringExtra("username");
        userId = getIntent().getStringExtra("crno");
        sender = userId;
        hospitalCode = getIntent().getStringExtra("hoscode");
        appName = getIntent().getStringExtra("appname");
        sessionId = hospitalCode;
        languageCode = appName;

        toolbarTitle = (TextView) findViewById(ViewIds.toolbar_title);
        msgInput = (EditText) findViewById(ViewIds.msgInput);
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        sendButton = (ImageView) findViewById(ViewIds.sendButton);
        recordButton = (ImageView) findViewById(ViewIds.recordButton);
        clearButton = (ImageView) findViewById(ViewIds.clear_msgInput);
        chatRecyclerView = (RecyclerView) findViewById(ViewIds.recyclerView);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        utilExecutor = new AuthTokenManager(this);
        volleyHelper = new ChatRequestHolder(this, englishMode);

        sendButton.setOnClickListener(new SendClickListener(this));
        recordButton.setOnClickListener(new MainActivityClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        findViewById(ViewIds.switchLanguage).setOnClickListener(new ClearInputListener(this));
        findViewById(ViewIds.queryButton).setOnClickListener(view -> {
            if (bottomSheet != null && !bottomSheet.isAdded()) {
                bottomSheet.show(getSupportFragmentManager(), "queries");
            }
        });
        msgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateInputButtons();
            }
        });
        updateInputButtons();
        showLanguageDialog();
    }

    /** English or Hindi; LanguageClickListener applies the choice and starts the conversation. */
    public void showLanguageDialog() {
        View view = LayoutInflater.from(this).inflate(LayoutIds.dialog_language_selection, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(ViewIds.language_radio_group);
        radioGroup.check(englishMode ? ViewIds.radio_english : ViewIds.radio_hindi);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        view.findViewById(ViewIds.dialog_positive_button).setOnClickListener(new LanguageClickListener(this, radioGroup, dialog));
        dialog.show();
    }

    /** Shows the query, a waiting row for the answer, and asks the NLU service once a token is there. */
    public void sendMessage(String message) {
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        messages.add(new ChatOption("1", message.trim(), ""));
        // The waiting row is the last item; the answer replaces it (AppHelper 12 keeps its index).
        messages.add(new ChatOption("2", "", ""));
        if (chatAdapter != null) {
            chatAdapter.notifyItemRangeInserted(messages.size() - 2, 2);
        }
        chatRecyclerView.smoothScrollToPosition(messages.size() - 1);
        msgInput.getText().clear();
        hideKeyboard(msgInput);
        utilExecutor.fetchAuthToken(new AppHelper(this, message.trim(), 12));
    }

    /** The send button shows while there is text, the microphone while the input is empty. */
    public void updateInputButtons() {
        boolean empty = msgInput.getText().toString().trim().isEmpty();
        sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        recordButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Called after the clear button emptied the input: the next query is typed again. */
    public void onInputCleared() {
        rating = 1;
        updateInputButtons();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Records a few seconds of speech and sends it to the ASR service; CallbackHandler puts the
     * recognised text into the input. Runs on micExecutor, so views are changed on the UI thread.
     */
    public void startMicrophone(boolean showProgress) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            runOnUiThread(() -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO));
            return;
        }
        if (showProgress) {
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        }
        CallbackHandler asrCallback = new CallbackHandler((Object) this, 0);
        byte[] audio = recordSpeech();
        if (audio == null) {
            runOnUiThread(() -> asrCallback.onError(englishMode ? "Microphone not available" : "माइक्रोफ़ोन उपलब्ध नहीं है"));
            return;
        }
        String encoded = Base64.encodeToString(audio, Base64.NO_WRAP);
        ChatRequestHolder holder = volleyHelper;
        utilExecutor.fetchAuthToken(new StringCallback() {
            @Override
            public void onError(String msg) {
                runOnUiThread(() -> asrCallback.onError(msg));
            }

            @Override
            public void onSuccess(String token) {
                AsrRequest request = new AsrRequest(holder, new AsrResponseListener(holder, asrCallback),
                        new AsrErrorListener(holder, asrCallback), encoded, hospitalCode, appName, sender, token);
                holder.requestQueue.add(request);
            }
        });
    }

    /** 16-bit PCM from the microphone, or null when it cannot be opened. */
    public byte[] recordSpeech() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE;
        }
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        long end = System.currentTimeMillis() + RECORD_MILLIS;
        recorder.startRecording();
        while (System.currentTimeMillis() < end) {
            int read = recorder.read(buffer, 0, buffer.length);
            if (read <= 0) {
                break;
            }
            out.write(buffer, 0, read);
        }
        recorder.stop();
        recorder.release();
        return out.toByteArray();
    }

    /** A welcome-menu category or a sample question chosen in the chat. */
    @Override
    public void onOptionSelected(ChatOption option, boolean flag) {
        if ("6".equals(option.prefix)) {
            sendMessage(option.label);
            return;
        }
        // A category: the sample questions for it follow as a new row.
        category = option.code;
        selectedCategory = option.code;
        bottomSheet = new QueryBottomSheet(this, category, englishMode);
        messages.add(new ChatOption("6", option.label, option.code));
        if (chatAdapter != null) {
            chatAdapter.notifyItemInserted(messages.size() - 1);
        }
        chatRecyclerView.smoothScrollToPosition(messages.size() - 1);
    }

    public static void setRating(iMedDeskMainActivity activity, int value) {
        activity.rating = value;
    }

    /** Leaving the chat asks for the feedback form once a token is there (platforminfo.c). */
    @Override
    public void onBackPressed() {
        utilExecutor.fetchAuthToken(new com.google.firebase.platforminfo.c(new MainActivityClickListener(this), 0));
    }

    /** The exit form: yes/no questions, a rating and a comment; FeedbackSubmitListener sends it. */
    public static void showFeedbackDialog(iMedDeskMainActivity activity, String token) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.feedback_alertview, null);
        boolean english = activity.englishMode;
        ArrayList<String> questions = new ArrayList<>();
        ArrayList<ArrayList<String>> options = new ArrayList<>();
        questions.add(english ? "Did you get the answer to your query?" : "क्या आपको अपनी क्वेरी का उत्तर मिला?");
        questions.add(english ? "Was the chatbot easy to use?" : "क्या चैटबॉट का उपयोग करना आसान था?");
        for (int i = 0; i < questions.size(); i++) {
            options.add(new ArrayList<>(english ? Arrays.asList("Yes", "No") : Arrays.asList("हाँ", "नहीं")));
        }
        ((TextView) view.findViewById(ViewIds.feedback_tv)).setText(english ? "Feedback" : "फीडबैक");
        ((TextView) view.findViewById(ViewIds.question_rating)).setText(english ? "How will you rate the system?" : "आप इस सिस्टम का मूल्यांकन कैसे करेंगे?");
        RecyclerView questionList = (RecyclerView) view.findViewById(ViewIds.recyclerViewYesNo);
        questionList.setLayoutManager(new LinearLayoutManager(activity));
        NavigationAdapter adapter = new NavigationAdapter(questions, options, false);
        questionList.setAdapter(adapter);
        RatingBar ratingBar = (RatingBar) view.findViewById(ViewIds.ratingBar);
        EditText comment = (EditText) view.findViewById(ViewIds.editTextFeedback);
        ProgressBar progress = (ProgressBar) view.findViewById(ViewIds.progressBar);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(ViewIds.submit_btn).setOnClickListener(new FeedbackSubmitListener(activity, progress, adapter, ratingBar, comment, dialog, new ArrayList(questions), token));
        view.findViewById(ViewIds.closeButton).setOnClickListener(new ClickRouter(21, activity, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (chatAdapter != null && chatAdapter.mediaPlayer != null) {
            chatAdapter.mediaPlayer.release();
            chatAdapter.mediaPlayer = null;
        }
        super.onDestroy();
    }
}

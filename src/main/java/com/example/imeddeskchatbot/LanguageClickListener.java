/*
 * Applies the language picked in the dialog and rebuilds the chat screen for it. It sets
 * englishMode, the input hint, IME locale and toolbar title. It then replaces the request holder,
 * bottom sheet, message list and ChatAdapter, fills the horizontal option row with three enquiry
 * choices in that language, and adds a first chat entry. Each confirmation starts from an empty
 * message list, so reaching this dialog again through ClearInputListener begins a new
 * conversation.
 */
package com.example.imeddeskchatbot;

import android.app.Dialog;
import android.os.LocaleList;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imeddeskchatbot.Util.AuthTokenManager;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;
    public final RadioGroup radioGroup;
    public final Dialog dialog;

    public LanguageClickListener(iMedDeskMainActivity activity, RadioGroup radioGroup, Dialog dialog) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        iMedDeskMainActivity imedDeskMainActivity = this.activity;
        // If no radio button is checked (id -1), englishMode keeps its earlier value and only the
        // rebuild below runs.
        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radio_english) {
            imedDeskMainActivity.englishMode = true;
            imedDeskMainActivity.msgInput.setHint("Enter Query");
            imedDeskMainActivity.toolbarTitle.setText("Daksh Beta");
            imedDeskMainActivity.msgInput.setImeHintLocales(new LocaleList(new Locale("en", "USA")));
        } else if (checkedRadioButtonId == R.id.radio_hindi) {
            imedDeskMainActivity.englishMode = false;
            imedDeskMainActivity.msgInput.setHint("क्वेरी दर्ज करें");
            imedDeskMainActivity.toolbarTitle.setText("दक्ष बीटा");
            imedDeskMainActivity.msgInput.setImeHintLocales(new LocaleList(new Locale("hi", "IN")));
        }
        boolean englishMode = imedDeskMainActivity.englishMode;
        // These are created only after englishMode is settled, so the holder and the bottom sheet
        // get the chosen language.
        imedDeskMainActivity.volleyHelper = new ChatRequestHolder(imedDeskMainActivity, englishMode);
        imedDeskMainActivity.bottomSheet = new com.example.imeddeskchatbot.BottomSheet.QueryBottomSheet(imedDeskMainActivity, imedDeskMainActivity.category, imedDeskMainActivity.englishMode);
        imedDeskMainActivity.messages = new ArrayList<>();
        AuthTokenManager authTokenManager = imedDeskMainActivity.utilExecutor;
        String hospitalCode = imedDeskMainActivity.hospitalCode;
        String appName = imedDeskMainActivity.appName;
        String userName = imedDeskMainActivity.userName;
        String sender = imedDeskMainActivity.sender;
        boolean adapterEnglishMode = imedDeskMainActivity.englishMode;
        RecyclerView recyclerView = imedDeskMainActivity.chatRecyclerView;
        ChatAdapter chatAdapter = new ChatAdapter();
        chatAdapter.mediaPlayer = null;
        chatAdapter.playingPosition = -1;
        chatAdapter.userName = "";
        chatAdapter.title = "";
        chatAdapter.english = true;
        // The adapter shares the activity's message list by reference, so any later addition to
        // that list needs a notify call on this adapter, as at the end of this method.
        chatAdapter.items = imedDeskMainActivity.messages;
        chatAdapter.context = imedDeskMainActivity;
        // The adapter gets its own ChatRequestHolder, and with it its own Volley queue, separate
        // from the activity's volleyHelper.
        chatAdapter.settings = new ChatRequestHolder(imedDeskMainActivity, adapterEnglishMode);
        chatAdapter.selectionListener = imedDeskMainActivity;
        chatAdapter.userName = userName;
        chatAdapter.title = sender;
        chatAdapter.audioTaskRunner = authTokenManager;
        chatAdapter.uiHook = imedDeskMainActivity;
        chatAdapter.english = adapterEnglishMode;
        chatAdapter.messageList = recyclerView;
        chatAdapter.sessionId = hospitalCode;
        chatAdapter.subtitle = appName;
        imedDeskMainActivity.chatAdapter = chatAdapter;
        imedDeskMainActivity.chatRecyclerView.setAdapter(chatAdapter);
        RecyclerView optionsRecyclerView = (RecyclerView) imedDeskMainActivity.findViewById(R.id.rvSubCatAct);
        imedDeskMainActivity.optionsRecyclerView = optionsRecyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the options scroll sideways; false
        // keeps the normal item order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(imedDeskMainActivity, 0, false);
        optionsRecyclerView.setLayoutManager(linearLayoutManager);
        imedDeskMainActivity.optionsRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        ArrayList optionList = new ArrayList();
        imedDeskMainActivity.pendingItems = optionList;
        // Only the labels change with the language; the codes are the same in both branches, for
        // example "OPD_Enquiry" under both the English and the Hindi label.
        if (imedDeskMainActivity.englishMode) {
            optionList.add(new ChatOption("", "OPD Enquiry", "OPD_Enquiry"));
            imedDeskMainActivity.pendingItems.add(new ChatOption("", "Tariff Enquiry", "Tariff_Enquiry"));
            imedDeskMainActivity.pendingItems.add(new ChatOption("", "Lab Enquiry", "Lab_Enquiry"));
        } else {
            optionList.add(new ChatOption("", "ओपीडी पूछताछ", "OPD_Enquiry"));
            imedDeskMainActivity.pendingItems.add(new ChatOption("", "टैरिफ पूछताछ", "Tariff_Enquiry"));
            imedDeskMainActivity.pendingItems.add(new ChatOption("", "लैब पूछताछ", "Lab_Enquiry"));
        }
        ArrayList pendingItems = imedDeskMainActivity.pendingItems;
        imedDeskMainActivity.optionsRecyclerView.setAdapter(new com.example.aiims_rx_creation.Nurse.NurseAdaptor.VisitAdapter(pendingItems, imedDeskMainActivity, imedDeskMainActivity));
        // The entry has prefix "5" and empty label and code; because the list is new, size - 1 is
        // 0, and that index is then notified and scrolled to.
        imedDeskMainActivity.messages.add(new ChatOption("5", "", ""));
        int size = imedDeskMainActivity.messages.size() - 1;
        imedDeskMainActivity.chatAdapter.notifyItemInserted(size);
        imedDeskMainActivity.chatRecyclerView.smoothScrollToPosition(size);
        // The dialog is dismissed only after all the rebuilding above, so an exception earlier in
        // this method leaves it open.
        this.dialog.dismiss();
    }
}

/*
 * Drives the chat RecyclerView. Each ChatOption row is shown in one layout chosen by its prefix
 * string, and welcome and category rows get a nested list of tappable options. Each row's click,
 * context-menu, play, like and dislike handlers are attached at bind time. Audio is tracked
 * adapter-wide through mediaPlayer and playingPosition, so at most one row plays at a time:
 * startPlayback begins playback, and stopPlayback or PlaybackCompletionListener ends it. Options
 * tapped in the nested lists come back through onOptionSelected and are forwarded to
 * selectionListener.
 */
package com.example.imeddeskchatbot;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.MyOrders.MultiViewAdapter;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

import java.util.ArrayList;
import java.util.Objects;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OptionSelectionCallback {

    /**
     * The list this adapter feeds; PlaybackCompletionListener looks up the next row here when
     * auto-play is on.
     */
    public RecyclerView messageList;
    public ArrayList<ChatOption> items;
    /**
     * Receives every option picked in a nested menu, relayed by onOptionSelected.
     */
    public OptionSelectionCallback selectionListener;
    /**
     * True selects English text and false selects Hindi, for toasts, the greeting and the menu
     * labels.
     */
    public boolean english;
    public ChatListener chatListener;
    public ChatUiHook uiHook;
    /**
     * startPlayback hands its packed playback arguments to this object's fetchAuthToken.
     */
    public com.example.imeddeskchatbot.Util.AuthTokenManager audioTaskRunner;
    public String userName;
    /**
     * Non-null from the moment startPlayback creates it until stopPlayback or completion releases
     * it; startPlayback checks it to refuse a second playback.
     */
    public MediaPlayer mediaPlayer;
    public String title;
    /**
     * Adapter position of the row that owns mediaPlayer, or -1 after playback ends; it is null
     * until the first playback.
     */
    public Integer playingPosition;
    public Context context;
    public String subtitle;
    public ChatRequestHolder settings;
    public String sessionId;


    /**
     * The adapter itself is the callback for each nested MultiViewAdapter, so a choice passes
     * straight through to selectionListener.
     */
    public void onOptionSelected(ChatOption option, boolean isSelected) {
        selectionListener.onOptionSelected(option, isSelected);
    }


    /**
     * Tapping play toggles playback. If mediaPlayer exists and belongs to this position, playback
     * stops; if it belongs to another position, a localized toast is shown and nothing changes.
     * With no player, the row switches to the spinner, claims playingPosition, creates the
     * MediaPlayer and passes adapter, message, holder, position and autoPlay to
     * audioTaskRunner.fetchAuthToken.
     */
    public static void startPlayback(ChatAdapter adapter, MessageViewHolder2 holder, String message, Integer position, Boolean autoPlay) {
        if (adapter.mediaPlayer != null) {
            // Objects.equals compares the boxed positions by value and tolerates a null
            // playingPosition; for example, playingPosition 3 with position 3 stops playback,
            // while position 5 shows the toast.
            if (!Objects.equals(adapter.playingPosition, position)) {
                if (adapter.english)
                    Toast.makeText(adapter.context, "Another response is already playing", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(adapter.context, "एक अन्य प्रतिक्रिया पहले से ही चल रही है", Toast.LENGTH_SHORT).show();
            } else {
                adapter.stopPlayback(holder);
            }
        } else {
            holder.playButton.setVisibility(android.view.View.GONE);
            CircularProgressButton button = holder.loader;
            button.setVisibility(android.view.View.VISIBLE);
            // Progress starts now, or after the first draw if the button has not been drawn yet.
            button.startAnimation();

            // Both fields are set before fetchAuthToken is called, so a tap arriving while audio
            // is still loading already sees a player and is either refused or treated as a stop.
            adapter.playingPosition = position;
            adapter.mediaPlayer = new MediaPlayer();
            androidx.browser.customtabs.f callbackHandler = new androidx.browser.customtabs.f(adapter, message, holder, position, autoPlay, 4);
            adapter.audioTaskRunner.fetchAuthToken(callbackHandler);
        }
    }

    /**
     * Does nothing when no player exists. Otherwise it resets the play icon on the given holder,
     * stops and releases the player, and clears the shared state so the next startPlayback starts
     * fresh.
     */
    public void stopPlayback(MessageViewHolder2 holder) {
        if (mediaPlayer != null) {
            holder.playButton.setImageResource(Drawables.baseline_play_arrow_24);
            mediaPlayer.stop();
            mediaPlayer.release();
            // -1 marks that no row is playing, since it never equals a valid adapter position.
            playingPosition = -1;
            mediaPlayer = null;
        }
    }


    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Rows are drawn by prefix. Every branch sets the visibility of all six top-level blocks
     * itself, because holders are reused. After the branch, whatever the prefix, any playback is
     * stopped and fresh listeners holding this row's message are attached.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageViewHolder2 messageHolder = (MessageViewHolder2) holder;
        String message = items.get(position).label;
        String who = items.get(position).prefix;
        String code = items.get(position).code;
        // Prefix "1" shows sentLayout with the message in sentTextView.
        if (Objects.equals(who, "1")) {

            messageHolder.sentTextView.setText(message);
            messageHolder.sentLayout.setVisibility(VISIBLE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(GONE);
            messageHolder.welcomeMessage.setVisibility(GONE);
            messageHolder.likeDislike.setVisibility(GONE);

        } else if (Objects.equals(who, "2")) {
            messageHolder.sentTextView.setText(message);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(VISIBLE);
            messageHolder.welcomeMessage.setVisibility(GONE);
            messageHolder.likeDislike.setVisibility(GONE);
        } else if (Objects.equals(who, "3")) {
            messageHolder.receivedLayout.setVisibility(VISIBLE);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(GONE);
            messageHolder.receivedTextView.setText(message);
            messageHolder.welcomeMessage.setVisibility(GONE);
            messageHolder.likeDislike.setVisibility(GONE);
        } else if (Objects.equals(who, "7")) {
            messageHolder.receivedTextView.setText(message);
            messageHolder.likeDislike.setVisibility(VISIBLE);
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(GONE);
            messageHolder.welcomeMessage.setVisibility(GONE);

        }else if (Objects.equals(who, "4")) {
            messageHolder.receivedLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(VISIBLE);
            messageHolder.welcomeMessage.setVisibility(GONE);
            messageHolder.receivedTextView.setText(message);
            messageHolder.likeDislike.setVisibility(GONE);
        }else if (Objects.equals(who, "5")) {
            if (english)
                    messageHolder.welcomeMessageTextView.setText("Hello "+userName+"\n\nI am your personal AI assistant to answer queries related to\n");
            else
                messageHolder.welcomeMessageTextView.setText("नमस्कार "+userName+"\n\nमैं संबंधित प्रश्नों का उत्तर देने के लिए आपका व्यक्तिगत एआई सहायक हूं.\n");
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.likeDislike.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(GONE);

            ArrayList<ChatOption> menuItems = new ArrayList<>();
            if (english) {
                menuItems.add(new ChatOption(who, "OPD Enquiry", "OPD_Enquiry"));
                menuItems.add(new ChatOption(who, "Tariff Enquiry", "Tariff_Enquiry"));
                menuItems.add(new ChatOption(who, "Lab Enquiry", "Lab_Enquiry"));
            } else {
                menuItems.add(new ChatOption(who, "ओपीडी पूछताछ", "OPD_Enquiry"));
                menuItems.add(new ChatOption(who, "टैरिफ पूछताछ", "Tariff_Enquiry"));
                menuItems.add(new ChatOption(who, "लैब पूछताछ", "Lab_Enquiry"));


            }
            MultiViewAdapter selectionMessageAdapter = new MultiViewAdapter(menuItems, this);
            messageHolder.selectionMessageRecyclerView.setAdapter(selectionMessageAdapter);
            messageHolder.welcomeMessage.setVisibility(VISIBLE);
        }
        else if (Objects.equals(who, "6")) {

            // Prefix "6" shows the row's label as the heading and sample questions chosen by its
            // code. The code is compared ignoring case and must not be null, and an unmatched code
            // gives an empty list; for example, "lab_enquiry" selects the Lab branch and yields
            // two questions.
            messageHolder.welcomeMessageTextView.setText(message);
            ArrayList<ChatOption> menuItems = new ArrayList<>();
            if (code.equalsIgnoreCase("OPD_Enquiry")) {
                if(english) {
                    menuItems.add(new ChatOption(who, "OPD schedule for department general medicine ?", "OPD_Enquiry"));
                    menuItems.add(new ChatOption(who, "OPD schedule for skin department ?", "OPD_Enquiry"));
                }
                else
                {
                    menuItems.add(new ChatOption(who, "क्या जनरल मेडिसिन की ओपीडी सोमवार को खुलेगी ?", "OPD_Enquiry"));
                    menuItems.add(new ChatOption(who, "त्वचा विभाग के लिए ओपीडी अनुसूची ?", "OPD_Enquiry"));

                }
            }
            else if (code.equalsIgnoreCase("Tariff_Enquiry")) {

                if(english) {
                    menuItems.add(new ChatOption(who, "Charges for test of dengue ?", "Tariff_Enquiry"));
                    menuItems.add(new ChatOption(who, "Malaria test cost ?", "Tariff_Enquiry"));
                }
                else {
                    menuItems.add(new ChatOption(who, "शुगर टेस्ट की कीमत ?", "Tariff_Enquiry"));
                }
            }

            else if (code.equalsIgnoreCase("Lab_Enquiry")) {
                if(english)
                {
                    menuItems.add(new ChatOption(who, "Lab name for Fungal culture ?", "Lab_Enquiry"));
                    menuItems.add(new ChatOption(who, "Lab for CBC ?", "Lab_Enquiry"));
                }
                else {
                    menuItems.add(new ChatOption(who, "फंगल कल्चर के लिए लैब का नाम ?", "Lab_Enquiry"));
                    menuItems.add(new ChatOption(who, "सीबीसी टेस्ट के लिए किस लैब में जाए ?", "Lab_Enquiry"));
                }
            }
            MultiViewAdapter selectionMessageAdapter = new MultiViewAdapter(menuItems, this);
            messageHolder.selectionMessageRecyclerView.setAdapter(selectionMessageAdapter);
            messageHolder.welcomeMessage.setVisibility(VISIBLE);
            messageHolder.sentLayout.setVisibility(GONE);
            messageHolder.sentLayoutGif.setVisibility(GONE);
            messageHolder.receivedLayout.setVisibility(GONE);
            messageHolder.receivedLayoutGif.setVisibility(GONE);
            messageHolder.likeDislike.setVisibility(GONE);

        }

        // This runs on every bind, so a row scrolling into view ends any audio in progress and
        // resets this holder's play icon.
        stopPlayback(messageHolder);


        // Listeners are created anew on each bind, so a recycled holder acts on the current row's
        // message rather than the previous one's.
        messageHolder.itemView.setOnClickListener(new OptionClickListener(this,messageHolder,message));


        messageHolder.itemView.setOnCreateContextMenuListener(new CopyContextMenuListener(this,messageHolder));


        messageHolder.playButton.setOnClickListener(new ReplayClickListener(this,messageHolder,message));



        messageHolder.like.setOnClickListener(new RightAlignClickListener(this,messageHolder));


        messageHolder.dislike.setOnClickListener(new WrongAlignClickListener(this,messageHolder));



    }

    /**
     * Every row inflates the same layout and caches its child views in the holder; viewType is
     * ignored, so onBindViewHolder alone decides what shows. Each nested list gets its own
     * LinearLayoutManager once per holder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.message, parent, false);
        MessageViewHolder2 holder = new MessageViewHolder2(view);
        holder.sentLayout = view.findViewById(ViewIds.sentLayout);
        holder.sentLayoutGif = view.findViewById(ViewIds.sentLayoutGif);
        holder.receivedLayout = view.findViewById(ViewIds.receivedLayout);
        holder.receivedLayoutGif = view.findViewById(ViewIds.receivedLayoutGif);
        holder.sentTextView = view.findViewById(ViewIds.sentTextView);
        holder.receivedTextView = view.findViewById(ViewIds.receivedTextView);
        holder.playButton = view.findViewById(ViewIds.playButton);
        holder.loader = view.findViewById(ViewIds.loader);
        holder.welcomeMessage = view.findViewById(ViewIds.welcomeMessage);
        holder.welcomeMessageTextView = view.findViewById(ViewIds.welcomeMessageTextView);
        holder.likeDislike = view.findViewById(ViewIds.likeDislike);
        holder.like = view.findViewById(ViewIds.like);
        holder.initial = view.findViewById(ViewIds.initial);
        holder.dislike = view.findViewById(ViewIds.dislike);
        holder.selectionMessageRecyclerView = view.findViewById(ViewIds.selectionMessageRecyclerView);


        holder.selectionMessageRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        holder.selectionMessageRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // The avatar letter is fixed when the holder is created: "admin" gives "A", and a null or
        // empty userName gives "U". Existing holders keep their letter if userName changes later.
        if (userName != null && !userName.isEmpty()) {
            holder.initial.setText(String.valueOf(userName.charAt(0)).toUpperCase());
        } else {
            holder.initial.setText("U");
        }

        return holder;

    }

    /**
     * Recycled rows dispose their loader, but only while it is still attached to a window. Any
     * exception from dispose is logged and swallowed, so recycling continues.
     */
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
       MessageViewHolder2 messageHolder = (MessageViewHolder2) holder;
        super.onViewRecycled(messageHolder);
        try {
            View loaderView = messageHolder.loader;
            if (loaderView != null && loaderView.isAttachedToWindow()) messageHolder.loader.dispose();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}

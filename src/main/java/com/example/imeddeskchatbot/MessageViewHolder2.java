/*
 * Holds the child views of one chat row. The fields are null after construction;
 * ChatAdapter.onCreateViewHolder assigns each one by view ID, and onBindViewHolder toggles their
 * visibility.
 */
package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

public final class MessageViewHolder2 extends RecyclerView.ViewHolder {

    public LinearLayout sentLayout,sentLayoutGif,receivedLayout,welcomeMessage,likeDislike;
    public LinearLayout receivedLayoutGif;
    public TextView welcomeMessageTextView,initial;
    public RecyclerView selectionMessageRecyclerView;
    public TextView sentTextView;
    public TextView receivedTextView;
    public ImageButton playButton,like,dislike;
    /**
     * Spinner shown in place of playButton while startPlayback is loading audio; it is disposed
     * when the row is recycled.
     */
    public CircularProgressButton loader;


    public MessageViewHolder2(View itemView) {
        super(itemView);
    }
}

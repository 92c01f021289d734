/*
 * Bundles the views that HomeFragment finds and checks in its onCreateView, so the fragment can
 * reach them after inflation. Most fields are typed as plain View or ViewGroup, so code that sets
 * text or click listeners casts them back, as HomeFragment does for MaterialButton, TextView and
 * CardView. The field names do not match the layout ids of the views they end up holding.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the home screen layout.
 */
public final class GiphyCardBinding {
    /**
     * A RelativeLayout, as HomeFragment builds it.
     */
    @NonNull
    public final ViewGroup rootLayout;



    /**
     * Holds the TextViewusername view, which HomeFragment fills with the stored display name.
     */
    @NonNull
    public final TextView channelName;

    // Action views
    @NonNull
    public final LinearLayout actionRemove;
    @NonNull
    public final TextView actionRemoveText;
    @NonNull
    public final View actionSelect;
    @NonNull
    public final TextView actionSelectText;
    @NonNull
    public final View actionViewGiphy;
    @NonNull
    public final TextView actionViewGiphyText;

    // GIF views and player
    @NonNull
    public final View mainGif;
    @NonNull
    public final View userChannelGifAvatar;
    @NonNull
    public final ImageView verifiedBadge;
    /**
     * Receives the imageHomeFragment view.
     */
    @NonNull
    public final FrameLayout videoPlayerView;

    @NonNull
    public final View actionsContainer;
    @NonNull
    public final View dialogBody;
    @NonNull
    public final View dialogContainer;
    @NonNull
    public final View userAttrContainer;



    /**
     * As HomeFragment calls it: actionSelect gets appointmentButton, actionViewGiphy gets opdCard,
     * mainGif gets opdLiteButton, userAttrContainer gets referralButton, userChannelGifAvatar gets
     * specialtyCardView, dialogContainer gets specialtyTextView, actionRemove gets topBar and
     * videoPlayerView gets topHomeCV. Every argument is matched by position, so reordering
     * parameters of the same type swaps views without any compile error.
     */
    public GiphyCardBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView channelName,
            @NonNull MaterialButton actionSelect,
            @NonNull TextView actionRemoveText,
            @NonNull TextView actionSelectText,
            @NonNull TextView actionViewGiphyText,
            @NonNull ImageView verifiedBadge,
            @NonNull MaterialButton actionViewGiphy,
            @NonNull TextView actionsContainer,
            @NonNull MaterialButton mainGif,
            @NonNull MaterialButton userAttrContainer,
            @NonNull TextView dialogBody,
            @NonNull CardView userChannelGifAvatar,
            @NonNull TextView dialogContainer,
            @NonNull LinearLayout actionRemove,
            @NonNull CardView videoPlayerView) {
        this.rootLayout = rootLayout;
        this.channelName = channelName;
        this.actionSelect = actionSelect;
        this.actionRemoveText = actionRemoveText;
        this.actionSelectText = actionSelectText;
        this.actionViewGiphyText = actionViewGiphyText;
        this.verifiedBadge = verifiedBadge;
        this.actionViewGiphy = actionViewGiphy;
        this.actionsContainer = actionsContainer;
        this.mainGif = mainGif;
        this.userAttrContainer = userAttrContainer;
        this.dialogBody = dialogBody;
        this.userChannelGifAvatar = userChannelGifAvatar;
        this.dialogContainer = dialogContainer;
        this.actionRemove = actionRemove;
        this.videoPlayerView = videoPlayerView;
    }


}

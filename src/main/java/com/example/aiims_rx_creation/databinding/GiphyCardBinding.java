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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.t;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a bound layout: either the GIPHY card layout
 * or the home screen layout.
 */
public final class GiphyCardBinding {
    /**
     * FrameLayout when built by bind, RelativeLayout when built by HomeFragment.
     */
    @NonNull
    public final ViewGroup rootLayout;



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
    /**
     * Declared as View because the two constructors store different view types here
     * (MaterialButton or LinearLayout).
     */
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
     * Used for the home layout; fields are filled with home-screen views, so names such as mainGif
     * or actionViewGiphy refer to buttons and cards there, not GIPHY views.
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

    /**
     * Used by bind for the GIPHY card layout; each argument goes to the field of the same name.
     */
    public GiphyCardBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ConstraintLayout actionsContainer,
            @NonNull TextView channelName,
            @NonNull ConstraintLayout dialogBody,
            @NonNull ConstraintLayout dialogContainer,
            @NonNull LinearLayout actionRemove,
            @NonNull TextView actionRemoveText,
            @NonNull LinearLayout actionSelect,
            @NonNull TextView actionSelectText,
            @NonNull LinearLayout actionViewGiphy,
            @NonNull TextView actionViewGiphyText,
            @NonNull GPHMediaView mainGif,
            @NonNull ConstraintLayout userAttrContainer,
            @NonNull GPHMediaView userChannelGifAvatar,
            @NonNull ImageView verifiedBadge,
            @NonNull GPHVideoPlayerView videoPlayerView) {
        this.rootLayout = rootLayout;
        this.actionsContainer = actionsContainer;
        this.channelName = channelName;
        this.dialogBody = dialogBody;
        this.dialogContainer = dialogContainer;
        this.actionRemove = actionRemove;
        this.actionRemoveText = actionRemoveText;
        this.actionSelect = actionSelect;
        this.actionSelectText = actionSelectText;
        this.actionViewGiphy = actionViewGiphy;
        this.actionViewGiphyText = actionViewGiphyText;
        this.mainGif = mainGif;
        this.userAttrContainer = userAttrContainer;
        this.userChannelGifAvatar = userChannelGifAvatar;
        this.verifiedBadge = verifiedBadge;
        this.videoPlayerView = videoPlayerView;
    }

    @NonNull
    public static GiphyCardBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress so the error after the block can name the view
        // that was missing.
        int id;
        // Every failed lookup breaks out of this block; only the full sequence of found views
        // reaches the return.
        missingId:
        {
            id = t.actionsContainer;
            ConstraintLayout actionsContainer = (ConstraintLayout) view.findViewById(id);
            if (actionsContainer == null) {
                break missingId;
            }

            id = t.channelName;
            TextView channelName = (TextView) view.findViewById(id);
            if (channelName == null) {
                break missingId;
            }

            id = t.dialog_body;
            ConstraintLayout dialogBody = (ConstraintLayout) view.findViewById(id);
            if (dialogBody == null) {
                break missingId;
            }

            id = t.dialog_container;
            ConstraintLayout dialog_container = (ConstraintLayout) view.findViewById(id);
            if (dialog_container == null) {
                break missingId;
            }

            // The view found under gphActionMore is passed on as userAttrContainer's neighbour
            // argument slot, i.e. it fills actionRemove's predecessor; it is cast to LinearLayout,
            // so a different layout type throws ClassCastException.
            id = t.gphActionMore;
            LinearLayout user_attr_container = (LinearLayout) view.findViewById(id);
            if (user_attr_container == null) {
                break missingId;
            }

            id = t.gphActionRemove;
            LinearLayout actionRemove = (LinearLayout) view.findViewById(id);
            if (actionRemove == null) {
                break missingId;
            }

            id = t.gphActionRemoveText;
            TextView actionRemoveText = (TextView) view.findViewById(id);
            if (actionRemoveText == null) {
                break missingId;
            }

            id = t.gphActionSelect;
            LinearLayout gphActionSelect = (LinearLayout) view.findViewById(id);
            if (gphActionSelect == null) {
                break missingId;
            }

            id = t.gphActionSelectText;
            TextView actionSelectText = (TextView) view.findViewById(id);
            if (actionSelectText == null) {
                break missingId;
            }

            id = t.gphActionViewGiphy;
            LinearLayout gphActionViewGiphy = (LinearLayout) view.findViewById(id);
            if (gphActionViewGiphy == null) {
                break missingId;
            }

            id = t.gphActionViewGiphyText;
            TextView actionViewGiphyText = (TextView) view.findViewById(id);
            if (actionViewGiphyText == null) {
                break missingId;
            }

            id = t.mainGif;
            GPHMediaView mainGif = (GPHMediaView) view.findViewById(id);
            if (mainGif == null) {
                break missingId;
            }

            id = t.userAttrContainer;
            ConstraintLayout userAttrContainer = (ConstraintLayout) view.findViewById(id);
            if (userAttrContainer == null) {
                break missingId;
            }

            id = t.userChannelGifAvatar;
            GPHMediaView userChannelGifAvatar = (GPHMediaView) view.findViewById(id);
            if (userChannelGifAvatar == null) {
                break missingId;
            }

            id = t.verifiedBadge;
            ImageView verifiedBadge = (ImageView) view.findViewById(id);
            if (verifiedBadge == null) {
                break missingId;
            }

            id = t.videoPlayerView;
            GPHVideoPlayerView videoPlayerView = (GPHVideoPlayerView) view.findViewById(id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The root itself is cast to FrameLayout; binding any other root type throws
            // ClassCastException instead of the missing-view error.
            return new GiphyCardBinding((FrameLayout) view, actionsContainer, channelName, dialogBody, dialog_container,
                    actionRemove, actionRemoveText, gphActionSelect, actionSelectText, gphActionViewGiphy, actionViewGiphyText,
                    mainGif, userAttrContainer, userChannelGifAvatar, verifiedBadge, videoPlayerView);
        }
        // Throws with the resource name of the first missing id; getResourceName itself throws if
        // the id is unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

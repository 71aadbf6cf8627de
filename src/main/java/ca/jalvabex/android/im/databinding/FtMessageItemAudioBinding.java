/*
 * Binds the four required child views of the ft_message_item_audio resource, under a LinearLayout
 * root, to typed final fields. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and constructs the object only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id. The object holds
 * only the views.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout messageItemAudioContainer;

    @NonNull
    public final TextView messageItemAudioDuration;

    @NonNull
    public final ImageView messageItemAudioPlayingAnimation;

    @NonNull
    public final ImageView messageItemAudioUnreadIndicator;

    private FtMessageItemAudioBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout messageItemAudioContainer,
            @NonNull TextView messageItemAudioDuration,
            @NonNull ImageView messageItemAudioPlayingAnimation,
            @NonNull ImageView messageItemAudioUnreadIndicator) {
        this.rootView = rootView;
        this.messageItemAudioContainer = messageItemAudioContainer;
        this.messageItemAudioDuration = messageItemAudioDuration;
        this.messageItemAudioPlayingAnimation = messageItemAudioPlayingAnimation;
        this.messageItemAudioUnreadIndicator = messageItemAudioUnreadIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtMessageItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params have no container to be built against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtMessageItemAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, which bind needs;
        // parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.ft_message_item_audio, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtMessageItemAudioBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id that was not found; the
        // order below decides which of several missing views is reported.
        int id;
        missingId: {
            id = R.id.message_item_audio_container;
            FrameLayout messageItemAudioContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAudioContainer == null) {
                break missingId;
            }

            id = R.id.message_item_audio_duration;
            TextView messageItemAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAudioDuration == null) {
                break missingId;
            }

            id = R.id.message_item_audio_playing_animation;
            ImageView messageItemAudioPlayingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAudioPlayingAnimation == null) {
                break missingId;
            }

            id = R.id.message_item_audio_unread_indicator;
            ImageView messageItemAudioUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAudioUnreadIndicator == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            return new FtMessageItemAudioBinding((LinearLayout) rootView,
                    messageItemAudioContainer, messageItemAudioDuration,
                    messageItemAudioPlayingAnimation, messageItemAudioUnreadIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

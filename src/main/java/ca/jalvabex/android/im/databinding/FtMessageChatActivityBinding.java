/*
 * Binds the ft_message_chat_activity resource, whose root is a LinearLayout, to typed final
 * fields. Four of those fields hold nested binding objects rather than plain views. Both inflate
 * methods lead into bind, which looks up each required child by id, wraps each included sub-layout
 * by calling that binding's own bind, and runs the private constructor only after that. The object
 * holds only these views and bindings and no other state. Any missing child stops binding with a
 * NullPointerException that names the absent id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.helper.MsgBkImageView;
import ca.jalvabex.android.im.business.session.view.CommonWordsView;

public final class FtMessageChatActivityBinding implements ViewBinding {
    /**
     * Same object as messageActivityLayout; bind fills both from a single cast of the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonWordsView commonWords;

    /**
     * Holds the binding built from the view with id ftLocationHorseMan, not the view itself;
     * ftOrderStatusCard, stopChatting and titleBar follow the same pattern.
     */
    @NonNull
    public final FtLocationHorseManBinding ftLocationHorseMan;

    @NonNull
    public final FtOrderStatusCardBinding ftOrderStatusCard;

    @NonNull
    public final ImageView ivVoiceRecode;

    @NonNull
    public final RelativeLayout layoutPlayAudio;

    /**
     * Typed to the project's MsgBkImageView, so the view with id message_activity_background must
     * be that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final MsgBkImageView messageActivityBackground;

    @NonNull
    public final LinearLayout messageActivityLayout;

    @NonNull
    public final FrameLayout messageActivityListViewContainer;

    @NonNull
    public final RecyclerView messageListView;

    @NonNull
    public final FtMessageStateStopBinding stopChatting;

    @NonNull
    public final FrameLayout teamNotifyBarPanel;

    @NonNull
    public final TextView timerTip;

    @NonNull
    public final LinearLayout timerTipContainer;

    @NonNull
    public final FtCommonTitleBarBinding titleBar;

    private FtMessageChatActivityBinding(@NonNull LinearLayout rootView,
            @NonNull CommonWordsView commonWords,
            @NonNull FtLocationHorseManBinding ftLocationHorseMan,
            @NonNull FtOrderStatusCardBinding ftOrderStatusCard, @NonNull ImageView ivVoiceRecode,
            @NonNull RelativeLayout layoutPlayAudio,
            @NonNull MsgBkImageView messageActivityBackground,
            @NonNull LinearLayout messageActivityLayout,
            @NonNull FrameLayout messageActivityListViewContainer,
            @NonNull RecyclerView messageListView, @NonNull FtMessageStateStopBinding stopChatting,
            @NonNull FrameLayout teamNotifyBarPanel, @NonNull TextView timerTip,
            @NonNull LinearLayout timerTipContainer, @NonNull FtCommonTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.commonWords = commonWords;
        this.ftLocationHorseMan = ftLocationHorseMan;
        this.ftOrderStatusCard = ftOrderStatusCard;
        this.ivVoiceRecode = ivVoiceRecode;
        this.layoutPlayAudio = layoutPlayAudio;
        this.messageActivityBackground = messageActivityBackground;
        this.messageActivityLayout = messageActivityLayout;
        this.messageActivityListViewContainer = messageActivityListViewContainer;
        this.messageListView = messageListView;
        this.stopChatting = stopChatting;
        this.teamNotifyBarPanel = teamNotifyBarPanel;
        this.timerTip = timerTip;
        this.timerTipContainer = timerTipContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtMessageChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from a container, so its XML width
        // and height take effect only once it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtMessageChatActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns this layout's root rather than the
        // parent; parent only supplies layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.ft_message_chat_activity, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtMessageChatActivityBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break out of the labeled block it still holds
        // the id that was not found, and the lookup order decides which of several missing ids is
        // reported.
        int id;
        missingId: {
            id = R.id.commonWords;
            CommonWordsView commonWords = ViewBindings.findChildViewById(rootView, id);
            if (commonWords == null) {
                break missingId;
            }

            id = R.id.ftLocationHorseMan;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its contents comes from the nested binding built from it next.
            View ftLocationHorseMan = ViewBindings.findChildViewById(rootView, id);
            if (ftLocationHorseMan == null) {
                break missingId;
            }
            // The nested bind runs at once, before the later lookups in this block, and takes the
            // found view as its root.
            FtLocationHorseManBinding binding_ftLocationHorseMan = FtLocationHorseManBinding.bind(ftLocationHorseMan);

            id = R.id.ftOrderStatusCard;
            View ftOrderStatusCard = ViewBindings.findChildViewById(rootView, id);
            if (ftOrderStatusCard == null) {
                break missingId;
            }
            FtOrderStatusCardBinding binding_ftOrderStatusCard = FtOrderStatusCardBinding.bind(ftOrderStatusCard);

            id = R.id.ivVoiceRecode;
            ImageView ivVoiceRecode = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceRecode == null) {
                break missingId;
            }

            id = R.id.layoutPlayAudio;
            RelativeLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayAudio == null) {
                break missingId;
            }

            id = R.id.message_activity_background;
            MsgBkImageView messageActivityBackground = ViewBindings.findChildViewById(rootView, id);
            if (messageActivityBackground == null) {
                break missingId;
            }

            // The root is cast rather than searched, because ViewBindings.findChildViewById looks
            // only among descendants and can never return the root for its own id; a root that is
            // not a LinearLayout throws ClassCastException.
            LinearLayout messageActivityLayout = (LinearLayout) rootView;

            id = R.id.message_activity_list_view_container;
            FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageActivityListViewContainer == null) {
                break missingId;
            }

            id = R.id.messageListView;
            RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
            if (messageListView == null) {
                break missingId;
            }

            id = R.id.stopChatting;
            View stopChatting = ViewBindings.findChildViewById(rootView, id);
            if (stopChatting == null) {
                break missingId;
            }
            FtMessageStateStopBinding binding_stopChatting = FtMessageStateStopBinding.bind(stopChatting);

            id = R.id.team_notify_bar_panel;
            FrameLayout teamNotifyBarPanel = ViewBindings.findChildViewById(rootView, id);
            if (teamNotifyBarPanel == null) {
                break missingId;
            }

            id = R.id.timer_tip;
            TextView timerTip = ViewBindings.findChildViewById(rootView, id);
            if (timerTip == null) {
                break missingId;
            }

            id = R.id.timer_tip_container;
            LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerTipContainer == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            FtCommonTitleBarBinding binding_titleBar = FtCommonTitleBarBinding.bind(titleBar);

            // Reached only when every lookup succeeded; the nested binding objects, not the raw
            // included views, are passed to the constructor.
            return new FtMessageChatActivityBinding((LinearLayout) rootView, commonWords, binding_ftLocationHorseMan, binding_ftOrderStatusCard,
                    ivVoiceRecode, layoutPlayAudio, messageActivityBackground, messageActivityLayout, messageActivityListViewContainer, messageListView,
                    binding_stopChatting, teamNotifyBarPanel, timerTip, timerTipContainer, binding_titleBar);
        }
        // getResourceName turns the failing int id into a name of the form package:id/entry, for
        // example one ending in id/timer_tip if that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

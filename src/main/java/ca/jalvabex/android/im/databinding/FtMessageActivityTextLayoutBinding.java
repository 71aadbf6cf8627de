/*
 * Binds the ft_message_activity_text_layout resource to typed final fields: a RelativeLayout root
 * and thirteen child views found under it. Both inflate methods lead into bind, which looks up
 * each required child by id and calls the private constructor only once all are found. The object
 * holds only these views and no other state. A missing child stops binding with a
 * NullPointerException that names the absent id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class FtMessageActivityTextLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as textMessageLayout, because bind fills both
     * from one cast of the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button audioRecord;

    @NonNull
    public final FrameLayout audioTextSwitchLayout;

    @NonNull
    public final ImageView buttonAudioMessage;

    @NonNull
    public final ImageView buttonMoreFuntionInText;

    @NonNull
    public final TextView buttonSendMessage;

    @NonNull
    public final ImageView buttonTextMessage;

    @NonNull
    public final ConstraintLayout clInput;

    /**
     * Typed to the project's AppCompatEditText, so the view with id editTextMessage must be that
     * class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatEditText editTextMessage;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final ImageView ivCommonDes;

    @NonNull
    public final ConstraintLayout sendLayout;

    @NonNull
    public final FrameLayout switchLayout;

    /**
     * Not looked up as a child: bind assigns the root itself here.
     */
    @NonNull
    public final RelativeLayout textMessageLayout;

    @NonNull
    public final View vSizeBox;

    /**
     * Only bind calls this, after every lookup has succeeded, so every field is non-null from
     * construction on.
     */
    private FtMessageActivityTextLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button audioRecord, @NonNull FrameLayout audioTextSwitchLayout,
            @NonNull ImageView buttonAudioMessage, @NonNull ImageView buttonMoreFuntionInText,
            @NonNull TextView buttonSendMessage, @NonNull ImageView buttonTextMessage,
            @NonNull ConstraintLayout clInput, @NonNull AppCompatEditText editTextMessage,
            @NonNull ImageView emojiButton, @NonNull ImageView ivCommonDes,
            @NonNull ConstraintLayout sendLayout, @NonNull FrameLayout switchLayout,
            @NonNull RelativeLayout textMessageLayout, @NonNull View vSizeBox) {
        this.rootView = rootView;
        this.audioRecord = audioRecord;
        this.audioTextSwitchLayout = audioTextSwitchLayout;
        this.buttonAudioMessage = buttonAudioMessage;
        this.buttonMoreFuntionInText = buttonMoreFuntionInText;
        this.buttonSendMessage = buttonSendMessage;
        this.buttonTextMessage = buttonTextMessage;
        this.clInput = clInput;
        this.editTextMessage = editTextMessage;
        this.emojiButton = emojiButton;
        this.ivCommonDes = ivCommonDes;
        this.sendLayout = sendLayout;
        this.switchLayout = switchLayout;
        this.textMessageLayout = textMessageLayout;
        this.vSizeBox = vSizeBox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the root's XML width and height are dropped until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root, not the parent, and
        // bind needs that root; parent only shapes the root's layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.ft_message_activity_text_layout, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtMessageActivityTextLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a null result breaks out of the labeled block it
        // still holds the id that was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent the error names the
            // first in this sequence, for example audioRecord before vSizeBox.
            id = R.id.audioRecord;
            Button audioRecord = ViewBindings.findChildViewById(rootView, id);
            if (audioRecord == null) {
                break missingId;
            }

            id = R.id.audioTextSwitchLayout;
            FrameLayout audioTextSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioTextSwitchLayout == null) {
                break missingId;
            }

            id = R.id.buttonAudioMessage;
            ImageView buttonAudioMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonAudioMessage == null) {
                break missingId;
            }

            id = R.id.buttonMoreFuntionInText;
            ImageView buttonMoreFuntionInText = ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreFuntionInText == null) {
                break missingId;
            }

            id = R.id.buttonSendMessage;
            TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendMessage == null) {
                break missingId;
            }

            id = R.id.buttonTextMessage;
            ImageView buttonTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextMessage == null) {
                break missingId;
            }

            id = R.id.cl_input;
            ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.editTextMessage;
            AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.emoji_button;
            ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }

            id = R.id.ivCommonDes;
            ImageView ivCommonDes = ViewBindings.findChildViewById(rootView, id);
            if (ivCommonDes == null) {
                break missingId;
            }

            id = R.id.sendLayout;
            ConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched, because ViewBindings.findChildViewById
            // searches only the root's descendants and never matches the root's own id; a root
            // that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout textMessageLayout = (RelativeLayout) rootView;

            id = R.id.vSizeBox;
            View vSizeBox = ViewBindings.findChildViewById(rootView, id);
            if (vSizeBox == null) {
                break missingId;
            }

            return new FtMessageActivityTextLayoutBinding((RelativeLayout) rootView, audioRecord,
                    audioTextSwitchLayout, buttonAudioMessage, buttonMoreFuntionInText,
                    buttonSendMessage, buttonTextMessage, clInput, editTextMessage, emojiButton,
                    ivCommonDes, sendLayout, switchLayout, textMessageLayout, vSizeBox);
        }
        // Reached only through a break; getResourceName turns the int id into a name of the form
        // package:id/entry, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

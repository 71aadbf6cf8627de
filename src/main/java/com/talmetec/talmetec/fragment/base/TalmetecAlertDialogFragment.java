/*
 * Builds an alert entirely in code from the settings a builder collects. build hands the builder
 * itself to a new fragment, and show adds that fragment to the activity's fragment manager.
 * onCreateDialog later reads the builder, assembles the views in a vertical LinearLayout and wraps
 * them in an AlertDialog. Resource ids win over text for the title and message. The per-button
 * arrays are read by position, so a missing or short array leaves those buttons at their defaults.
 * A fragment recreated without its builder closes itself at once.
 */
package com.talmetec.talmetec.fragment.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The app's alert: an optional icon, a title and a message, and a row (or, in orientation 1, a column) of buttons, each
 * with its text, text colour, icon and background, running its listener and closing the dialog. Made with
 * {@link AlertDialogBuilder} (also called {@link Builder}); callers give one setting under several names, and each
 * name sets the same value.
 */
public class TalmetecAlertDialogFragment extends BaseDialogFragment {

    /**
     * The kind of alert. {@code setAlertType(int)} takes its ordinal (its one caller, a confirmation, passes 1).
     */
    public enum AlertDialogType {
        /**
         * Ordinals run from 0 to 4 in this order, and setAlertType(int) picks a constant by
         * ordinal, so inserting or reordering constants changes what existing int callers get.
         */
        ONLY_MESSAGE,
        CONFIRMATION_ALERT,
        CONFIRMATION_SUCCESS,
        ERROR,
        MEMBERSHIP_ALERT
    }

    /**
     * Set only by the builder's build. It lives in this field, not in the fragment's arguments, so
     * it is gone when the system recreates the fragment.
     */
    @Nullable
    private AlertDialogBuilder params;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (params == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            // onCreateDialog must return a dialog, so an empty plain one is returned while the
            // dismissal takes effect.
            return new Dialog(requireContext());
        }
        AlertDialogBuilder p = params;
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels: at density 2.0 the padding is 40 px on each side.
        int padding = dp(20);
        content.setPadding(padding, padding, padding, padding);

        if (p.iconRes != 0) {
            ImageView icon = new ImageView(requireContext());
            icon.setImageResource(p.iconRes);
            content.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
            ((LinearLayout.LayoutParams) icon.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        }
        // setTitle(int) does not clear the text, but setTitle(CharSequence) clears the id, so the
        // resource wins whenever an id is set. Calling setTitle(R.string.x) then setTitle("Hi")
        // shows Hi, while the other order shows the text of R.string.x. With neither set, no title
        // view is added.
        CharSequence title = p.titleRes != 0 ? getString(p.titleRes) : p.title;
        if (title != null) {
            TextView titleView = new TextView(requireContext());
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            content.addView(titleView);
        }
        // Follows the same rule as the title; the message also takes the builder's gravity, size
        // and colour.
        CharSequence message = p.messageRes != 0 ? getString(p.messageRes) : p.message;
        if (message != null) {
            TextView messageView = new TextView(requireContext());
            messageView.setText(message);
            messageView.setGravity(p.gravity);
            // A size of 0, the default, keeps the TextView's own size, and a null colour keeps its
            // own colour.
            if (p.textSize > 0) messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.textSize);
            if (p.textColor != null) messageView.setTextColor(p.textColor);
            messageView.setPadding(0, dp(8), 0, dp(8));
            content.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(requireContext());
        // Only LinearLayout.VERTICAL (1) stacks the buttons; any other value, such as 0 or 7, lays
        // them side by side.
        buttons.setOrientation(p.orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Null texts give no buttons, but the empty row is still added below the message.
        String[] texts = p.buttonTexts != null ? p.buttonTexts : new String[0];
        for (int i = 0; i < texts.length; i++) {
            Button button = new Button(requireContext());
            button.setText(texts[i]);
            // A null typeface with a style picks the default family in that style, for example 1
            // for bold.
            button.setTypeface(null, p.buttonStyle);
            // item returns null past the end of an array, so a colour array shorter than the texts
            // leaves the later buttons with their default colour.
            Integer color = item(p.buttonTextColors, i);
            if (color != null) button.setTextColor(color);
            Integer background = item(p.buttonBackgrounds, i);
            if (background != null) {
                // Three cases: null keeps the platform button background, 0 removes it, and any
                // other value is loaded as a drawable resource.
                if (background == 0) button.setBackground(null); else button.setBackgroundResource(background);
            }
            Integer icon = item(p.buttonIcons, i);
            // Null and 0 both mean no icon; any other value is drawn to the left of the text.
            if (icon != null && icon != 0) button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            // Listeners are matched by index like the arrays; a button beyond the list's end only
            // closes the dialog.
            final View.OnClickListener listener = p.buttonListeners != null && i < p.buttonListeners.size() ? p.buttonListeners.get(i) : null;
            button.setOnClickListener(v -> {
                // The dialog is dismissed first, then the listener runs with the tapped button as
                // its view.
                dismiss();
                if (listener != null) listener.onClick(v);
            });
            // Side by side, each button gets width 0 and weight 1, so n buttons split the row
            // equally; two buttons take half each. Stacked, each button fills the width.
            LinearLayout.LayoutParams lp = buttons.getOrientation() == LinearLayout.VERTICAL
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            buttons.addView(button, lp);
            // The default of -1 matches no index, so no button asks for focus; a position at or
            // past the number of texts is likewise ignored.
            if (i == p.defaultButton) button.requestFocus();
        }
        content.addView(buttons);

        // Set on the fragment, which applies it to its dialog; false stops a back press or an
        // outside touch from closing the alert.
        setCancelable(p.cancelable);
        // The frame comes from AlertDialog with the context's default alert theme. Only the custom
        // view is supplied, so the dialog has no built-in buttons.
        return new AlertDialog.Builder(requireContext()).setView(content).create();
    }

    @Nullable
    private static Integer item(@Nullable Integer[] values, int i) {
        return values != null && i < values.length ? values[i] : null;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 px, and at density 2.625 gives
        // 21 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The alert's settings; each setter returns the builder, {@link #show()} shows the alert on the activity. */
    public static class AlertDialogBuilder {
        /**
         * Used only by show, to reach the activity's fragment manager; build does not need it.
         */
        private final FragmentActivity activity;
        private AlertDialogType type = AlertDialogType.ONLY_MESSAGE;
        private int iconRes;
        private CharSequence title;
        private int titleRes;
        private CharSequence message;
        private int messageRes;
        private int gravity = Gravity.CENTER;
        private int textSize;
        private Integer textColor;
        private String[] buttonTexts;
        private Integer[] buttonTextColors;
        private Integer[] buttonBackgrounds;
        private Integer[] buttonIcons;
        private List<? extends View.OnClickListener> buttonListeners;
        private int buttonStyle = Typeface.NORMAL;
        private int orientation = LinearLayout.HORIZONTAL;
        private int buttonCount;
        /**
         * -1 means no default button (see the focus check in onCreateDialog).
         */
        private int defaultButton = -1;
        /**
         * True by default, so the user can close the alert without pressing a button unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public AlertDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlertDialogType getType() { return type; }

        /** The number of buttons the caller means; the buttons shown are the texts given (two callers pass 1 with two). */
        public int getButtonCount() { return buttonCount; }

        public AlertDialogBuilder setType(AlertDialogType type) { this.type = type; return this; }
        public AlertDialogBuilder setAlertType(AlertDialogType type) { return setType(type); }
        /**
         * Indexes AlertDialogType.values(): 0 gives ONLY_MESSAGE and 4 gives MEMBERSHIP_ALERT,
         * while a negative value or one above 4 throws ArrayIndexOutOfBoundsException.
         */
        public AlertDialogBuilder setAlertType(int type) { return setType(AlertDialogType.values()[type]); }
        public AlertDialogBuilder setDialogType(AlertDialogType type) { return setType(type); }
        public AlertDialogBuilder setAlertDialogType(AlertDialogType type) { return setType(type); }

        public AlertDialogBuilder setIcon(int iconRes) { this.iconRes = iconRes; return this; }
        public AlertDialogBuilder iconRes(int iconRes) { return setIcon(iconRes); }

        /**
         * Clears titleRes so this text is not hidden by an earlier resource id; setTitle(int)
         * leaves the text alone.
         */
        public AlertDialogBuilder setTitle(CharSequence title) { this.title = title; this.titleRes = 0; return this; }
        public AlertDialogBuilder setTitle(int titleRes) { this.titleRes = titleRes; return this; }
        public AlertDialogBuilder setTitleRes(int titleRes) { return setTitle(titleRes); }
        public AlertDialogBuilder titleRes(int titleRes) { return setTitle(titleRes); }

        /**
         * The same pairing as the title: text clears the id, while an id keeps the text but
         * outranks it.
         */
        public AlertDialogBuilder setMessage(CharSequence message) { this.message = message; this.messageRes = 0; return this; }
        public AlertDialogBuilder setMessage(int messageRes) { this.messageRes = messageRes; return this; }
        public AlertDialogBuilder setMessageRes(int messageRes) { return setMessage(messageRes); }
        public AlertDialogBuilder setMessageText(CharSequence message) { return setMessage(message); }
        public AlertDialogBuilder setErrorMessage(CharSequence message) { return setMessage(message); }

        /** The message's gravity (centred by default). */
        public AlertDialogBuilder setGravity(int gravity) { this.gravity = gravity; return this; }
        /** The message's text size, in sp. */
        public AlertDialogBuilder setTextSize(int textSize) { this.textSize = textSize; return this; }
        public AlertDialogBuilder setMessageTextSize(int textSize) { return setTextSize(textSize); }
        /**
         * Stored boxed so that an unset colour (null) can be told apart from a colour value of 0.
         */
        public AlertDialogBuilder setTextColor(int color) { this.textColor = color; return this; }
        public AlertDialogBuilder setMessageTextColor(int color) { return setTextColor(color); }

        /**
         * The array reference is kept as given, and its length alone decides how many buttons
         * appear.
         */
        public AlertDialogBuilder setButtonTexts(String[] texts) { this.buttonTexts = texts; return this; }
        public AlertDialogBuilder setButtons(String[] texts) { return setButtonTexts(texts); }
        public AlertDialogBuilder setButtonTitles(String[] texts) { return setButtonTexts(texts); }
        public AlertDialogBuilder setButtonLabels(String[] texts) { return setButtonTexts(texts); }
        public AlertDialogBuilder setItems(String[] texts) { return setButtonTexts(texts); }
        public AlertDialogBuilder buttonTexts(String[] texts) { return setButtonTexts(texts); }

        /** The buttons' text colours (colour values). */
        public AlertDialogBuilder setButtonTextColors(Integer[] colors) { this.buttonTextColors = colors; return this; }
        public AlertDialogBuilder setButtonColors(Integer[] colors) { return setButtonTextColors(colors); }
        public AlertDialogBuilder setColors(Integer[] colors) { return setButtonTextColors(colors); }
        public AlertDialogBuilder setTextColors(Integer[] colors) { return setButtonTextColors(colors); }
        public AlertDialogBuilder buttonColors(Integer[] colors) { return setButtonTextColors(colors); }

        /** The buttons' background drawables; 0 leaves a button without one. */
        public AlertDialogBuilder setButtonBackgrounds(Integer[] backgrounds) { this.buttonBackgrounds = backgrounds; return this; }
        public AlertDialogBuilder buttonBackgrounds(Integer[] backgrounds) { return setButtonBackgrounds(backgrounds); }

        /** The buttons' icons, drawn before their text; 0 for none. */
        public AlertDialogBuilder setButtonIcons(Integer[] icons) { this.buttonIcons = icons; return this; }
        public AlertDialogBuilder setIcons(Integer[] icons) { return setButtonIcons(icons); }
        public AlertDialogBuilder setIconResIds(Integer[] icons) { return setButtonIcons(icons); }

        /** The buttons' listeners, by position; a button closes the dialog, then runs its listener. */
        public AlertDialogBuilder setButtonListeners(List<? extends View.OnClickListener> listeners) { this.buttonListeners = listeners; return this; }
        public AlertDialogBuilder setButtonClickListeners(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }
        public AlertDialogBuilder setClickListeners(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }
        public AlertDialogBuilder setOnClickListeners(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }
        public AlertDialogBuilder setListeners(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }
        /**
         * This setButtons takes listeners while the one above takes texts, so a bare null argument
         * is ambiguous to the compiler and needs a cast.
         */
        public AlertDialogBuilder setButtons(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }
        public AlertDialogBuilder buttonListeners(List<? extends View.OnClickListener> listeners) { return setButtonListeners(listeners); }

        /** The buttons' text style ({@link Typeface#BOLD} = 1). */
        public AlertDialogBuilder setStyle(int style) { this.buttonStyle = style; return this; }
        public AlertDialogBuilder setButtonStyle(int style) { return setStyle(style); }

        /** How the buttons are laid out: side by side, or one above the other in {@link LinearLayout#VERTICAL} (1). */
        public AlertDialogBuilder setButtonOrientation(int orientation) { this.orientation = orientation; return this; }
        public AlertDialogBuilder setOrientation(int orientation) { return setButtonOrientation(orientation); }
        public AlertDialogBuilder setLayoutStyle(int orientation) { return setButtonOrientation(orientation); }
        public AlertDialogBuilder setButtonLayoutType(int orientation) { return setButtonOrientation(orientation); }
        public AlertDialogBuilder layoutType(int orientation) { return setButtonOrientation(orientation); }

        public AlertDialogBuilder setButtonCount(int count) { this.buttonCount = count; return this; }

        /** The button that has the focus when the dialog opens. */
        public AlertDialogBuilder setDefaultButton(int position) { this.defaultButton = position; return this; }
        public AlertDialogBuilder setDefaultButtonPosition(int position) { return setDefaultButton(position); }

        public AlertDialogBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public AlertDialogBuilder cancelable(boolean cancelable) { return setCancelable(cancelable); }

        /**
         * The fragment holds this builder itself, so setters called after build but before the
         * dialog is created still change what it shows.
         */
        public TalmetecAlertDialogFragment build() {
            TalmetecAlertDialogFragment fragment = new TalmetecAlertDialogFragment();
            fragment.params = this;
            return fragment;
        }

        /** Shows the alert on the activity. */
        public TalmetecAlertDialogFragment show() {
            TalmetecAlertDialogFragment fragment = build();
            // The tag is the class's simple name. The fragment manager adds the fragment through a
            // transaction, and onCreateDialog runs once that transaction is carried out, not
            // during this call.
            fragment.show(activity.getSupportFragmentManager(), TalmetecAlertDialogFragment.class.getSimpleName());
            return fragment;
        }
    }

    /** The same builder under its shorter name. */
    public static class Builder extends AlertDialogBuilder {
        /**
         * Only passes the activity through; every setter is inherited and returns
         * AlertDialogBuilder, not Builder.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}

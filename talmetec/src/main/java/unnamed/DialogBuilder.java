/*
 * Collects dialog settings through chained setters that only store values; show then builds the
 * whole view tree from the stored values in one pass and displays it. Every colour, icon and
 * background field is a resource id in which 0 means unset, and each drawing step checks for 0
 * before resolving the id. The AlertDialog is created before the button row so that each button's
 * click listener can dismiss it. The row is added to the content after setView, which works
 * because the dialog holds the same LinearLayout instance.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure;

/**
 * The app's two-button dialog: a coloured circle (with an optional icon), a title, a message and a negative and a
 * positive button, each closing the dialog and then running its {@link Closure}. Colours, backgrounds, texts and icons
 * are resource ids; the positive button shows white words on the app's colour unless its caller gives it others.
 * {@link TalmetecDialogBuilder}, {@link InfoDialogBuilder} (one button, {@link #setSingleButton()}) and
 * {@link ConfirmDialogBuilder} are this builder under the names their screens use.
 */
public class DialogBuilder {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    /**
     * The title shows only while this stays true and the title is non-empty; hideTitle sets it to
     * false, and no setter sets it back.
     */
    private boolean showTitle = true;
    private int circleColor;
    private int iconRes;
    private int iconColor;
    private int titleColor;
    private int messageColor;
    private int backgroundRes;
    private boolean cancelable = true;
    private boolean singleButton;
    private final ButtonParams positive = new ButtonParams();
    private final ButtonParams negative = new ButtonParams();

    /**
     * Per-button settings. Fields default to null and 0, so the negative button starts with no
     * text, colour or background until they are set.
     */
    private static class ButtonParams {
        CharSequence text;
        int textColor;
        int backgroundRes;
        Closure closure;
    }

    public DialogBuilder(Context context) {
        this.context = context;
        // Only the positive button gets defaults. The positive setters replace them, and passing 0
        // removes them, because button() skips zero ids.
        positive.backgroundRes = R.color.colorPrimary;
        positive.textColor = R.color.white;
    }

    public DialogBuilder setTitle(int title) {
        // Resolved at this call through getString, so an unknown id throws here rather than in
        // show.
        this.title = context.getString(title);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder hideTitle() {
        showTitle = false;
        return this;
    }

    public DialogBuilder setMessage(int message) {
        this.message = context.getString(message);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setColoredCircle(int color) {
        circleColor = color;
        return this;
    }

    public DialogBuilder setIcon(int icon) {
        iconRes = icon;
        return this;
    }

    public DialogBuilder setIconColor(int color) {
        iconColor = color;
        return this;
    }

    public DialogBuilder setHeaderColor(int color) {
        titleColor = color;
        return this;
    }

    public DialogBuilder setMessageColor(int color) {
        messageColor = color;
        return this;
    }

    public DialogBuilder setBackground(int background) {
        backgroundRes = background;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setSingleButton() {
        singleButton = true;
        return this;
    }

    public DialogBuilder setPositiveButtonText(CharSequence text) {
        positive.text = text;
        return this;
    }

    public DialogBuilder setPositiveButtonTextColor(int color) {
        positive.textColor = color;
        return this;
    }

    /**
     * Passed to setBackgroundResource, so either a colour or a drawable resource id works.
     */
    public DialogBuilder setPositiveButtonBackgroundColor(int color) {
        positive.backgroundRes = color;
        return this;
    }

    public DialogBuilder setPositiveButtonClick(Closure closure) {
        positive.closure = closure;
        return this;
    }

    public DialogBuilder setNegativeButtonText(CharSequence text) {
        negative.text = text;
        return this;
    }

    public DialogBuilder setNegativeButtonTextColor(int color) {
        negative.textColor = color;
        return this;
    }

    public DialogBuilder setNegativeButtonBackgroundColor(int color) {
        negative.backgroundRes = color;
        return this;
    }

    public DialogBuilder setNegativeButtonClick(Closure closure) {
        negative.closure = closure;
        return this;
    }

    /**
     * Each call builds new views and a new dialog from the current fields. Calling show twice
     * opens two dialogs, and setters called after show affect only later calls.
     */
    public Dialog show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(20);
        content.setPadding(padding, padding, padding, padding);
        if (backgroundRes != 0) content.setBackgroundResource(backgroundRes);

        // The circle is drawn if either a colour or an icon is set. With an icon but no colour,
        // the oval gets colour 0, which is fully transparent, so only the icon shows.
        if (circleColor != 0 || iconRes != 0) {
            ImageView circle = new ImageView(context);
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(circleColor != 0 ? ContextCompat.getColor(context, circleColor) : 0);
            circle.setBackground(oval);
            if (iconRes != 0) {
                circle.setImageResource(iconRes);
                // The tint applies only when an icon is present; iconColor on its own has no
                // effect.
                if (iconColor != 0) circle.setColorFilter(ContextCompat.getColor(context, iconColor));
            }
            int size = dp(56);
            content.addView(circle, new LinearLayout.LayoutParams(size, size));
        }
        if (showTitle && title != null && title.length() > 0) {
            TextView titleView = text(title, 18, titleColor);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(titleView);
        }
        if (message != null && message.length() > 0) {
            content.addView(text(message, 15, messageColor));
        }

        // With cancelable true, the back key or a touch outside closes the dialog without running
        // either closure.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).setCancelable(cancelable).create();
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the row evenly, with the negative button on the left; with
        // setSingleButton only the positive button is added, and it takes the whole row.
        if (!singleButton) buttons.addView(button(negative, dialog), new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(button(positive, dialog), new LinearLayout.LayoutParams(0, dp(48), 1));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        content.addView(buttons, buttonsParams);
        dialog.show();
        return dialog;
    }

    private TextView text(CharSequence value, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(0, dp(8), 0, 0);
        // A colour id of 0 leaves the TextView's default text colour.
        if (color != 0) view.setTextColor(ContextCompat.getColor(context, color));
        return view;
    }

    private Button button(ButtonParams params, Dialog dialog) {
        Button button = new Button(context);
        button.setText(params.text);
        button.setAllCaps(false);
        if (params.textColor != 0) button.setTextColor(ContextCompat.getColor(context, params.textColor));
        if (params.backgroundRes != 0) button.setBackgroundResource(params.backgroundRes);
        // The dialog is dismissed before the closure runs, and a null closure only dismisses.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (params.closure != null) params.closure.exec();
        });
        return button;
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result: at a density of
     * 2.625, dp(20) is 52.5 and becomes 52, and dp(56) is exactly 147.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}

/*
 * A FrameLayout that covers its children with one shared state panel made of a progress bar and a
 * message line. Every show method except showContentView goes through showState, which sets the
 * error flag, toggles the progress bar and the message, and brings the panel to the front;
 * showContentView hides the panel. The error flag decides whether a click on the panel reaches the
 * error action.
 */
package ca.jalvabex.android.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a page's content or, over it, one of the init, progress, empty and error states with an
 * optional message. A click on the error state runs the error action.
 */
public class StateLayout extends FrameLayout {

    /**
     * The single panel reused by every state; its children are reconfigured on each change.
     */
    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView msgView;
    private View.OnClickListener errorAction;
    private boolean error;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        // Because the panel is clickable, it takes touches while a state is shown, so they do not
        // reach the content beneath it.
        stateView.setClickable(true);
        progressBar = new ProgressBar(context);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        stateView.addView(progressBar);
        stateView.addView(msgView);
        stateView.setVisibility(GONE);
        stateView.setOnClickListener(v -> {
            // Clicks in the init, progress or empty state are swallowed; only the error state
            // forwards them.
            if (error && errorAction != null) {
                errorAction.onClick(v);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so it sits above the XML children; a layout built in code gets the
        // panel from showState instead.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showInitView(String msg) {
        showState(false, msg, false);
    }

    public void showProgressView() {
        showProgressView(null);
    }

    public void showProgressView(String msg) {
        showState(true, msg, false);
    }

    public void showContentView() {
        error = false;
        stateView.setVisibility(GONE);
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    public void showEmptyView(String msg) {
        showState(false, msg, false);
    }

    public void showErrorView(String msg) {
        showState(false, msg, true);
    }

    /**
     * Returns the shared panel used by every state, not a view of the empty state alone.
     */
    public View getEmptyView() {
        return stateView;
    }

    public void setErrorAction(View.OnClickListener errorAction) {
        this.errorAction = errorAction;
    }

    private void showState(boolean progress, String msg, boolean error) {
        this.error = error;
        // Keeps the panel from being added twice when onFinishInflate has already added it.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        msgView.setText(msg);
        // A null or empty message hides the text line; for example, showProgressView() shows only
        // the spinner.
        msgView.setVisibility(msg == null || msg.isEmpty() ? GONE : VISIBLE);
        stateView.setVisibility(VISIBLE);
        // Keeps the panel on top even if children were added after it.
        stateView.bringToFront();
    }
}

/*
 * Wraps the prompt toast layout, whose only bound child is the message text view, under a
 * FrameLayout root. inflate passes the inflated root to bind, which fails with the message view's
 * resource name if that view is absent.
 */
package jalvabex.common.android.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.common.android.prompt.R;

public final class PromptToastViewLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvMessage;

    private PromptToastViewLayoutBinding(FrameLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PromptToastViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromptToastViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while deferring attachment sizes the root for that parent;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.prompt_toast_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child no labeled block is needed: one lookup, one check, and the root
     * cast happens only after the message view is found.
     */
    public static PromptToastViewLayoutBinding bind(View rootView) {
        int id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PromptToastViewLayoutBinding((FrameLayout) rootView, tvMessage);
    }
}

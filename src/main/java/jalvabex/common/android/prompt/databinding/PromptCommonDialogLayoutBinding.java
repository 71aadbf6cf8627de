/*
 * Wraps the common prompt dialog layout in typed fields for its title, content, the two buttons
 * and the row that holds them. Inflation runs through bind, which requires all five children and a
 * LinearLayout root. If any child is absent it throws, naming that child's resource id. Apart from
 * the root and those references the object holds no state.
 */
package jalvabex.common.android.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

import jalvabex.common.android.prompt.R;

public final class PromptCommonDialogLayoutBinding implements ViewBinding {
    /**
     * Root of the dialog layout; bind casts to LinearLayout, so changing the layout's root element
     * type breaks binding at runtime.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView contentTv;

    public final AppCompatTextView leftTv;

    public final LinearLayout llButtonLayout;

    public final AppCompatTextView rightTv;

    public final AppCompatTextView titleTv;

    private PromptCommonDialogLayoutBinding(LinearLayout rootView, AppCompatTextView contentTv,
            AppCompatTextView leftTv, LinearLayout llButtonLayout, AppCompatTextView rightTv,
            AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.leftTv = leftTv;
        this.llButtonLayout = llButtonLayout;
        this.rightTv = rightTv;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PromptCommonDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromptCommonDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout parameters
        // matching the parent; attachment then happens only if requested, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.prompt_common_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromptCommonDialogLayoutBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups run alphabetically by id rather than in visual order, and the first null one
        // ends the block; e.g. if both left_tv and title_tv are absent, only left_tv is named in
        // the exception.
        missingId: {
            id = R.id.content_tv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.left_tv;
            AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.ll_button_layout;
            LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (llButtonLayout == null) {
                break missingId;
            }

            id = R.id.right_tv;
            AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // All five children were found non-null by this point, so every public field of the
            // binding is non-null.
            return new PromptCommonDialogLayoutBinding((LinearLayout) rootView, contentTv, leftTv,
                    llButtonLayout, rightTv, titleTv);
        }
        // The resource name of the last id assigned before the break, i.e. the missing one, is put
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

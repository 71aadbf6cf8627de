/*
 * Binds the views of dialog_hint_layout: a LinearLayout root with a ScrollView, a nested
 * LinearLayout, three TextViews and a plain View with id line. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child by id and throws if a required one
 * is absent. Unlike the other fields, line may be null, so code that uses it must check it first.
 */
package ca.jalvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.R;

public final class DialogHintLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Null when the inflated tree has no view with id line; bind still builds the object in that
     * case.
     */
    @Nullable
    public final View line;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private DialogHintLayoutBinding(@NonNull LinearLayout rootView, @Nullable View line,
            @NonNull LinearLayout llItems, @NonNull ScrollView scrollView, @NonNull TextView tvBtn,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.llItems = llItems;
        this.scrollView = scrollView;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens afterwards through addView so
        // that the returned root is the layout's own. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_hint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHintLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // "line" is optional in the layout, so it is not checked for null
            View line = ViewBindings.findChildViewById(rootView, R.id.line);

            // Required lookups start here. id is set before each one so that, on a break, the
            // exception can name the first missing view in this sequence.
            id = R.id.ll_items;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new DialogHintLayoutBinding((LinearLayout) rootView, line, llItems, scrollView,
                    tvBtn, tvDesc, tvTitle);
        }
        // Only reached by a break. The resource name makes the message readable instead of showing
        // a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the trailing load-more footer layout in typed fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up nine child views by id
 * and fails fast, naming the first one it cannot find. The resulting object holds only the root
 * FrameLayout and those child references, so callers switch between the loading, complete, end and
 * fail containers through the fields rather than by searching for views.
 */
package jalvabex.common.android.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.common.android.adapter.R;

public final class FtTrailingLoadMoreBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot; bind casts the inflated root to
     * FrameLayout, so the layout's root element must be one.
     */
    private final FrameLayout rootView;

    public final TextView completeText;

    public final TextView endText;

    public final TextView failText;

    /**
     * The four containers that follow (complete, end, fail, loading) are separate subtrees of the
     * same root; the binding only exposes them and sets no visibility itself.
     */
    public final FrameLayout loadMoreLoadCompleteView;

    public final FrameLayout loadMoreLoadEndView;

    public final FrameLayout loadMoreLoadFailView;

    public final LinearLayout loadMoreLoadingView;

    public final ProgressBar loadingProgress;

    public final TextView loadingText;

    private FtTrailingLoadMoreBinding(FrameLayout rootView, TextView completeText, TextView endText,
            TextView failText, FrameLayout loadMoreLoadCompleteView,
            FrameLayout loadMoreLoadEndView, FrameLayout loadMoreLoadFailView,
            LinearLayout loadMoreLoadingView, ProgressBar loadingProgress, TextView loadingText) {
        this.rootView = rootView;
        this.completeText = completeText;
        this.endText = endText;
        this.failText = failText;
        this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
        this.loadMoreLoadFailView = loadMoreLoadFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FtTrailingLoadMoreBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root's
        // layout_* attributes from the layout file are not applied until some caller adds it to a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FtTrailingLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so layout parameters match the parent type
        // while attachment stays under this method's control; when attachToParent is true the
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ft_trailing_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FtTrailingLoadMoreBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below, so the constructor
        // runs only when all nine views exist; the lookups run in this fixed order and the first
        // gap wins, e.g. with complete_text present but end_text absent, id still holds
        // R.id.end_text when the break happens.
        missingId: {
            id = R.id.complete_text;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.end_text;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.fail_text;
            TextView failText = ViewBindings.findChildViewById(rootView, id);
            if (failText == null) {
                break missingId;
            }

            id = R.id.load_more_load_complete_view;
            FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a missing child is reported before a wrong
            // root type would raise ClassCastException.
            return new FtTrailingLoadMoreBinding((FrameLayout) rootView, completeText, endText,
                    failText, loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView,
                    loadMoreLoadingView, loadingProgress, loadingText);
        }
        // getResourceName gives the full package:type/entry form of the id that was being looked
        // up when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

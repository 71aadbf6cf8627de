/*
 * Wraps the select_country_layout resource, a LinearLayout root holding a close ImageView, a
 * QuickIndexBar, a RecyclerView, a title TextView and a plain View under the title. inflate
 * creates the layout, attaches it to the parent only on request, and then calls bind. bind
 * resolves the five children by id in declaration order and throws on the first one missing. The
 * fields are final, so a binding keeps pointing at the views found when it was created.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.selectcountry.QuickIndexBar;

@SuppressWarnings("unused")
public final class SelectCountryLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final QuickIndexBar quickIndexBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View vBottomLineTitle;

    private SelectCountryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeIv, @NonNull QuickIndexBar quickIndexBar,
            @NonNull RecyclerView recycler, @NonNull TextView titleTv,
            @NonNull View vBottomLineTitle) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.quickIndexBar = quickIndexBar;
        this.recycler = recycler;
        this.titleTv = titleTv;
        this.vBottomLineTitle = vBottomLineTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_country_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent in that case throws here, after
            // the layout has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCountryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a break exits this block it still holds the
        // id that was not found, which the message below reports.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.quick_index_bar;
            // The result is cast to QuickIndexBar on assignment, so a view of another class under
            // this id throws ClassCastException rather than yielding null.
            QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (quickIndexBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.v_bottom_line_title;
            // Declared as a plain View, so any view type under this id satisfies the lookup.
            View vBottomLineTitle = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLineTitle == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so a root of another type fails here even
            // when all five children were found.
            return new SelectCountryLayoutBinding((LinearLayout) rootView, closeIv, quickIndexBar, recycler, titleTv, vBottomLineTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

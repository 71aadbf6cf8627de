/*
 * Binds the filter dialog layout: a LinearLayout root holding title, close, list, clear and apply
 * views plus a bottom LinearLayout. inflate produces the tree, and bind checks that all six
 * required children exist before it builds the object, so every public field is non-null once
 * construction succeeds. The views are exposed as public final fields for direct use by the
 * caller.
 */
package jalvabex.app.android.widgets.databinding;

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

import jalvabex.app.android.widgets.R;

public final class FilterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private FilterDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView applyTv,
      @NonNull LinearLayout bottomView, @NonNull TextView clearTv, @NonNull ImageView closeIv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.bottomView = bottomView;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order apply, bottom, clear, close, recycler, title. Because id is set
    // again before each one, the message names the first child missing in that order; for example,
    // clear_tv is reported when both clear_tv and title_tv are absent.
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new FilterDialogLayoutBinding((LinearLayout) rootView, applyTv, bottomView, clearTv,
          closeIv, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

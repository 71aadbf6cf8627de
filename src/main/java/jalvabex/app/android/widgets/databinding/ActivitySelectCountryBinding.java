/*
 * Holds typed references to the views of the activity_select_country layout, so callers do not
 * look them up by id. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the five required children in a fixed order. It either returns one binding holding all of
 * them or throws a NullPointerException naming the first id it could not find. All fields are
 * final and set only in the private constructor, so a binding never changes its views after
 * creation.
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

import ca.jalvabex.android.widgets.selectcountry.QuickIndexBar;

import jalvabex.app.android.widgets.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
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

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull QuickIndexBar quickIndexBar, @NonNull RecyclerView recycler,
      @NonNull TextView titleTv, @NonNull View vBottomLineTitle) {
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
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while the add is left to the step below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If close_iv is found but quick_index_bar is not, id still holds the quick_index_bar id when
    // the break runs, so the message below names that view.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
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
      View vBottomLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, closeIv, quickIndexBar,
          recycler, titleTv, vBottomLineTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

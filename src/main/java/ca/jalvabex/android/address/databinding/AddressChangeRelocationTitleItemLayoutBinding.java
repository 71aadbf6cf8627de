/*
 * Binds the address_change_relocation_title_item_layout views: a LinearLayoutCompat root holding a
 * nested reload_location_view LinearLayoutCompat and a title_view text view. inflate creates the
 * tree and calls bind, which finds both children by id and throws NullPointerException with the
 * resource name of the first one not found.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeRelocationTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by id among the root's children rather than taken from the root itself, although
   * both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat reloadLocationView;

  @NonNull
  public final AppCompatTextView titleView;

  private AddressChangeRelocationTitleItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat reloadLocationView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.reloadLocationView = reloadLocationView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeRelocationTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeRelocationTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value; the addView below attaches only
    // when asked.
    View root = inflater.inflate(R.layout.address_change_relocation_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeRelocationTitleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // reload_location_view is checked first. For example, if only title_view is missing, id is
    // R.id.title_view when the block is left.
    missingId: {
      id = R.id.reload_location_view;
      LinearLayoutCompat reloadLocationView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (reloadLocationView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AddressChangeRelocationTitleItemLayoutBinding((LinearLayoutCompat) rootView,
          reloadLocationView, titleView);
    }
    // Reached only after a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that is inflated straight into a ViewGroup the caller supplies, so that parent
 * becomes the binding's root and holds two tip texts. inflate requires the parent, adds the
 * layout's views to it, and then binds the parent itself. The binding then searches the parent for
 * tv_not_found_tips_1 and tv_not_found_tips_2, in that order.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailMapSearchNotFoundViewLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind. It is kept as a plain View with no
   * cast, so any container type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvNotFoundTips1;

  @NonNull
  public final AppCompatTextView tvNotFoundTips2;

  private AddressDetailMapSearchNotFoundViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvNotFoundTips1, @NonNull AppCompatTextView tvNotFoundTips2) {
    this.rootView = rootView;
    this.tvNotFoundTips1 = tvNotFoundTips1;
    this.tvNotFoundTips2 = tvNotFoundTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapSearchNotFoundViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with the message "parent" before anything is inflated. Without a parent the
    // layout's views would join no container, and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // are found by searching from parent.
    inflater.inflate(R.layout.address_detail_map_search_not_found_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailMapSearchNotFoundViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both tips are missing, the first lookup already leaves the block, so the message names
      // tv_not_found_tips_1.
      id = R.id.tv_not_found_tips_1;
      AppCompatTextView tvNotFoundTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundTips1 == null) {
        break missingId;
      }

      id = R.id.tv_not_found_tips_2;
      AppCompatTextView tvNotFoundTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundTips2 == null) {
        break missingId;
      }

      return new AddressDetailMapSearchNotFoundViewLayoutBinding(rootView, tvNotFoundTips1,
          tvNotFoundTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

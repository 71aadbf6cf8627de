/*
 * Binds the "more" row of the map search list: a ConstraintLayout root with an arrow icon, a label
 * text and a plain View used as a line. Callers inflate the row or bind an existing one. bind
 * resolves the three children in a fixed order, then either returns a binding with every field set
 * or throws, naming the first id it could not find.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailMapSearchListMoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressSearchMoreArrow;

  @NonNull
  public final AppCompatTextView tvAddressSearchMore;

  /**
   * Typed as plain View, so any view class carrying v_address_search_more_line satisfies the
   * lookup without a subclass cast.
   */
  @NonNull
  public final View vAddressSearchMoreLine;

  private AddressDetailMapSearchListMoreViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddressSearchMoreArrow,
      @NonNull AppCompatTextView tvAddressSearchMore, @NonNull View vAddressSearchMoreLine) {
    this.rootView = rootView;
    this.ivAddressSearchMoreArrow = ivAddressSearchMoreArrow;
    this.tvAddressSearchMore = tvAddressSearchMore;
    this.vAddressSearchMoreLine = vAddressSearchMoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapSearchListMoreViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapSearchListMoreViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the row root, not the parent, comes back and is bound.
    // A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.address_detail_map_search_list_more_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapSearchListMoreViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is arrow, label, line. For example, with both the label and the line missing,
      // the search stops at the label and the message names tv_address_search_more, never the
      // line.
      id = R.id.iv_address_search_more_arrow;
      AppCompatImageView ivAddressSearchMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSearchMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_address_search_more;
      AppCompatTextView tvAddressSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchMore == null) {
        break missingId;
      }

      id = R.id.v_address_search_more_line;
      View vAddressSearchMoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vAddressSearchMoreLine == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which is what keeps the
      // @NonNull fields true.
      return new AddressDetailMapSearchListMoreViewLayoutBinding((ConstraintLayout) rootView,
          ivAddressSearchMoreArrow, tvAddressSearchMore, vAddressSearchMoreLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

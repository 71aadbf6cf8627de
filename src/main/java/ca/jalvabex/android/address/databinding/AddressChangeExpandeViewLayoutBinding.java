/*
 * Binds the address_change_expande_view_layout views: a ConstraintLayout root, an arrow image view
 * and a tv_expand text view. inflate builds the tree and calls bind, which requires both child
 * views by id and throws NullPointerException naming the first one missing.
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

public final class AddressChangeExpandeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout expandViewLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvExpand;

  private AddressChangeExpandeViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandViewLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvExpand) {
    this.rootView = rootView;
    this.expandViewLayout = expandViewLayout;
    this.ivArrow = ivArrow;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeExpandeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeExpandeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root for bind.
    View root = inflater.inflate(R.layout.address_change_expande_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeExpandeViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is done for expandViewLayout. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is searched.
      ConstraintLayout expandViewLayout = (ConstraintLayout) rootView;

      // Only these two children can reach the missing-id path; iv_arrow is checked before
      // tv_expand.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // rootView and expandViewLayout are passed as the same view, once for each field.
      return new AddressChangeExpandeViewLayoutBinding((ConstraintLayout) rootView,
          expandViewLayout, ivArrow, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row made of a text view and a separate plain View under a ConstraintLayout root. Both
 * inflate overloads create a new row view and pass it to bind. bind finds the text view first and
 * the plain View second, then casts the root. A missing child ends in an exception that names its
 * ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNotesContent;

  @NonNull
  public final View vNotesPointTag;

  private OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNotesContent,
      @NonNull View vNotesPointTag) {
    this.rootView = rootView;
    this.tvNotesContent = tvNotesContent;
    this.vNotesPointTag = vNotesPointTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached row, so the caller decides where and when to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the row is appended with addView as
    // the parent's last child, and a null parent then throws.
    View root = inflater.inflate(R.layout.order_create_group_purchase_product_notes_content_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_notes_content;
      AppCompatTextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesContent == null) {
        break missingId;
      }

      id = R.id.v_notes_point_tag;
      // The field is a plain View, so a view of any class carrying this ID satisfies the lookup.
      View vNotesPointTag = ViewBindings.findChildViewById(rootView, id);
      if (vNotesPointTag == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of the wrong type shows up as
      // ClassCastException, not as the missing-ID message.
      return new OrderCreateGroupPurchaseProductNotesContentItemViewLayoutBinding((ConstraintLayout) rootView,
          tvNotesContent, vNotesPointTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

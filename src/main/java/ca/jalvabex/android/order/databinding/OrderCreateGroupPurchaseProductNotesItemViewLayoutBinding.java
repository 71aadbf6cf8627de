/*
 * Binds a layout whose views are inflated straight into a given parent, exposing a list container,
 * an AppCompatIconTextView and a title text view. inflate puts the views into parent and binds
 * parent, so the returned binding's root is the caller's own view. bind requires all three
 * children, checked in the order list, icon, then title. It throws naming the first one it cannot
 * find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llNotesListLayout;

  /**
   * The view with tv_notes_icon_font must be an AppCompatIconTextView or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatIconTextView tvNotesIconFont;

  @NonNull
  public final AppCompatTextView tvNotesTitle;

  private OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llNotesListLayout,
      @NonNull AppCompatIconTextView tvNotesIconFont, @NonNull AppCompatTextView tvNotesTitle) {
    this.rootView = rootView;
    this.llNotesListLayout = llNotesListLayout;
    this.tvNotesIconFont = tvNotesIconFont;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails before anything is inflated, so a null parent leaves no partly added views behind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, which is why the result is
    // discarded.
    inflater.inflate(R.layout.order_create_group_purchase_product_notes_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // When several IDs are missing, only the first in this order is reported.
      id = R.id.ll_notes_list_layout;
      LinearLayoutCompat llNotesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotesListLayout == null) {
        break missingId;
      }

      id = R.id.tv_notes_icon_font;
      AppCompatIconTextView tvNotesIconFont = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesIconFont == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      AppCompatTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      return new OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding(rootView,
          llNotesListLayout, tvNotesIconFont, tvNotesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

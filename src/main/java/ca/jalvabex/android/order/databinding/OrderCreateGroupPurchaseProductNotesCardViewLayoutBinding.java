/*
 * Binds a layout whose views are inflated straight into a parent given by the caller, exposing a
 * list container and a title text view. inflate places the views inside parent and binds against
 * parent itself. bind requires both children and otherwise throws with the missing ID's resource
 * name.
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

public final class OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llNotesListLayout;

  @NonNull
  public final AppCompatTextView tvNotesTitle;

  private OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llNotesListLayout, @NonNull AppCompatTextView tvNotesTitle) {
    this.rootView = rootView;
    this.llNotesListLayout = llNotesListLayout;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because attaching the layout's views needs a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_group_purchase_product_notes_card_view_layout, parent);
    // The returned binding's getRoot is parent itself, so the caller keeps ownership of that view.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The list container is checked first, so if both children are absent the error names
      // ll_notes_list_layout.
      id = R.id.ll_notes_list_layout;
      LinearLayoutCompat llNotesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotesListLayout == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      AppCompatTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      return new OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding(rootView,
          llNotesListLayout, tvNotesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

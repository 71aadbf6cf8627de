/*
 * Binds the two views of the group-purchase description card layout, a LinearLayoutCompat
 * container and a title text view. inflate adds the layout to a parent that must be non-null, and
 * bind then finds both views by id under the returned view, throwing if either is missing.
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

public final class OrderCreateGroupPurchaseProductDescCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llProductDescLayout;

  @NonNull
  public final AppCompatTextView tvNotesTitle;

  private OrderCreateGroupPurchaseProductDescCardViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llProductDescLayout,
      @NonNull AppCompatTextView tvNotesTitle) {
    this.rootView = rootView;
    this.llProductDescLayout = llProductDescLayout;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductDescCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a parent and no attach flag, inflate adds the views to parent and returns parent, so
    // the binding's root is the caller's view.
    View view = inflater.inflate(R.layout.order_create_group_purchase_product_desc_card_view_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductDescCardViewLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two checks in order: if ll_product_desc_layout is missing, the lookup for tv_notes_title
    // never runs and id names the container.
    missingId: {
      id = R.id.ll_product_desc_layout;
      LinearLayoutCompat llProductDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductDescLayout == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      AppCompatTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      // Only reached with both views found; the root is stored uncast as a View.
      return new OrderCreateGroupPurchaseProductDescCardViewLayoutBinding(rootView,
          llProductDescLayout, tvNotesTitle);
    }
    // The resource name of the failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single tag item layout, rooted at a ConstraintLayout, to its one text view. Both inflate
 * overloads end in bind on the inflated root, and bind throws a NullPointerException naming
 * tag_view if that view is absent.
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

public final class OrderDelivererTagCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagView;

  private OrderDelivererTagCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererTagCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelivererTagCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attaching happens only through
    // addView when attachToParent is true, so bind receives the item's own root.
    View root = inflater.inflate(R.layout.order_deliverer_tag_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelivererTagCardItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.tag_view;
      AppCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Binding a view whose class is not ConstraintLayout throws ClassCastException at this cast.
      return new OrderDelivererTagCardItemLayoutBinding((ConstraintLayout) rootView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

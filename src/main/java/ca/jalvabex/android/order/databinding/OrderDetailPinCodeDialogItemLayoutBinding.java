/*
 * Binds one row of the pin code dialog: a ConstraintLayout root holding a title text, a
 * description text and an image view. Both inflate overloads create a fresh, detached root view
 * and hand it to bind. bind resolves the three children by ID and throws a NullPointerException
 * naming the first one it cannot find.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailPinCodeDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final GlideImageViewCompat icon;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderDetailPinCodeDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull GlideImageViewCompat icon,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.icon = icon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPinCodeDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets default layout params instead of ones from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPinCodeDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params come from it. Attaching is always off
    // here, so the new root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.order_detail_pin_code_dialog_item_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPinCodeDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc_tv, icon, title_tv. The first null breaks out with id still
    // set to that view's ID, for the message below.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon;
      GlideImageViewCompat icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Binding a view of another
      // type throws ClassCastException.
      return new OrderDetailPinCodeDialogItemLayoutBinding((ConstraintLayout) rootView, descTv, icon,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

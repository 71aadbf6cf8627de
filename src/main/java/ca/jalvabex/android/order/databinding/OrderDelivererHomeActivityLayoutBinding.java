/*
 * Binds a screen whose root is a LinearLayout containing a title bar and a frame container.
 * inflate creates the layout unattached and adds it to parent only when asked, then calls bind on
 * the new root. bind finds both children by ID and returns a binding that holds them. If either
 * child is missing, it throws with that child's resource name instead.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class OrderDelivererHomeActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CusToolBar titleBar;

  private OrderDelivererHomeActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull CusToolBar titleBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelivererHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout parameters from parent without attaching. The
    // view is added on the next line only if requested, and a null parent with a true flag throws
    // there.
    View root = inflater.inflate(R.layout.order_deliverer_home_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelivererHomeActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The container is looked up before the title bar, so if both are missing the exception names
    // container_layout.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CusToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so binding a view of
      // another type with the right children throws ClassCastException here.
      return new OrderDelivererHomeActivityLayoutBinding((LinearLayout) rootView, containerLayout,
          titleBar);
    }
    // Uses the resource name of the failing ID so the message identifies the missing child by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

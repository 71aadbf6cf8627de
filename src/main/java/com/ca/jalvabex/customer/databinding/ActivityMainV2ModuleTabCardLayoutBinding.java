/*
 * Binds a layout that is inflated straight into a caller-supplied container, exposing its flexbox
 * tab area and notification view as typed fields. Unlike the other bindings, inflate requires a
 * parent, inflates into it and then binds the parent itself, so the parent becomes the root. bind
 * looks up the two ids within that root and throws a NullPointerException naming the first one
 * missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabFlexboxLayout;
import com.ca.jalvabex.customer.app.main.view.widgets.MainNotificationMessageView;

public final class ActivityMainV2ModuleTabCardLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate that is the parent container, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MainModuleTabFlexboxLayout flexboxMainModuleTab;

  @NonNull
  public final MainNotificationMessageView vMainNotificationMessage;

  private ActivityMainV2ModuleTabCardLayoutBinding(@NonNull View rootView,
      @NonNull MainModuleTabFlexboxLayout flexboxMainModuleTab,
      @NonNull MainNotificationMessageView vMainNotificationMessage) {
    this.rootView = rootView;
    this.flexboxMainModuleTab = flexboxMainModuleTab;
    this.vMainNotificationMessage = vMainNotificationMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2ModuleTabCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails here, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent as part of inflating, so
    // nothing is added by hand.
    inflater.inflate(R.layout.activity_main_v2_module_tab_card_layout, parent);
    // Binding on parent makes the lookups search the container the views were just added to.
    return bind(parent);
  }

  @NonNull
  public static ActivityMainV2ModuleTabCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The flexbox is looked up first, so if both views are absent the error names
      // flexbox_main_module_tab.
      id = R.id.flexbox_main_module_tab;
      MainModuleTabFlexboxLayout flexboxMainModuleTab = ViewBindings.findChildViewById(rootView, id);
      if (flexboxMainModuleTab == null) {
        break missingId;
      }

      id = R.id.v_main_notification_message;
      MainNotificationMessageView vMainNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMainNotificationMessage == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ActivityMainV2ModuleTabCardLayoutBinding(rootView, flexboxMainModuleTab,
          vMainNotificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

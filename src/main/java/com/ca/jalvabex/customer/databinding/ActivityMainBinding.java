/*
 * Binds the activity_main layout's content frame, tab bar, divider view and guide view to typed
 * final fields. The inflate overloads build the tree and hand the root to bind, which looks up the
 * four ids in order. If one is absent bind throws a NullPointerException naming it; otherwise it
 * returns an instance whose root is the layout's ConstraintLayout and whose fields are all
 * non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.tab.FTTabLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.widgets.MainInStoreGuideView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FTTabLayout mainCustomTabContainer;

  @NonNull
  public final MainInStoreGuideView mainInStoreGuideView;

  /**
   * Reachable only through bind, which checks every argument for null first.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout mainContainer, @NonNull FTTabLayout mainCustomTabContainer,
      @NonNull MainInStoreGuideView mainInStoreGuideView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.mainContainer = mainContainer;
    this.mainCustomTabContainer = mainCustomTabContainer;
    this.mainInStoreGuideView = mainInStoreGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are resolved for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Typed as a plain View, so any view under this id passes the lookup.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_custom_tab_container;
      FTTabLayout mainCustomTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainCustomTabContainer == null) {
        break missingId;
      }

      id = R.id.main_in_store_guide_view;
      MainInStoreGuideView mainInStoreGuideView = ViewBindings.findChildViewById(rootView, id);
      if (mainInStoreGuideView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomLine, mainContainer,
          mainCustomTabContainer, mainInStoreGuideView);
    }
    // Reports the first id in lookup order that was not found, such as id/main_container when the
    // content frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

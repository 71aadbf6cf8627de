/*
 * Binds layout fragment_wm_home_layout: a MainModuleTabView and a NonSwipeViewPager under a
 * ConstraintLayout root. inflate produces a detached root, adds it to the parent only on request,
 * and hands it to bind. bind resolves the tab view before the pager and throws
 * NullPointerException naming whichever id it reaches first without a match.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.widgets.NonSwipeViewPager;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabView;

public final class FragmentWmHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainModuleTabView tabMainModule;

  @NonNull
  public final NonSwipeViewPager viewPage;

  private FragmentWmHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainModuleTabView tabMainModule, @NonNull NonSwipeViewPager viewPage) {
    this.rootView = rootView;
    this.tabMainModule = tabMainModule;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_wm_home_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tab_main_module;
      MainModuleTabView tabMainModule = ViewBindings.findChildViewById(rootView, id);
      if (tabMainModule == null) {
        break missingId;
      }

      // Looked up only after tab_main_module resolved. If both views are absent, the error names
      // tab_main_module, not view_page.
      id = R.id.view_page;
      NonSwipeViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentWmHomeLayoutBinding((ConstraintLayout) rootView, tabMainModule, viewPage);
    }
    // Turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

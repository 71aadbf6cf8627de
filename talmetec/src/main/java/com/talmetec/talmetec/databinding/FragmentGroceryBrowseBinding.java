/*
 * Typed view holder for the fragment_grocery_browse layout: a LinearLayout root with a ViewPager2,
 * a ProgressBar, a Button and the app's ChoBottomTabLayout. inflate creates the tree and passes it
 * to bind. bind finds the four children under the root in field order and stops with a
 * NullPointerException at the first absent ID. Only then does it run the private constructor, so
 * each field of a returned binding refers to a view found in that tree.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.ChoBottomTabLayout;

/** The views of layout/fragment_grocery_browse.xml that the code binds. */
public final class FragmentGroceryBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpGroceryBrowser;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Button checkoutButton;

  /**
   * Typed as the app's own ChoBottomTabLayout, so the view with this ID must be that class or a
   * subclass for the assignment in bind to pass.
   */
  @NonNull
  public final ChoBottomTabLayout bottomTabLayout;

  private FragmentGroceryBrowseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpGroceryBrowser, @NonNull ProgressBar pbLoading, @NonNull Button checkoutButton, @NonNull ChoBottomTabLayout bottomTabLayout) {
    this.rootView = rootView;
    this.vpGroceryBrowser = vpGroceryBrowser;
    this.pbLoading = pbLoading;
    this.checkoutButton = checkoutButton;
    this.bottomTabLayout = bottomTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout params for the root. Attaching
    // is left to the check below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_grocery_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryBrowseBinding bind(@NonNull View rootView) {
    ViewPager2 vpGroceryBrowser = ViewBindings.findChildViewById(rootView, R.id.vp_grocery_browser);
    if (vpGroceryBrowser == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_grocery_browser)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    // The generic lookup is cast to ChoBottomTabLayout on assignment, so a mismatched class
    // surfaces as a ClassCastException here, before the null check runs.
    ChoBottomTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_tab_layout);
    if (bottomTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_tab_layout)));
    }
    return new FragmentGroceryBrowseBinding((LinearLayout) rootView, vpGroceryBrowser, pbLoading, checkoutButton, bottomTabLayout);
  }
}

/*
 * Holds the views of the fragment_bottom_sheet_parent_self_service layout: its LinearLayout root,
 * an ImageView and a TextView. The two inflate overloads and direct calls to bind all converge on
 * bind. It checks for the image and then the text view under the root, and throws a
 * NullPointerException naming the first missing ID, so a built binding never lacks a view.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_bottom_sheet_parent_self_service.xml that the code binds. */
public final class FragmentBottomSheetParentSelfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView titleView;

  private FragmentBottomSheetParentSelfServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetParentSelfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetParentSelfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_parent_self_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; the cast at the end assumes it is the
   * LinearLayout root, so any other view type throws a ClassCastException after the lookups
   * succeed.
   */
  @NonNull
  public static FragmentBottomSheetParentSelfServiceBinding bind(@NonNull View rootView) {
    ImageView navIcon = ViewBindings.findChildViewById(rootView, R.id.nav_icon);
    if (navIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_icon)));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_view)));
    }
    return new FragmentBottomSheetParentSelfServiceBinding((LinearLayout) rootView, navIcon, titleView);
  }
}

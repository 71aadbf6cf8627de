/*
 * Binds layout_page_munu_v2, a ConstraintLayout holding an IndicatorView and a
 * ChangeHeightCustomViewPager, to two typed fields. The inflate overloads create the tree and pass
 * it to bind, which can also be called on an existing tree. bind looks up the indicator first and
 * the pager second and throws a NullPointerException naming the first id it cannot find.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.widgets.IndicatorView;
import com.ca.jalvabex.customer.widget.ChangeHeightCustomViewPager;

public final class LayoutPageMunuV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorPoint;

  @NonNull
  public final ChangeHeightCustomViewPager vpPageMenu;

  private LayoutPageMunuV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorPoint, @NonNull ChangeHeightCustomViewPager vpPageMenu) {
    this.rootView = rootView;
    this.indicatorPoint = indicatorPoint;
    this.vpPageMenu = vpPageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageMunuV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout_* attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageMunuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes resolve against it; the
    // optional addView follows, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_page_munu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageMunuV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // A miss breaks out with id left at the failed lookup; if both views are absent the message
    // names indicator_point, since it is checked first.
    missingId: {
      id = R.id.indicator_point;
      IndicatorView indicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPoint == null) {
        break missingId;
      }

      id = R.id.vp_page_menu;
      ChangeHeightCustomViewPager vpPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (vpPageMenu == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new LayoutPageMunuV2Binding((ConstraintLayout) rootView, indicatorPoint, vpPageMenu);
    }
    // The numeric id is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

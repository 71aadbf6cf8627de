/*
 * Binds activity_change_cities to typed fields: a toolbar, a MagicIndicator and a ViewPager under
 * a LinearLayout root. The inflate overloads build the layout and give its root to bind. bind
 * finds cus_title, mi_cities and vp_cities in that order before calling the private constructor,
 * and the first missing one ends binding with a NullPointerException naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

public final class ActivityChangeCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final MagicIndicator miCities;

  @NonNull
  public final ViewPager vpCities;

  private ActivityChangeCitiesBinding(@NonNull LinearLayout rootView, @NonNull CusToolBar cusTitle,
      @NonNull MagicIndicator miCities, @NonNull ViewPager vpCities) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.miCities = miCities;
    this.vpCities = vpCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. A given parent still sets its
    // layout params, and addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_change_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.mi_cities;
      MagicIndicator miCities = ViewBindings.findChildViewById(rootView, id);
      if (miCities == null) {
        break missingId;
      }

      id = R.id.vp_cities;
      ViewPager vpCities = ViewBindings.findChildViewById(rootView, id);
      if (vpCities == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the three view fields were all checked
      // non-null above.
      return new ActivityChangeCitiesBinding((LinearLayout) rootView, cusTitle, miCities, vpCities);
    }
    // Example: if only vp_cities is missing, the two earlier lookups succeed, id ends as
    // R.id.vp_cities, and that name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

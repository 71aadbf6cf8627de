/*
 * Binds the privacy-manager screen: a root LinearLayout with a custom toolbar, an image and two
 * text views. Creation goes through inflate, which builds the tree and calls bind, or through bind
 * directly on an existing tree. Either way, all four IDs must be present or construction throws.
 */
package com.ca.jalvabex.customer.databinding;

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

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityPrivacyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ImageView ivSwitchRecommend;

  @NonNull
  public final TextView tvDescRecommend;

  @NonNull
  public final TextView tvTitleRecommend;

  private ActivityPrivacyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull ImageView ivSwitchRecommend,
      @NonNull TextView tvDescRecommend, @NonNull TextView tvTitleRecommend) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.ivSwitchRecommend = ivSwitchRecommend;
    this.tvDescRecommend = tvDescRecommend;
    this.tvTitleRecommend = tvTitleRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // parameters; the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_manager, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers passing true
    // must also pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyManagerBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked cus_title, iv_switch_recommend, tv_desc_recommend, tv_title_recommend. A
    // break leaves id at the failing entry, which the message below reports.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.iv_switch_recommend;
      ImageView ivSwitchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_desc_recommend;
      TextView tvDescRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title_recommend;
      TextView tvTitleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommend == null) {
        break missingId;
      }

      return new ActivityPrivacyManagerBinding((LinearLayout) rootView, cusTitle,
          ivSwitchRecommend, tvDescRecommend, tvTitleRecommend);
    }
    // getResourceName converts the integer ID into a readable name, e.g. one ending in
    // id/iv_switch_recommend, so the exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

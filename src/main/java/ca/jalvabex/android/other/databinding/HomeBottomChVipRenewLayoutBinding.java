/*
 * Gives typed access to the close icon and the two text views of the renew layout, under a
 * ConstraintLayout root. Inflating goes through one of two overloads and always finishes in bind.
 * bind looks up the three children in a fixed order and either returns the holder or throws for
 * the first one not found.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeBottomChVipRenewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVipRenewClose;

  @NonNull
  public final AppCompatTextView tvVipRenewInfo;

  @NonNull
  public final AppCompatTextView tvVipRenewSure;

  private HomeBottomChVipRenewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVipRenewClose, @NonNull AppCompatTextView tvVipRenewInfo,
      @NonNull AppCompatTextView tvVipRenewSure) {
    this.rootView = rootView;
    this.ivVipRenewClose = ivVipRenewClose;
    this.tvVipRenewInfo = tvVipRenewInfo;
    this.tvVipRenewSure = tvVipRenewSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomChVipRenewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomChVipRenewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.home_bottom_ch_vip_renew_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomChVipRenewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close icon, info text, confirm text. If two are missing, only the first in this
    // order is reported.
    missingId: {
      // id is reassigned before every lookup so that the error path below always knows which view
      // failed.
      id = R.id.iv_vip_renew_close;
      AppCompatImageView ivVipRenewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRenewClose == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_info;
      AppCompatTextView tvVipRenewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_sure;
      AppCompatTextView tvVipRenewSure = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewSure == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root is cast to ConstraintLayout, which throws
      // if the layout's root is of another type.
      return new HomeBottomChVipRenewLayoutBinding((ConstraintLayout) rootView, ivVipRenewClose,
          tvVipRenewInfo, tvVipRenewSure);
    }
    // Reached only through a break, so id is the ID of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

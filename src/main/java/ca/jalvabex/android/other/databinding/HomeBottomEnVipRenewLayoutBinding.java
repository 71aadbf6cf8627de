/*
 * Gives typed access to the views of the renew layout: close icon, link row with its link text,
 * title, description and a top shadow view, all under a ConstraintLayout root. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves all six children in order
 * and throws on the first one missing, so a successfully returned holder has every field non-null.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeBottomEnVipRenewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llGoLinkLayout;

  @NonNull
  public final AppCompatTextView tvGoLink;

  @NonNull
  public final AppCompatTextView tvVipRenewDesc;

  @NonNull
  public final AppCompatTextView tvVipRenewTitle;

  @NonNull
  public final View viewTopShadow;

  private HomeBottomEnVipRenewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llGoLinkLayout,
      @NonNull AppCompatTextView tvGoLink, @NonNull AppCompatTextView tvVipRenewDesc,
      @NonNull AppCompatTextView tvVipRenewTitle, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGoLinkLayout = llGoLinkLayout;
    this.tvGoLink = tvGoLink;
    this.tvVipRenewDesc = tvVipRenewDesc;
    this.tvVipRenewTitle = tvVipRenewTitle;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomEnVipRenewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomEnVipRenewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the add below happens only when requested.
    // Because of that add, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_en_vip_renew_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomEnVipRenewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this block; id is updated before each so that a break leaves it pointing
    // at the missing view.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The link row is a LinearLayoutCompat that contains the link text found next. Both are
      // bound separately, so each can be reached directly.
      id = R.id.ll_go_link_layout;
      LinearLayoutCompat llGoLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoLinkLayout == null) {
        break missingId;
      }

      // tv_go_link is checked after its containing row, so a missing row is reported before a
      // missing link text.
      id = R.id.tv_go_link;
      AppCompatTextView tvGoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLink == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_desc;
      AppCompatTextView tvVipRenewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_title;
      AppCompatTextView tvVipRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewTitle == null) {
        break missingId;
      }

      // The shadow is typed as a plain View, so the layout may use any view type for it without
      // breaking this lookup.
      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the six found children are passed
      // in the same order as the fields.
      return new HomeBottomEnVipRenewLayoutBinding((ConstraintLayout) rootView, ivClose,
          llGoLinkLayout, tvGoLink, tvVipRenewDesc, tvVipRenewTitle, viewTopShadow);
    }
    // Only reached after a break, which makes id the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

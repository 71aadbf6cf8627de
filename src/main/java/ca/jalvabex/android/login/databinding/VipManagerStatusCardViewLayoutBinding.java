/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to that parent and
 * then calls bind on it. bind finds four descendants by ID in a fixed order and throws on the
 * first one that is missing. Only a parent-taking inflate exists, since the views have no root of
 * their own to be returned.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerStatusCardViewLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given, which after inflate is the caller's parent, so getRoot returns
   * that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llStatusTitleLayout;

  @NonNull
  public final LinearLayoutCompat llVipRecordsLayout;

  @NonNull
  public final AppCompatTextView tvActionBtn;

  private VipManagerStatusCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayoutCompat llStatusTitleLayout,
      @NonNull LinearLayoutCompat llVipRecordsLayout, @NonNull AppCompatTextView tvActionBtn) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatusTitleLayout = llStatusTitleLayout;
    this.llVipRecordsLayout = llVipRecordsLayout;
    this.tvActionBtn = tvActionBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerStatusCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named message, because the views cannot be inflated without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given parent, adding the layout's views as its
    // children. bind then searches parent, so if earlier copies with the same IDs are already
    // there, the first matching child is bound.
    inflater.inflate(R.layout.vip_manager_status_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipManagerStatusCardViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Order of checks: iv_status, then the two LinearLayoutCompat containers, then
      // tv_action_btn; the first null ends the search and is the one reported.
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_title_layout;
      LinearLayoutCompat llStatusTitleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llStatusTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_records_layout;
      LinearLayoutCompat llVipRecordsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llVipRecordsLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_btn;
      AppCompatTextView tvActionBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionBtn == null) {
        break missingId;
      }

      // rootView is kept uncast; if it is not a ViewGroup every lookup returns null, so iv_status
      // would be reported.
      return new VipManagerStatusCardViewLayoutBinding(rootView, ivStatus, llStatusTitleLayout,
          llVipRecordsLayout, tvActionBtn);
    }
    // Only reached through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the title card layout's back image, title text and exchange text. inflate attaches the
 * layout to a non-null parent and binds from it. bind resolves the three ids in order and throws
 * with the resource name of the first one that is missing.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipDetailTitleCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipExchange;

  /**
   * Only bind calls this, after all three lookups succeed, so ivBack, tvTitle and tvVipExchange
   * are never null once a binding exists.
   */
  private VipDetailTitleCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVipExchange) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvVipExchange = tvVipExchange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailTitleCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_detail_title_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDetailTitleCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are absent. With both iv_back and
      // tv_vip_exchange missing, the exception names iv_back and the later lookups are never made.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_exchange;
      AppCompatTextView tvVipExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExchange == null) {
        break missingId;
      }

      return new VipDetailTitleCardViewLayoutBinding(rootView, ivBack, tvTitle, tvVipExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

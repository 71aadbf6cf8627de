/*
 * Binds seven required views of a title layout that is inflated straight into a caller's
 * ViewGroup, including a constraint Barrier and a MarqueeMultiView. inflate adds the layout
 * content into parent and then binds parent itself, so the binding's root is the caller's
 * container. bind resolves each id in field order and returns only when all seven are found;
 * otherwise it throws with the resource name of the first one missing.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView;

public final class DailySpecialDealsTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it still needs a matching id or
   * bind fails.
   */
  @NonNull
  public final Barrier brDailySpecialTitle;

  @NonNull
  public final GlideImageViewCompat ivDailySpecialDealsAd;

  @NonNull
  public final AppCompatImageView ivDailySpecialDealsArrow;

  @NonNull
  public final AppCompatImageView ivDailySpecialDealsLogo;

  @NonNull
  public final MarqueeMultiView marqueeMultiView;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsMore;

  @NonNull
  public final AppCompatTextView tvDailySpecialTitle;

  /**
   * Private; instances come only from bind, after every argument has been checked against null.
   */
  private DailySpecialDealsTitleViewBinding(@NonNull View rootView,
      @NonNull Barrier brDailySpecialTitle, @NonNull GlideImageViewCompat ivDailySpecialDealsAd,
      @NonNull AppCompatImageView ivDailySpecialDealsArrow,
      @NonNull AppCompatImageView ivDailySpecialDealsLogo,
      @NonNull MarqueeMultiView marqueeMultiView,
      @NonNull AppCompatTextView tvDailySpecialDealsMore,
      @NonNull AppCompatTextView tvDailySpecialTitle) {
    this.rootView = rootView;
    this.brDailySpecialTitle = brDailySpecialTitle;
    this.ivDailySpecialDealsAd = ivDailySpecialDealsAd;
    this.ivDailySpecialDealsArrow = ivDailySpecialDealsArrow;
    this.ivDailySpecialDealsLogo = ivDailySpecialDealsLogo;
    this.marqueeMultiView = marqueeMultiView;
    this.tvDailySpecialDealsMore = tvDailySpecialDealsMore;
    this.tvDailySpecialTitle = tvDailySpecialTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the content is attached into parent, and bind then needs
    // that container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated content to parent, making parent
    // the view that bind searches.
    inflater.inflate(R.layout.daily_special_deals_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialDealsTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block with id set to that view. For example, if the barrier, ad
    // image and arrow resolve but the logo does not, id is R.id.iv_daily_special_deals_logo, and
    // the marquee, more and title views are never looked up.
    missingId: {
      id = R.id.br_daily_special_title;
      Barrier brDailySpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (brDailySpecialTitle == null) {
        break missingId;
      }

      id = R.id.iv_daily_special_deals_ad;
      GlideImageViewCompat ivDailySpecialDealsAd = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialDealsAd == null) {
        break missingId;
      }

      id = R.id.iv_daily_special_deals_arrow;
      AppCompatImageView ivDailySpecialDealsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialDealsArrow == null) {
        break missingId;
      }

      id = R.id.iv_daily_special_deals_logo;
      AppCompatImageView ivDailySpecialDealsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialDealsLogo == null) {
        break missingId;
      }

      id = R.id.marquee_multi_view;
      MarqueeMultiView marqueeMultiView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeMultiView == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_more;
      AppCompatTextView tvDailySpecialDealsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsMore == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_title;
      AppCompatTextView tvDailySpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here.
      return new DailySpecialDealsTitleViewBinding(rootView, brDailySpecialTitle,
          ivDailySpecialDealsAd, ivDailySpecialDealsArrow, ivDailySpecialDealsLogo,
          marqueeMultiView, tvDailySpecialDealsMore, tvDailySpecialTitle);
    }
    // Resolves the failed int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

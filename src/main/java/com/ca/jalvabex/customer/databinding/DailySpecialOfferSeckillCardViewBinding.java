/*
 * Binds the daily_special_offer_seckill_card_view resource, which holds a ConstraintLayout and an
 * included layout wrapped in its own FanDealsGoodsSeckillItemLayoutBinding. inflate attaches the
 * layout to a parent and binds that parent. bind finds cl_content, then the include's root view,
 * then hands that view to the nested binding's bind. Building this object therefore also binds
 * every view the nested binding requires.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DailySpecialOfferSeckillCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is a nested binding rather than a view, built from the view found under
   * include_seckill_layout.
   */
  @NonNull
  public final FanDealsGoodsSeckillItemLayoutBinding includeSeckillLayout;

  private DailySpecialOfferSeckillCardViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull FanDealsGoodsSeckillItemLayoutBinding includeSeckillLayout) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeSeckillLayout = includeSeckillLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialOfferSeckillCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.daily_special_offer_seckill_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialOfferSeckillCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.include_seckill_layout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind below.
      View includeSeckillLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSeckillLayout == null) {
        break missingId;
      }
      // Any failure inside this nested bind propagates out of this method unchanged, since nothing
      // here catches it; the labeled block only covers the two ids above.
      FanDealsGoodsSeckillItemLayoutBinding binding_includeSeckillLayout = FanDealsGoodsSeckillItemLayoutBinding.bind(includeSeckillLayout);

      return new DailySpecialOfferSeckillCardViewBinding(rootView, clContent,
          binding_includeSeckillLayout);
    }
    // This is reached only when cl_content or include_seckill_layout is missing, and id names
    // whichever of the two was looked up and not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

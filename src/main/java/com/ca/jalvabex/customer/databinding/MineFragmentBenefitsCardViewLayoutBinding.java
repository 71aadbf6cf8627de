/*
 * Binds the benefits card's views, a recycler list and a title text, to typed fields so callers
 * avoid repeated id lookups. inflate adds the layout's content straight into the given parent and
 * then hands that parent to bind, so the parent itself becomes the root. bind looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentBenefitsCardViewLayoutBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; with inflate it is the caller's
   * container, not a new view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvMineBenefit;

  @NonNull
  public final AppCompatTextView tvBenefitsTitle;

  private MineFragmentBenefitsCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvMineBenefit, @NonNull AppCompatTextView tvBenefitsTitle) {
    this.rootView = rootView;
    this.rvMineBenefit = rvMineBenefit;
    this.tvBenefitsTitle = tvBenefitsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBenefitsCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and without a parent the layout's
    // content would have no container for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mine_fragment_benefits_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFragmentBenefitsCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message below names the missing
    // view.
    missingId: {
      id = R.id.rv_mine_benefit;
      RecyclerView rvMineBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvMineBenefit == null) {
        break missingId;
      }

      id = R.id.tv_benefits_title;
      AppCompatTextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      return new MineFragmentBenefitsCardViewLayoutBinding(rootView, rvMineBenefit,
          tvBenefitsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

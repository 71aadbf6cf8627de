/*
 * Inflates ch_good_attributes_options_fragment_layout, whose root is a LinearLayoutCompat, and
 * binds a RecyclerView, a ChGoodsAttributesChooseCardView and a GoodsAttributesTitleCardView found
 * beneath it. inflate produces the root view and delegates to bind, which searches for each child
 * by id, builds the binding only when all three are present, and otherwise throws a
 * NullPointerException carrying the missing view's resource name. The public fields are final and
 * are set once by the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodsAttributesChooseCardView;
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardView;

/**
 * ViewBinding class for layout ch_good_attributes_options_fragment_layout
 *
 */
public final class ChGoodAttributesOptionsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvChGoodsOptions;

  @NonNull
  public final ChGoodsAttributesChooseCardView vGoodsOptionsPriceCard;

  @NonNull
  public final GoodsAttributesTitleCardView vGoodsOptionsTitleCard;

  private ChGoodAttributesOptionsFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvChGoodsOptions,
      @NonNull ChGoodsAttributesChooseCardView vGoodsOptionsPriceCard,
      @NonNull GoodsAttributesTitleCardView vGoodsOptionsTitleCard) {
    this.rootView = rootView;
    this.rvChGoodsOptions = rvChGoodsOptions;
    this.vGoodsOptionsPriceCard = vGoodsOptionsPriceCard;
    this.vGoodsOptionsTitleCard = vGoodsOptionsTitleCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChGoodAttributesOptionsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChGoodAttributesOptionsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the view returned is always this layout's root
    // and not the parent; with attachToParent true the root is added to the parent manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_good_attributes_options_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChGoodAttributesOptionsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: any null lookup breaks out to the
    // throw below, while success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.rv_ch_goods_options;
      RecyclerView rvChGoodsOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvChGoodsOptions == null) {
        break missingId;
      }

      id = R.id.v_goods_options_price_card;
      ChGoodsAttributesChooseCardView vGoodsOptionsPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsOptionsPriceCard == null) {
        break missingId;
      }

      id = R.id.v_goods_options_title_card;
      GoodsAttributesTitleCardView vGoodsOptionsTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsOptionsTitleCard == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat here, unlike the ConstraintLayout roots of the
      // sibling attribute layouts; any other root type fails the cast with ClassCastException.
      return new ChGoodAttributesOptionsFragmentLayoutBinding((LinearLayoutCompat) rootView,
          rvChGoodsOptions, vGoodsOptionsPriceCard, vGoodsOptionsTitleCard);
    }
    // id still holds the value assigned just before the failed lookup, for example
    // R.id.v_goods_options_title_card when only the title card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

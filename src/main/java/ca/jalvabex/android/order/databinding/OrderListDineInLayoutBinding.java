/*
 * Binds the views of order_list_dine_in_layout (a tag flow layout, a price-tag row and four text
 * views) without a root of its own. inflate adds the layout's content straight into the caller's
 * parent, and bind then treats that parent as the root. For that reason the only inflate entry
 * point demands a parent, and getRoot returns whatever view was passed to bind. bind resolves each
 * child id in turn and throws, naming the first one it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListDineInLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTagFlowLayout dineInTagFlow;

  @NonNull
  public final LinearLayout llDineInPriceTag;

  @NonNull
  public final AppCompatTextView tvDineInButton;

  @NonNull
  public final AppCompatTextView tvDineInName;

  @NonNull
  public final AppCompatTextView tvDineInPrice;

  @NonNull
  public final AppCompatTextView tvDineInTitle;

  private OrderListDineInLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTagFlowLayout dineInTagFlow, @NonNull LinearLayout llDineInPriceTag,
      @NonNull AppCompatTextView tvDineInButton, @NonNull AppCompatTextView tvDineInName,
      @NonNull AppCompatTextView tvDineInPrice, @NonNull AppCompatTextView tvDineInTitle) {
    this.rootView = rootView;
    this.dineInTagFlow = dineInTagFlow;
    this.llDineInPriceTag = llDineInPriceTag;
    this.tvDineInButton = tvDineInButton;
    this.tvDineInName = tvDineInName;
    this.tvDineInPrice = tvDineInPrice;
    this.tvDineInTitle = tvDineInTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListDineInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not checked at run time, so a null parent is rejected
    // here explicitly before the inflater touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent itself
    // is what gets passed to bind.
    inflater.inflate(R.layout.order_list_dine_in_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListDineInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id left at that view's id. For example, a
    // tree lacking the price row stops at ll_dine_in_price_tag, and the four text views are never
    // searched.
    missingId: {
      id = R.id.dine_in_tag_flow;
      MaterialTagFlowLayout dineInTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (dineInTagFlow == null) {
        break missingId;
      }

      id = R.id.ll_dine_in_price_tag;
      LinearLayout llDineInPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (llDineInPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_button;
      AppCompatTextView tvDineInButton = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInButton == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_name;
      AppCompatTextView tvDineInName = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInName == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_price;
      AppCompatTextView tvDineInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInPrice == null) {
        break missingId;
      }

      id = R.id.tv_dine_in_title;
      AppCompatTextView tvDineInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDineInTitle == null) {
        break missingId;
      }

      return new OrderListDineInLayoutBinding(rootView, dineInTagFlow, llDineInPriceTag,
          tvDineInButton, tvDineInName, tvDineInPrice, tvDineInTitle);
    }
    // The failure surfaces as a NullPointerException whose message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

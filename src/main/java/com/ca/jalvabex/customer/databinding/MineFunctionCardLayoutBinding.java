/*
 * Binds the function card's recycler list and title text. inflate attaches the layout's content to
 * the supplied parent and binds that parent as the root; bind finds the list first, then the
 * title, and throws naming whichever id is missing first.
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

public final class MineFunctionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvMineFunction;

  /**
   * Resolved from R.id.tv_benefits_title, the same id the benefits card binding uses for its
   * title.
   */
  @NonNull
  public final AppCompatTextView tvBenefitsTitle;

  private MineFunctionCardLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvMineFunction, @NonNull AppCompatTextView tvBenefitsTitle) {
    this.rootView = rootView;
    this.rvMineFunction = rvMineFunction;
    this.tvBenefitsTitle = tvBenefitsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFunctionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since bind would have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mine_function_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFunctionCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rv_mine_function is absent, the title is never looked up and the error names
      // rv_mine_function.
      id = R.id.rv_mine_function;
      RecyclerView rvMineFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvMineFunction == null) {
        break missingId;
      }

      id = R.id.tv_benefits_title;
      AppCompatTextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      return new MineFunctionCardLayoutBinding(rootView, rvMineFunction, tvBenefitsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

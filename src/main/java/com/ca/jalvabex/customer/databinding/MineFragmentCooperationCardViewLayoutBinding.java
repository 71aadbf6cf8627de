/*
 * Holds typed references to the cooperation card's recycler list and title text. inflate adds the
 * layout's children directly to the supplied parent, then binds that parent, so getRoot returns
 * the caller's container rather than a new view. bind resolves the two children by id, list first,
 * and throws if either is absent.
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

public final class MineFragmentCooperationCardViewLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; when created through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvMineCooperation;

  @NonNull
  public final AppCompatTextView tvCooperationTitle;

  private MineFragmentCooperationCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvMineCooperation, @NonNull AppCompatTextView tvCooperationTitle) {
    this.rootView = rootView;
    this.rvMineCooperation = rvMineCooperation;
    this.tvCooperationTitle = tvCooperationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCooperationCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // searches parent and not the returned view.
    inflater.inflate(R.layout.mine_fragment_cooperation_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineFragmentCooperationCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor; id then still holds the id that
    // failed, for example R.id.tv_cooperation_title when only the title is missing.
    missingId: {
      id = R.id.rv_mine_cooperation;
      RecyclerView rvMineCooperation = ViewBindings.findChildViewById(rootView, id);
      if (rvMineCooperation == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_title;
      AppCompatTextView tvCooperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationTitle == null) {
        break missingId;
      }

      return new MineFragmentCooperationCardViewLayoutBinding(rootView, rvMineCooperation,
          tvCooperationTitle);
    }
    // getResourceName turns the numeric id back into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds order_pay_success_vote_view: close and logo image views plus button, description and title
 * text views. inflate puts the layout's views into the caller's parent and binds the parent, so
 * the binding's root is that parent. bind resolves the five ids in field order and returns only
 * when every one is found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessVoteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOrderVoteClose;

  @NonNull
  public final AppCompatImageView ivOrderVoteLogo;

  @NonNull
  public final AppCompatTextView tvOrderVoteBtn;

  @NonNull
  public final AppCompatTextView tvOrderVoteDesc;

  @NonNull
  public final AppCompatTextView tvOrderVoteTitle;

  private OrderPaySuccessVoteViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderVoteClose, @NonNull AppCompatImageView ivOrderVoteLogo,
      @NonNull AppCompatTextView tvOrderVoteBtn, @NonNull AppCompatTextView tvOrderVoteDesc,
      @NonNull AppCompatTextView tvOrderVoteTitle) {
    this.rootView = rootView;
    this.ivOrderVoteClose = ivOrderVoteClose;
    this.ivOrderVoteLogo = ivOrderVoteLogo;
    this.tvOrderVoteBtn = tvOrderVoteBtn;
    this.tvOrderVoteDesc = tvOrderVoteDesc;
    this.tvOrderVoteTitle = tvOrderVoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked because it serves both as the inflate target and as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This is the attaching inflate: the views go into parent, and bind then looks them up inside
    // parent.
    inflater.inflate(R.layout.order_pay_success_vote_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPaySuccessVoteViewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id left at the failing lookup. With
    // the close and logo images present but tv_order_vote_btn missing, the message names
    // tv_order_vote_btn, and the description and title are not checked.
    missingId: {
      id = R.id.iv_order_vote_close;
      AppCompatImageView ivOrderVoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderVoteClose == null) {
        break missingId;
      }

      id = R.id.iv_order_vote_logo;
      AppCompatImageView ivOrderVoteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderVoteLogo == null) {
        break missingId;
      }

      id = R.id.tv_order_vote_btn;
      AppCompatTextView tvOrderVoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVoteBtn == null) {
        break missingId;
      }

      id = R.id.tv_order_vote_desc;
      AppCompatTextView tvOrderVoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVoteDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_vote_title;
      AppCompatTextView tvOrderVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVoteTitle == null) {
        break missingId;
      }

      return new OrderPaySuccessVoteViewBinding(rootView, ivOrderVoteClose, ivOrderVoteLogo,
          tvOrderVoteBtn, tvOrderVoteDesc, tvOrderVoteTitle);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, so the
    // message is readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

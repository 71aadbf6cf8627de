/*
 * Binds a title row whose layout is inflated straight into a caller-given parent, which becomes
 * the binding's root. bind then resolves an arrow image, two text views and a flag view beneath
 * that parent, in that order, and throws a NullPointerException naming the first id it misses. The
 * ids and field types match those of MyMessageListImTitleLayoutBinding; only the handling of the
 * root differs.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MyMessageListItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final View viewReadFlag;

  private MyMessageListItemTitleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvMsgTitle,
      @NonNull AppCompatTextView tvViewAll, @NonNull View viewReadFlag) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvMsgTitle = tvMsgTitle;
    this.tvViewAll = tvViewAll;
    this.viewReadFlag = viewReadFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since the annotation is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the content to parent, so bind
    // searches parent for the views.
    inflater.inflate(R.layout.my_message_list_item_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyMessageListItemTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // On a break, id holds the lookup that failed, so the exception names exactly that view, and
    // views after it are never looked up.
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.view_read_flag;
      View viewReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewReadFlag == null) {
        break missingId;
      }

      return new MyMessageListItemTitleLayoutBinding(rootView, ivRightArrow, tvMsgTitle, tvViewAll,
          viewReadFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

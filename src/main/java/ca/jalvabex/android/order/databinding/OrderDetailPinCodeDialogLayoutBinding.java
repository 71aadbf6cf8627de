/*
 * Binds the pin code dialog layout: a LinearLayout root with a close image, a confirm text, a
 * title text and a RecyclerView. inflate creates the root detached, optionally adds it to a
 * parent, and passes it to bind. bind resolves the children in a fixed order and returns a binding
 * whose getRoot() and contentLayout are the same LinearLayout. A missing child stops the lookups
 * and raises a NullPointerException carrying that child's resource name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailPinCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView confirmTv;

  /**
   * The same object as rootView. bind assigns it from the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderDetailPinCodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView confirmTv,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPinCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPinCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off, so the root returned here is always the new view, never parent.
    View root = inflater.inflate(R.layout.order_detail_pin_code_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPinCodeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only four ID lookups happen here: close_iv, confirm_tv, recycler_view and title_tv.
    // contentLayout is taken from the root, so it needs no lookup.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so it is taken by cast instead of a search.
      // id is left unchanged because this step never breaks out. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout. Changes made through either
      // field affect the same view.
      return new OrderDetailPinCodeDialogLayoutBinding((LinearLayout) rootView, closeIv, confirmTv,
          contentLayout, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

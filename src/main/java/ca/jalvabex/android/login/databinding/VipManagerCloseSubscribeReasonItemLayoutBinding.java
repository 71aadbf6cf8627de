/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding an edit text, an image
 * view and a text view. The inflate overloads create the view tree and hand its root to bind. bind
 * looks up the three children by id and either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerCloseSubscribeReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etReasonDetail;

  @NonNull
  public final AppCompatImageView ivReasonSelect;

  @NonNull
  public final AppCompatTextView tvReasonContent;

  private VipManagerCloseSubscribeReasonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etReasonDetail, @NonNull AppCompatImageView ivReasonSelect,
      @NonNull AppCompatTextView tvReasonContent) {
    this.rootView = rootView;
    this.etReasonDetail = etReasonDetail;
    this.ivReasonSelect = ivReasonSelect;
    this.tvReasonContent = tvReasonContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attaching is a separate step that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.vip_manager_close_subscribe_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerCloseSubscribeReasonItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run edit text, image, then text. The first absent child stops the search and is the
      // only one reported.
      id = R.id.et_reason_detail;
      AppCompatEditText etReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (etReasonDetail == null) {
        break missingId;
      }

      id = R.id.iv_reason_select;
      AppCompatImageView ivReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonSelect == null) {
        break missingId;
      }

      id = R.id.tv_reason_content;
      AppCompatTextView tvReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonContent == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new VipManagerCloseSubscribeReasonItemLayoutBinding((ConstraintLayout) rootView,
          etReasonDetail, ivReasonSelect, tvReasonContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

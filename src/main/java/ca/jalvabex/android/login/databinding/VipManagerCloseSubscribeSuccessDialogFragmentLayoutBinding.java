/*
 * Gives typed access to a layout whose ConstraintLayout root holds three text views and one plain
 * View. inflate creates the tree and calls bind, which casts the root, finds the four children by
 * id and builds the binding. The first child not found stops the search and raises a
 * NullPointerException with its resource name. clContainer and getRoot refer to the same root
 * object.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, because bind fills both from one cast of
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSureBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vGradientBg;

  /**
   * The constructor is private and reached only from bind, once all four children are known
   * non-null.
   */
  private VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvSureBtn,
      @NonNull AppCompatTextView tvTitle, @NonNull View vGradientBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvDesc = tvDesc;
    this.tvSureBtn = tvSureBtn;
    this.tvTitle = tvTitle;
    this.vGradientBg = vGradientBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach the root here.
    View root = inflater.inflate(R.layout.vip_manager_close_subscribe_success_dialog_fragment_layout, parent, false);
    // Attaching needs a non-null parent; a null parent with a true flag throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding bind(
      @NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before children are searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      // tv_desc is checked first. If tv_desc and v_gradient_bg are both missing, the message names
      // tv_desc.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      AppCompatTextView tvSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gradient_bg;
      View vGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBg == null) {
        break missingId;
      }

      return new VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding(
          (ConstraintLayout) rootView, clContainer, tvDesc, tvSureBtn, tvTitle, vGradientBg);
    }
    // id still holds the failing lookup's value here, since every path into this code is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

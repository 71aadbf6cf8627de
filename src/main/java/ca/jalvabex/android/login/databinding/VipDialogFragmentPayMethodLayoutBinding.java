/*
 * Holds typed references to the views of the pay-method layout so callers need no lookups of their
 * own. inflate adds the layout's views directly under a caller-supplied parent and then binds that
 * parent, so the parent itself becomes the root returned by getRoot. bind searches for six
 * required children in a fixed order and either builds the binding or throws, naming the first
 * child it could not find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipDialogFragmentPayMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPayMethodLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final GlideImageViewCompat ivPayMethodIcon;

  @NonNull
  public final AppCompatTextView tvPayMethodDesc;

  @NonNull
  public final AppCompatTextView tvPayMethodLabel;

  @NonNull
  public final AppCompatTextView tvPayMethodName;

  private VipDialogFragmentPayMethodLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPayMethodLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull GlideImageViewCompat ivPayMethodIcon, @NonNull AppCompatTextView tvPayMethodDesc,
      @NonNull AppCompatTextView tvPayMethodLabel, @NonNull AppCompatTextView tvPayMethodName) {
    this.rootView = rootView;
    this.clPayMethodLayout = clPayMethodLayout;
    this.ivArrow = ivArrow;
    this.ivPayMethodIcon = ivPayMethodIcon;
    this.tvPayMethodDesc = tvPayMethodDesc;
    this.tvPayMethodLabel = tvPayMethodLabel;
    this.tvPayMethodName = tvPayMethodName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogFragmentPayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because inflate attaches into it and returns a binding rooted at it.
    // A null parent fails here with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind works on parent directly.
    inflater.inflate(R.layout.vip_dialog_fragment_pay_method_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VipDialogFragmentPayMethodLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup leaves this labeled block with id still holding the view that was missing.
    // For example, if iv_arrow is absent, the block exits after cl_pay_method_layout was found,
    // the remaining four lookups are skipped, and the message names iv_arrow.
    missingId: {
      id = R.id.cl_pay_method_layout;
      ConstraintLayout clPayMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPayMethodLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_method_icon;
      GlideImageViewCompat ivPayMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_desc;
      AppCompatTextView tvPayMethodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_label;
      AppCompatTextView tvPayMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_name;
      AppCompatTextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      return new VipDialogFragmentPayMethodLayoutBinding(rootView, clPayMethodLayout, ivArrow,
          ivPayMethodIcon, tvPayMethodDesc, tvPayMethodLabel, tvPayMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

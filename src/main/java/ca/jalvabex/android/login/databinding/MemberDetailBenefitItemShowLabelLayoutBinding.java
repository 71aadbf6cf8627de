/*
 * Binds a row layout made of a ConstraintLayout, two image views and four text views. inflate adds
 * the layout's views into the supplied parent and binds that parent, making the parent the root
 * that getRoot returns. bind looks up the seven children in a fixed order and returns a binding
 * only once every one is found; otherwise it throws with the first missing id.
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

public final class MemberDetailBenefitItemShowLabelLayoutBinding implements ViewBinding {
  /**
   * This is the same object as the parent given to inflate when the binding comes from there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBenefitLogo;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  @NonNull
  public final GlideImageViewCompat ivBenefitShowLabel;

  @NonNull
  public final AppCompatTextView tvBenefitShowLabelIndex;

  @NonNull
  public final AppCompatTextView tvBenefitShowLabelRight;

  @NonNull
  public final AppCompatTextView tvBenefitShowLabelSubtitle;

  @NonNull
  public final AppCompatTextView tvBenefitShowLabelTitle;

  private MemberDetailBenefitItemShowLabelLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBenefitLogo, @NonNull AppCompatImageView ivBenefitLogo,
      @NonNull GlideImageViewCompat ivBenefitShowLabel,
      @NonNull AppCompatTextView tvBenefitShowLabelIndex,
      @NonNull AppCompatTextView tvBenefitShowLabelRight,
      @NonNull AppCompatTextView tvBenefitShowLabelSubtitle,
      @NonNull AppCompatTextView tvBenefitShowLabelTitle) {
    this.rootView = rootView;
    this.clBenefitLogo = clBenefitLogo;
    this.ivBenefitLogo = ivBenefitLogo;
    this.ivBenefitShowLabel = ivBenefitShowLabel;
    this.tvBenefitShowLabelIndex = tvBenefitShowLabelIndex;
    this.tvBenefitShowLabelRight = tvBenefitShowLabelRight;
    this.tvBenefitShowLabelSubtitle = tvBenefitShowLabelSubtitle;
    this.tvBenefitShowLabelTitle = tvBenefitShowLabelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemShowLabelLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the inflated views are attached into parent and parent is then bound as the
    // root; null fails here, before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_detail_benefit_item_show_label_layout, parent);
    // bind searches parent's descendants, so a view already in parent with one of these ids, such
    // as cl_benefit_logo, can be found in place of the one just inflated if the search reaches it
    // first.
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemShowLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the code after this block with id set to that
    // lookup's id; e.g. with both iv_benefit_show_label and the title view missing,
    // iv_benefit_show_label is reported because it is checked earlier.
    missingId: {
      id = R.id.cl_benefit_logo;
      ConstraintLayout clBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_logo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.iv_benefit_show_label;
      GlideImageViewCompat ivBenefitShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitShowLabel == null) {
        break missingId;
      }

      id = R.id.tv_benefit_show_label_index;
      AppCompatTextView tvBenefitShowLabelIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitShowLabelIndex == null) {
        break missingId;
      }

      id = R.id.tv_benefit_show_label_right;
      AppCompatTextView tvBenefitShowLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitShowLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_benefit_show_label_subtitle;
      AppCompatTextView tvBenefitShowLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitShowLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_show_label_title;
      AppCompatTextView tvBenefitShowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitShowLabelTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the binding is null.
      return new MemberDetailBenefitItemShowLabelLayoutBinding(rootView, clBenefitLogo,
          ivBenefitLogo, ivBenefitShowLabel, tvBenefitShowLabelIndex, tvBenefitShowLabelRight,
          tvBenefitShowLabelSubtitle, tvBenefitShowLabelTitle);
    }
    // getResourceName renders the id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

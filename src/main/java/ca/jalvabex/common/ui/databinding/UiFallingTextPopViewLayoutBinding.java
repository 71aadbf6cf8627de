/*
 * Holds typed references to the views of the ui_falling_text_pop_view_layout resource: a shadow
 * layout and two text views for a title and content. The inflate overloads load that layout and
 * hand the root to bind. bind resolves each child, treats the root RelativeLayout as the coupon
 * content container, and returns the holder. If a required child is absent, bind throws a
 * NullPointerException naming the missing id instead of returning a partly filled holder.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingTextPopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvTextContent;

  @NonNull
  public final AppCompatTextView tvTextTitle;

  private UiFallingTextPopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent, @NonNull ShadowConstraintLayout shadowLayout,
      @NonNull AppCompatTextView tvTextContent, @NonNull AppCompatTextView tvTextTitle) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.shadowLayout = shadowLayout;
    this.tvTextContent = tvTextContent;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingTextPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so it has no container-derived layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingTextPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. Attaching is done next and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_falling_text_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingTextPopViewLayoutBinding bind(@NonNull View rootView) {
    // If the root is not a RelativeLayout, this cast throws ClassCastException before the child
    // lookups.
    RelativeLayout clCouponContent = (RelativeLayout) rootView;

    int id;
    // Lookups run in the order shadow_layout, tv_text_content, tv_text_title. id keeps the one
    // being checked, so a missing tv_text_content stops the block and is the id reported below.
    missingId: {
      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_text_content;
      AppCompatTextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      AppCompatTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      return new UiFallingTextPopViewLayoutBinding((RelativeLayout) rootView, clCouponContent,
          shadowLayout, tvTextContent, tvTextTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

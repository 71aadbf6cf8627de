/*
 * Binds a row layout whose root is a LinearLayoutCompat holding an icon and a text view. The
 * one-argument inflate delegates to the three-argument form, which inflates detached and
 * optionally adds the root to the parent before calling bind. bind requires both children and
 * reuses the root itself as the llContent field.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantResultDineInFilterItemLayoutBinding implements ViewBinding {
  /**
   * This is typed as the concrete root class, so getRoot returns a LinearLayoutCompat without a
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  private RestaurantResultDineInFilterItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultDineInFilterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantResultDineInFilterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while leaving
    // the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.restaurant_result_dine_in_filter_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantResultDineInFilterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llContent is the root view itself, not a child, so the two fields refer to the same
      // object. The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new RestaurantResultDineInFilterItemLayoutBinding((LinearLayoutCompat) rootView, ivIcon,
          llContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

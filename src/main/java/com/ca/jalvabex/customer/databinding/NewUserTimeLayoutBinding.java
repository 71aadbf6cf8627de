/*
 * Holds three TextViews found under a caller-supplied parent, into which inflate adds the layout's
 * content directly. bind looks them up in the order hour_tv, minute_tv, second_tv. It returns a
 * holder only when all three exist, and otherwise throws naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class NewUserTimeLayoutBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed to bind. It is not a separate root
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  private NewUserTimeLayoutBinding(@NonNull View rootView, @NonNull TextView hourTv,
      @NonNull TextView minuteTv, @NonNull TextView secondTv) {
    this.rootView = rootView;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first because the inflate call below attaches to parent and bind then
    // searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the content. The returned view is not used, since
    // parent is what gets bound.
    inflater.inflate(R.layout.new_user_time_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NewUserTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a missing minute_tv breaks out with id set to
    // R.id.minute_tv after hour_tv was found, and second_tv is never searched.
    missingId: {
      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeeded.
      return new NewUserTimeLayoutBinding(rootView, hourTv, minuteTv, secondTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

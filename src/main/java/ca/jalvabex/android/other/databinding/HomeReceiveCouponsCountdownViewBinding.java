/*
 * Binds three hour, minute and second text views that the layout adds directly into a
 * caller-supplied parent, which then serves as the binding root. The only inflate overload needs a
 * parent and always attaches into it; bind can also run on a parent that already contains these
 * views. bind resolves each view by id and throws with the resource name of the first one missing.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeReceiveCouponsCountdownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  private HomeReceiveCouponsCountdownViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReceiveCouponsCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views straight into
    // parent.
    inflater.inflate(R.layout.home_receive_coupons_countdown_view, parent);
    // parent, not the inflated result, is bound, so getRoot returns the caller's own view group.
    return bind(parent);
  }

  @NonNull
  public static HomeReceiveCouponsCountdownViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_hour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, so any view whose children hold the three
      // ids can be bound.
      return new HomeReceiveCouponsCountdownViewBinding(rootView, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds order_pay_count_down_view_layout, which holds a title and three text views for hours,
 * minutes and seconds. inflate adds the layout's views into the given parent and binds the parent,
 * so getRoot is the caller's ViewGroup. bind finds each of the four ids under the root in field
 * order and throws a NullPointerException naming the first one it does not find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPayCountDownViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hourTv;

  /**
   * minuteTv and secondTv are typed as plain TextView while hourTv is an AppCompatTextView, so
   * callers get only the TextView API on these two.
   */
  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderPayCountDownViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView hourTv, @NonNull TextView minuteTv, @NonNull TextView secondTv,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayCountDownViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent, and bind then searches parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.order_pay_count_down_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPayCountDownViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and that id's resource name goes into the
    // exception message. For example, it is R.id.second_tv when the hour and minute views exist.
    missingId: {
      id = R.id.hour_tv;
      AppCompatTextView hourTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderPayCountDownViewLayoutBinding(rootView, hourTv, minuteTv, secondTv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

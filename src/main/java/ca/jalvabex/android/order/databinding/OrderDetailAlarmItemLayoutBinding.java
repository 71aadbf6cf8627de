/*
 * Gives typed access to an alarm item layout whose root is a LinearLayoutCompat holding an image,
 * a nested LinearLayout and a text view. Both inflate methods create a new root and pass it to
 * bind. bind is also the entry point for a view inflated elsewhere; it resolves the three children
 * by id and throws on the first missing one.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailAlarmItemLayoutBinding implements ViewBinding {
  /**
   * The type is fixed to LinearLayoutCompat because bind casts the view it receives; any other
   * root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAlarmType;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final AppCompatTextView tvAlarmContent;

  private OrderDetailAlarmItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAlarmType, @NonNull LinearLayout llTrack,
      @NonNull AppCompatTextView tvAlarmContent) {
    this.rootView = rootView;
    this.ivAlarmType = ivAlarmType;
    this.llTrack = llTrack;
    this.tvAlarmContent = tvAlarmContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the returned root has no container layout params and is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, under attachToParent.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_alarm_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAlarmItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks the image, then the track layout, then the content text, so the reported id is the
    // earliest absent one in that order.
    missingId: {
      id = R.id.iv_alarm_type;
      AppCompatImageView ivAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.tv_alarm_content;
      AppCompatTextView tvAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmContent == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new OrderDetailAlarmItemLayoutBinding((LinearLayoutCompat) rootView, ivAlarmType,
          llTrack, tvAlarmContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

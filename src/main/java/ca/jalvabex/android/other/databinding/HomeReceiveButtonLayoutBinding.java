/*
 * Wraps an inflated receive-button layout with a RelativeLayout root and three required children:
 * an image, a ProgressBar and a text view. Both inflate overloads produce the view tree and pass
 * it to bind. bind looks up each child by id, stops at the first missing one and throws with its
 * resource name; only when all three are found does it build the binding. The fields are final and
 * assigned once, so they keep pointing at the views of the tree that was bound.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeReceiveButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponsReceived;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvReceiveCoupons;

  private HomeReceiveButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCouponsReceived, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvReceiveCoupons) {
    this.rootView = rootView;
    this.ivCouponsReceived = ivCouponsReceived;
    this.progressBar = progressBar;
    this.tvReceiveCoupons = tvReceiveCoupons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReceiveButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and false, giving a detached root with
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReceiveButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so attaching stays under the explicit check below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_receive_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReceiveButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is assigned before each lookup, so after a break it names the failing view. With
    // iv_coupons_received and progress_bar present but tv_receive_coupons absent, the exception
    // reports tv_receive_coupons.
    missingId: {
      id = R.id.iv_coupons_received;
      AppCompatImageView ivCouponsReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsReceived == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupons;
      AppCompatTextView tvReceiveCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupons == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and is reached only when all three lookups succeeded.
      return new HomeReceiveButtonLayoutBinding((RelativeLayout) rootView, ivCouponsReceived,
          progressBar, tvReceiveCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

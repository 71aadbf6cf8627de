/*
 * Binds the AVS address fragment layout. The root is a RelativeLayout holding an address EditText,
 * a clear icon, containers, a RecyclerView and a verify button. inflate reads the layout resource
 * and passes the root to bind. bind looks up the six children by id and throws a
 * NullPointerException naming the first missing one. Only after all six are found does it cast the
 * root and build the binding. Unlike the dialog bindings, the root is not exposed as a separate
 * field; rlAvsAddress is a child found by its own id.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;

public final class PaymentFragmentAvsAddressAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate view from rlAvsAddress, which is looked up among the
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAvsAddress;

  @NonNull
  public final ImageView ivAvsClear;

  @NonNull
  public final LinearLayout llAvsAddress;

  @NonNull
  public final RelativeLayout rlAvsAddress;

  @NonNull
  public final RecyclerView rvAvsAddress;

  @NonNull
  public final PaymentBaseButton tvAuthAvsVerify;

  private PaymentFragmentAvsAddressAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAvsAddress, @NonNull ImageView ivAvsClear,
      @NonNull LinearLayout llAvsAddress, @NonNull RelativeLayout rlAvsAddress,
      @NonNull RecyclerView rvAvsAddress, @NonNull PaymentBaseButton tvAuthAvsVerify) {
    this.rootView = rootView;
    this.etAvsAddress = etAvsAddress;
    this.ivAvsClear = ivAvsClear;
    this.llAvsAddress = llAvsAddress;
    this.rlAvsAddress = rlAvsAddress;
    this.rvAvsAddress = rvAvsAddress;
    this.tvAuthAvsVerify = tvAuthAvsVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static PaymentFragmentAvsAddressAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentAvsAddressAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. When attachToParent is
    // true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_fragment_avs_address_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentAvsAddressAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no cast before the lookups, so a missing child is reported before any root-type
      // problem. The lookups run in a fixed order, and id keeps the current one, so the first
      // absence wins: a missing EditText is reported even if the button is also missing.
      id = R.id.et_avs_address;
      EditText etAvsAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAvsAddress == null) {
        break missingId;
      }

      id = R.id.iv_avs_clear;
      ImageView ivAvsClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAvsClear == null) {
        break missingId;
      }

      id = R.id.ll_avs_address;
      LinearLayout llAvsAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAvsAddress == null) {
        break missingId;
      }

      // This RelativeLayout is found by id under the root. It is a separate view from the root
      // itself.
      id = R.id.rl_avs_address;
      RelativeLayout rlAvsAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAvsAddress == null) {
        break missingId;
      }

      id = R.id.rv_avs_address;
      RecyclerView rvAvsAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAvsAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_avs_verify;
      PaymentBaseButton tvAuthAvsVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAvsVerify == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new PaymentFragmentAvsAddressAuthBinding((RelativeLayout) rootView, etAvsAddress,
          ivAvsClear, llAvsAddress, rlAvsAddress, rvAvsAddress, tvAuthAvsVerify);
    }
    // Maps the id that broke out of the block to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

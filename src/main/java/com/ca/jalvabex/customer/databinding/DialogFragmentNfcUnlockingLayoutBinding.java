/*
 * Binds the NFC unlocking dialog layout, whose FrameLayout root holds an animation container, an
 * error container and two text views. inflate creates the tree and delegates to bind, which
 * resolves the four children in the order they are declared and fails fast with the missing view's
 * name. The instance is immutable after construction, and every field points into the same
 * inflated tree as getRoot().
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogFragmentNfcUnlockingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNfcUnlockingRewardAnimLayout;

  @NonNull
  public final LinearLayoutCompat llNfcUnlockingRewardErrorLayout;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Only bind constructs this, and it does so once every lookup has returned a view.
   */
  private DialogFragmentNfcUnlockingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llNfcUnlockingRewardAnimLayout,
      @NonNull LinearLayoutCompat llNfcUnlockingRewardErrorLayout,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llNfcUnlockingRewardAnimLayout = llNfcUnlockingRewardAnimLayout;
    this.llNfcUnlockingRewardErrorLayout = llNfcUnlockingRewardErrorLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNfcUnlockingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the root themselves: passes no parent, so no layout
    // params are derived.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNfcUnlockingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root equal to the inflated
    // layout in both cases. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_nfc_unlocking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNfcUnlockingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for error reporting. If both containers are missing, the message
    // names ll_nfc_unlocking_reward_anim_layout because it is looked up first.
    missingId: {
      id = R.id.ll_nfc_unlocking_reward_anim_layout;
      LinearLayoutCompat llNfcUnlockingRewardAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNfcUnlockingRewardAnimLayout == null) {
        break missingId;
      }

      id = R.id.ll_nfc_unlocking_reward_error_layout;
      LinearLayoutCompat llNfcUnlockingRewardErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNfcUnlockingRewardErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting to FrameLayout after the lookups means a wrongly typed root surfaces as
      // ClassCastException, not as the missing-view exception.
      return new DialogFragmentNfcUnlockingLayoutBinding((FrameLayout) rootView,
          llNfcUnlockingRewardAnimLayout, llNfcUnlockingRewardErrorLayout, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

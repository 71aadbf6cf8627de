/*
 * Gives typed, non-null access to the QR scan screen's views: the camera preview, the scan
 * animation, the title, and the left and right controls in the top bar. Both inflate overloads
 * inflate activity_qr_code_scan and pass its root to bind. bind looks up each required child by id
 * in a fixed order and hands them all to the private constructor. A binding exists only when all
 * nine children were found. The first absent child stops binding with a NullPointerException that
 * names its resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  /**
   * The same object that was given to bind, narrowed to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView codeScanLeftBack;

  @NonNull
  public final AppCompatImageView codeScanPayCodePic;

  @NonNull
  public final AppCompatImageView codeScanRightPic;

  @NonNull
  public final AppCompatTextView codeScanTitle;

  @NonNull
  public final LinearLayoutCompat llCodeScanLeft;

  @NonNull
  public final LinearLayoutCompat llCodeScanRight;

  @NonNull
  public final LottieAnimationView lottQrCodeScan;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlCodeScanTop;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityQrCodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView codeScanLeftBack, @NonNull AppCompatImageView codeScanPayCodePic,
      @NonNull AppCompatImageView codeScanRightPic, @NonNull AppCompatTextView codeScanTitle,
      @NonNull LinearLayoutCompat llCodeScanLeft, @NonNull LinearLayoutCompat llCodeScanRight,
      @NonNull LottieAnimationView lottQrCodeScan, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlCodeScanTop) {
    this.rootView = rootView;
    this.codeScanLeftBack = codeScanLeftBack;
    this.codeScanPayCodePic = codeScanPayCodePic;
    this.codeScanRightPic = codeScanRightPic;
    this.codeScanTitle = codeScanTitle;
    this.llCodeScanLeft = llCodeScanLeft;
    this.llCodeScanRight = llCodeScanRight;
    this.lottQrCodeScan = lottQrCodeScan;
    this.previewView = previewView;
    this.rlCodeScanTop = rlCodeScanTop;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and false
    // stops the inflater from attaching. If attaching were left to the inflater it would return
    // the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups follow field order, and that order decides which id is reported when several
      // views are absent.
      id = R.id.code_scan_left_back;
      AppCompatImageView codeScanLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (codeScanLeftBack == null) {
        break missingId;
      }

      id = R.id.code_scan_pay_code_pic;
      AppCompatImageView codeScanPayCodePic = ViewBindings.findChildViewById(rootView, id);
      if (codeScanPayCodePic == null) {
        break missingId;
      }

      id = R.id.code_scan_right_pic;
      AppCompatImageView codeScanRightPic = ViewBindings.findChildViewById(rootView, id);
      if (codeScanRightPic == null) {
        break missingId;
      }

      id = R.id.code_scan_title;
      AppCompatTextView codeScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeScanTitle == null) {
        break missingId;
      }

      id = R.id.ll_code_scan_left;
      LinearLayoutCompat llCodeScanLeft = ViewBindings.findChildViewById(rootView, id);
      if (llCodeScanLeft == null) {
        break missingId;
      }

      id = R.id.ll_code_scan_right;
      LinearLayoutCompat llCodeScanRight = ViewBindings.findChildViewById(rootView, id);
      if (llCodeScanRight == null) {
        break missingId;
      }

      id = R.id.lott_qr_code_scan;
      LottieAnimationView lottQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (lottQrCodeScan == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_code_scan_top;
      RelativeLayout rlCodeScanTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeScanTop == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a RelativeLayout; a different root type
      // carrying these ids would throw ClassCastException here.
      return new ActivityQrCodeScanBinding((RelativeLayout) rootView, codeScanLeftBack,
          codeScanPayCodePic, codeScanRightPic, codeScanTitle, llCodeScanLeft, llCodeScanRight,
          lottQrCodeScan, previewView, rlCodeScanTop);
    }
    // Reached only by a break, with id holding the first view not found. For example, if
    // code_scan_left_back exists but code_scan_pay_code_pic does not, id is
    // R.id.code_scan_pay_code_pic, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

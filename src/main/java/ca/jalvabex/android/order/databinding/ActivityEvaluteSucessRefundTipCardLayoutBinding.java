/*
 * Binds a refund tip card inflated directly into a parent, which becomes the binding's root. The
 * card holds ivRefundTip, a GlideImageViewCompat, and the tvRefundTipDesc and tvTipsModify text
 * views. inflate adds the layout to the parent, and bind resolves the three views beneath it,
 * throwing when one is absent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("CanBeFinal")
public final class ActivityEvaluteSucessRefundTipCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivRefundTip;

  @NonNull
  public final AppCompatTextView tvRefundTipDesc;

  @NonNull
  public final AppCompatTextView tvTipsModify;

  private ActivityEvaluteSucessRefundTipCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivRefundTip, @NonNull AppCompatTextView tvRefundTipDesc,
      @NonNull AppCompatTextView tvTipsModify) {
    this.rootView = rootView;
    this.ivRefundTip = ivRefundTip;
    this.tvRefundTipDesc = tvRefundTipDesc;
    this.tvTipsModify = tvTipsModify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluteSucessRefundTipCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the parent, so getRoot of the result returns the parent. A second call on the
    // same parent adds another copy of the card's views.
    inflater.inflate(R.layout.activity_evalute_sucess_refund_tip_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityEvaluteSucessRefundTipCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order ivRefundTip, tvRefundTipDesc, tvTipsModify decides which id the exception
    // names when several are absent. getResourceName turns the stored id into a readable name for
    // the message.
    missingId: {
      id = R.id.iv_refund_tip;
      GlideImageViewCompat ivRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundTip == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip_desc;
      AppCompatTextView tvRefundTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_modify;
      AppCompatTextView tvTipsModify = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsModify == null) {
        break missingId;
      }

      return new ActivityEvaluteSucessRefundTipCardLayoutBinding(rootView, ivRefundTip,
          tvRefundTipDesc, tvTipsModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

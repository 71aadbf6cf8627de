/*
 * Binds a title card whose layout is inflated straight into a given parent. The parent becomes the
 * binding's root, and ivBack, llRewardDesc, tvSubmit and tvTitle are found beneath it and held in
 * public final fields. Only the two-argument inflate and bind are offered.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("CanBeFinal")
public final class ActivityEvaluatePublishTitleCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llRewardDesc;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityEvaluatePublishTitleCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llRewardDesc,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRewardDesc = llRewardDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluatePublishTitleCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent, since the layout's views are added to
    // the parent and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the inflated views to it. bind
    // therefore searches the parent, and getRoot later returns that parent rather than a view of
    // the layout.
    inflater.inflate(R.layout.activity_evaluate_publish_title_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityEvaluatePublishTitleCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null leaves its id in id, which is turned into a resource name
    // for the NullPointerException. Views already added to the parent stay attached when this
    // throws.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_reward_desc;
      LinearLayoutCompat llRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (llRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEvaluatePublishTitleCardLayoutBinding(rootView, ivBack, llRewardDesc,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

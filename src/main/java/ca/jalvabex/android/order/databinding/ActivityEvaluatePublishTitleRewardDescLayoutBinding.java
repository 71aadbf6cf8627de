/*
 * Binds a reward description row whose root is a LinearLayoutCompat holding the ivIcon image and
 * the tvRewardDesc text view. Either inflate overload loads the layout and passes its root to
 * bind. bind finds both children by id or throws when one is absent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("CanBeFinal")
public final class ActivityEvaluatePublishTitleRewardDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvRewardDesc;

  private ActivityEvaluatePublishTitleRewardDescLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvRewardDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRewardDesc = tvRewardDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluatePublishTitleRewardDescLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the returned binding's root is
    // detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluatePublishTitleRewardDescLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView instead of the inflater, so the returned view is
    // always the layout root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_evaluate_publish_title_reward_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluatePublishTitleRewardDescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ivIcon is looked up before tvRewardDesc, so when both are absent the exception names the
    // iv_icon id.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      AppCompatTextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityEvaluatePublishTitleRewardDescLayoutBinding((LinearLayoutCompat) rootView,
          ivIcon, tvRewardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

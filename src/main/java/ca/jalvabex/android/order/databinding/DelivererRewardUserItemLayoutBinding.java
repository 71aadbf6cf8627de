/*
 * Binds the views of one reward user row to typed fields: a ConstraintLayout root with reward
 * amount text, reward time text, a GlideImageViewCompat header image and a user name text. inflate
 * builds the tree and passes it to bind. bind resolves the four children by ID in a fixed order
 * and builds the binding only if all are found. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DelivererRewardUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rewardAmountTv;

  @NonNull
  public final AppCompatTextView rewardTimeTv;

  @NonNull
  public final GlideImageViewCompat userHeaderView;

  @NonNull
  public final AppCompatTextView userNameTv;

  private DelivererRewardUserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rewardAmountTv, @NonNull AppCompatTextView rewardTimeTv,
      @NonNull GlideImageViewCompat userHeaderView, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.rewardAmountTv = rewardAmountTv;
    this.rewardTimeTv = rewardTimeTv;
    this.userHeaderView = userHeaderView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelivererRewardUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelivererRewardUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, while the parent
    // still supplies layout params; attaching, if asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.deliverer_reward_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelivererRewardUserItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is reward_amount_tv, reward_time_tv, user_header_view, user_name_tv; a null
    // ends the block with id at that lookup, so reordering these steps changes which ID a layout
    // with several missing views reports.
    missingId: {
      id = R.id.reward_amount_tv;
      AppCompatTextView rewardAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTv == null) {
        break missingId;
      }

      id = R.id.reward_time_tv;
      AppCompatTextView rewardTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTimeTv == null) {
        break missingId;
      }

      id = R.id.user_header_view;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // user_header_view throws ClassCastException.
      GlideImageViewCompat userHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DelivererRewardUserItemLayoutBinding((ConstraintLayout) rootView, rewardAmountTv,
          rewardTimeTv, userHeaderView, userNameTv);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a reward points card inflated directly into a parent, which then serves as the binding's
 * root. bind looks up the llPoints row, the platform and restaurant point rows and their two text
 * views by id under that root. It keeps them in public final fields and throws on the first one
 * absent. There is no single-argument inflate, so a parent is required.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("CanBeFinal")
public final class ActivityEvaluateSuccessRewardPointsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llPlatformPoint;

  @NonNull
  public final LinearLayoutCompat llPoints;

  @NonNull
  public final LinearLayoutCompat llRestaurantPoint;

  @NonNull
  public final AppCompatTextView tvPlatformPoint;

  @NonNull
  public final AppCompatTextView tvRestaurantPoint;

  private ActivityEvaluateSuccessRewardPointsCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llPlatformPoint, @NonNull LinearLayoutCompat llPoints,
      @NonNull LinearLayoutCompat llRestaurantPoint, @NonNull AppCompatTextView tvPlatformPoint,
      @NonNull AppCompatTextView tvRestaurantPoint) {
    this.rootView = rootView;
    this.llPlatformPoint = llPlatformPoint;
    this.llPoints = llPoints;
    this.llRestaurantPoint = llRestaurantPoint;
    this.tvPlatformPoint = tvPlatformPoint;
    this.tvRestaurantPoint = tvRestaurantPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateSuccessRewardPointsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, even though the parameter is
    // annotated non-null, since both inflate and bind use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the card's views land in parent
    // and the returned value is not kept. bind then searches the parent.
    inflater.inflate(R.layout.activity_evaluate_success_reward_points_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityEvaluateSuccessRewardPointsCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ll_platform_point, ll_points, ll_restaurant_point,
    // tv_platform_point, tv_restaurant_point. Because id holds the last one tried, the exception
    // names the first missing view in that order even if later ones are missing too.
    missingId: {
      id = R.id.ll_platform_point;
      LinearLayoutCompat llPlatformPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformPoint == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayoutCompat llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_point;
      LinearLayoutCompat llRestaurantPoint = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantPoint == null) {
        break missingId;
      }

      id = R.id.tv_platform_point;
      AppCompatTextView tvPlatformPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformPoint == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_point;
      AppCompatTextView tvRestaurantPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantPoint == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so every field is non-null.
      return new ActivityEvaluateSuccessRewardPointsCardLayoutBinding(rootView, llPlatformPoint,
          llPoints, llRestaurantPoint, tvPlatformPoint, tvRestaurantPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

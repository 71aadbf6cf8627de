/*
 * Binds a meal item whose LinearLayout root holds an included meal layout and a LikeButton. bind
 * first finds the included layout's root by the meal_layout ID and binds it with
 * MealLayoutBinding.bind. That checks the nested binding's six views before the like button is
 * looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.like.LikeButton;
import com.talmetec.talmetec.R;

/** The views of layout/meal_item.xml that the code binds. */
public final class MealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, whose views are reached as mealLayout.nameTextView and so on. Its root is
   * the view with the meal_layout ID.
   */
  @NonNull
  public final MealLayoutBinding mealLayout;

  @NonNull
  public final LikeButton likeButton;

  private MealItemBinding(@NonNull LinearLayout rootView, @NonNull MealLayoutBinding mealLayout, @NonNull LikeButton likeButton) {
    this.rootView = rootView;
    this.mealLayout = mealLayout;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealItemBinding bind(@NonNull View rootView) {
    View mealLayoutView = ViewBindings.findChildViewById(rootView, R.id.meal_layout);
    if (mealLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_layout)));
    }
    // The nested bind throws if the included view lacks one of its own views, or throws
    // ClassCastException if it isn't a LinearLayout. Its lookups search only inside that view.
    MealLayoutBinding mealLayout = MealLayoutBinding.bind(mealLayoutView);
    LikeButton likeButton = ViewBindings.findChildViewById(rootView, R.id.like_button);
    if (likeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.like_button)));
    }
    return new MealItemBinding((LinearLayout) rootView, mealLayout, likeButton);
  }
}

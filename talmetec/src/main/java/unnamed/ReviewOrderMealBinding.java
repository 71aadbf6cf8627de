/*
 * Binds the review_order_meal layout, whose root must be a LinearLayout: a meal's image, two name
 * texts, a LikeButton, a rating bar and a comment field. Three inflate forms all end in bind: a
 * detached one, one with an explicit attach flag, and one that always attaches to the given
 * parent. bind checks the six ids in order and throws on the first one absent, so an instance
 * always has every view set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.like.LikeButton;
import com.talmetec.talmetec.R;

/** The views of layout/review_order_meal.xml that the code binds. */
public final class ReviewOrderMealBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind was given, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView mealName;

  @NonNull
  public final TextView mealChineseName;

  @NonNull
  public final LikeButton btnFavourite;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText addComment;

  /**
   * Private and reached only from bind, after all six lookups succeed; the fields are final, so
   * each binding stays tied to one view tree.
   */
  private ReviewOrderMealBinding(@NonNull LinearLayout rootView, @NonNull ImageView mealImage, @NonNull TextView mealName, @NonNull TextView mealChineseName, @NonNull LikeButton btnFavourite, @NonNull RatingBar ratingBar, @NonNull EditText addComment) {
    this.rootView = rootView;
    this.mealImage = mealImage;
    this.mealName = mealName;
    this.mealChineseName = mealChineseName;
    this.btnFavourite = btnFavourite;
    this.ratingBar = ratingBar;
    this.addComment = addComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached use: no parent, so the root's layout_* attributes produce no LayoutParams until
    // some caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewOrderMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; a non-null parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.review_order_meal, parent, false);
    // With the flag set, parent must not be null since addView is called on it, and the root goes
    // in as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The form for a view that holds the layout's views itself: they are added to the parent. */
  @NonNull
  public static ReviewOrderMealBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Same as the flag form with true, so the root is always added to parent, which must therefore
    // be non-null.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ReviewOrderMealBinding bind(@NonNull View rootView) {
    // findChildViewById looks below rootView; a null result means no such id is present there.
    ImageView mealImage = ViewBindings.findChildViewById(rootView, R.id.meal_image);
    if (mealImage == null) {
      // The message carries the package:type/entry name that getResourceName gives, and bind stops
      // at this first missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_image)));
    }
    TextView mealName = ViewBindings.findChildViewById(rootView, R.id.meal_name);
    if (mealName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_name)));
    }
    TextView mealChineseName = ViewBindings.findChildViewById(rootView, R.id.meal_chinese_name);
    if (mealChineseName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_chinese_name)));
    }
    // The LikeButton type is checked by the cast inside the generic lookup, so a view of another
    // class under btn_favourite throws ClassCastException rather than returning null.
    LikeButton btnFavourite = ViewBindings.findChildViewById(rootView, R.id.btn_favourite);
    if (btnFavourite == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_favourite)));
    }
    RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_bar)));
    }
    EditText addComment = ViewBindings.findChildViewById(rootView, R.id.add_comment);
    if (addComment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_comment)));
    }
    // Needs a LinearLayout root; a root of any other type throws ClassCastException at this cast.
    return new ReviewOrderMealBinding((LinearLayout) rootView, mealImage, mealName, mealChineseName, btnFavourite, ratingBar, addComment);
  }
}

/*
 * Binds a meal item: an image, a LinearLayout container, six texts (name, foreign name,
 * description, rating, price, limit) and a MealCounterView. inflate inflates the tree detached and
 * attaches it to parent only when asked. bind resolves the nine ids one by one in field order and
 * throws NullPointerException with the resource name of the first one absent, so a constructed
 * binding never holds a null. Each field is the live view from the tree, so changes made through
 * the binding appear on screen directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.MealCounterView;

/** The views of layout/item_featured_image_meal.xml that the code binds. */
public final class FeaturedMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This container is found by its own id, independently of the text views' lookups. A change in
   * nesting within the layout does not affect binding as long as every id stays below the root.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView foreignName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView limitText;

  /**
   * The app's own counter view. The binding neither sets its count nor listens to it.
   */
  @NonNull
  public final MealCounterView mealOptions;

  private FeaturedMealBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout infoContainer, @NonNull TextView nameText, @NonNull TextView foreignName, @NonNull TextView description, @NonNull TextView ratingText, @NonNull TextView priceText, @NonNull TextView limitText, @NonNull MealCounterView mealOptions) {
    this.rootView = rootView;
    this.image = image;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.foreignName = foreignName;
    this.description = description;
    this.ratingText = ratingText;
    this.priceText = priceText;
    this.limitText = limitText;
    this.mealOptions = mealOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent generate layout params for the root without adding it.
    // The add happens below only if requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_featured_image_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedMealBinding bind(@NonNull View rootView) {
    // Each lookup searches only the views below rootView. The root itself is never matched, and if
    // an id appears twice, the first view found in the traversal is returned.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
    }
    LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, R.id.info_container);
    if (infoContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_container)));
    }
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_text)));
    }
    TextView foreignName = ViewBindings.findChildViewById(rootView, R.id.foreign_name);
    if (foreignName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name)));
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
    TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.rating_text);
    if (ratingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_text)));
    }
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_text)));
    }
    TextView limitText = ViewBindings.findChildViewById(rootView, R.id.limit_text);
    if (limitText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.limit_text)));
    }
    // findChildViewById is generic, so the cast to MealCounterView happens at this assignment. A
    // view with this id of another type fails here with ClassCastException.
    MealCounterView mealOptions = ViewBindings.findChildViewById(rootView, R.id.meal_options);
    if (mealOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_options)));
    }
    // Ten arguments in constructor order. Adding a view to the binding means adding a field, a
    // constructor parameter and a lookup above, all together.
    return new FeaturedMealBinding((LinearLayout) rootView, image, infoContainer, nameText, foreignName, description, ratingText, priceText, limitText, mealOptions);
  }
}

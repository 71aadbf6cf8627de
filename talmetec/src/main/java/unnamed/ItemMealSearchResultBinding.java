/*
 * Binds a meal search result row: a ConstraintLayout root with an image and texts for name,
 * foreign name, restaurant name and price. The inflate overloads inflate item_meal_search_result
 * and pass its root to bind. bind finds the five children by id, throws a NullPointerException
 * naming the first absent one, and builds the binding through the private constructor. Callers
 * fill the views through the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_meal_search_result.xml that the code binds. */
public final class ItemMealSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, image_view, as the grocery_item row, but each binding looks it up only
   * within its own root.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView foreignNameView;

  @NonNull
  public final TextView restaurantNameView;

  @NonNull
  public final TextView priceView;

  /**
   * Private, so the only way in is bind, and every field is non-null once an instance exists.
   */
  private ItemMealSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameView, @NonNull TextView foreignNameView, @NonNull TextView restaurantNameView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.foreignNameView = foreignNameView;
    this.restaurantNameView = restaurantNameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meal_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealSearchResultBinding bind(@NonNull View rootView) {
    // Five lookups in fixed order. For example, a layout missing restaurant_name_view fails there
    // with its resource name, and price_view is never looked up.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
    }
    TextView nameView = ViewBindings.findChildViewById(rootView, R.id.name_view);
    if (nameView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_view)));
    }
    TextView foreignNameView = ViewBindings.findChildViewById(rootView, R.id.foreign_name_view);
    if (foreignNameView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name_view)));
    }
    TextView restaurantNameView = ViewBindings.findChildViewById(rootView, R.id.restaurant_name_view);
    if (restaurantNameView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restaurant_name_view)));
    }
    TextView priceView = ViewBindings.findChildViewById(rootView, R.id.price_view);
    if (priceView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_view)));
    }
    // Requires the root to be a ConstraintLayout, else ClassCastException.
    return new ItemMealSearchResultBinding((ConstraintLayout) rootView, imageView, nameView, foreignNameView, restaurantNameView, priceView);
  }
}

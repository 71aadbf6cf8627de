/*
 * Binds a meal row whose LinearLayout root holds a card with name, foreign name, description,
 * price, image, a MealCounterView and a divider. inflate creates the row, attaches it to a parent
 * if asked, and passes it to bind. bind looks up all eight child views, throws on the first one
 * missing, and only then builds the instance, so every public field is non-null for the binding's
 * life. The fields point at the views themselves, so changes made through them are changes to the
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.MealCounterView;

/** The views of layout/item_meal.xml that the code binds. */
public final class MealBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so it must be the layout's
   * root element and not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView foreignName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MealCounterView mealOptions;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  private MealBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout card, @NonNull TextView name, @NonNull TextView foreignName, @NonNull TextView description, @NonNull TextView price, @NonNull ImageView image, @NonNull MealCounterView mealOptions, @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
    this.foreignName = foreignName;
    this.description = description;
    this.price = price;
    this.image = image;
    this.mealOptions = mealOptions;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when there is no parent yet: there is nothing to take layout params from and
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches in the next step. A null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView in the order card, name, foreign_name, description,
    // price, image, meal_options, divider. bind fails at the first absent ID, so a layout missing
    // both price and image reports price.
    ConstraintLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
    }
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
    }
    TextView foreignName = ViewBindings.findChildViewById(rootView, R.id.foreign_name);
    if (foreignName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.foreign_name)));
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
    TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
    }
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
    }
    // The result is cast to MealCounterView by generic inference. A view with this ID of another
    // class throws ClassCastException here, not the null check below.
    MealCounterView mealOptions = ViewBindings.findChildViewById(rootView, R.id.meal_options);
    if (mealOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_options)));
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    // Reached only when all eight lookups succeed. The constructor is private, so this is the only
    // way an instance is made.
    return new MealBinding((LinearLayout) rootView, card, name, foreignName, description, price, image, mealOptions, divider);
  }
}

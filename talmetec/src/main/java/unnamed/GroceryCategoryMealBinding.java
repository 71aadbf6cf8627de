/*
 * Binds the eight child views of a ConstraintLayout-rooted item layout, most of them app-specific
 * view classes. Both inflate overloads inflate the resource, optionally add it to a parent and
 * pass the tree to bind. bind looks up each id in field order, stops with a NullPointerException
 * naming the first id not found, and then casts the root. The private constructor only stores the
 * references, so every field is non-null and final from then on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.CHOButton;
import com.talmetec.talmetec.view.CHOTextView;
import com.talmetec.talmetec.view.MealCounterView;
import com.talmetec.talmetec.view.promoV1.GroceryDiscountView;

/** The views of layout/grocery_category_meal.xml that the code binds. */
public final class GroceryCategoryMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class is enforced at its assignment in bind. If the view under an id is
   * of another class, bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView ivGrocery;

  @NonNull
  public final CHOTextView tvGroceryName;

  @NonNull
  public final CHOTextView tvGroceryForeignName;

  @NonNull
  public final CHOTextView tvMainPrice;

  /**
   * R.id.tv_original_price is also bound by FragmentVoucherDetailBinding. Each bind searches only
   * under the rootView it is given, so each binding finds the view in its own tree.
   */
  @NonNull
  public final CHOTextView tvOriginalPrice;

  @NonNull
  public final GroceryDiscountView viewDiscount;

  @NonNull
  public final MealCounterView mealCounter;

  @NonNull
  public final CHOButton btnRequest;

  private GroceryCategoryMealBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGrocery, @NonNull CHOTextView tvGroceryName, @NonNull CHOTextView tvGroceryForeignName, @NonNull CHOTextView tvMainPrice, @NonNull CHOTextView tvOriginalPrice, @NonNull GroceryDiscountView viewDiscount, @NonNull MealCounterView mealCounter, @NonNull CHOButton btnRequest) {
    this.rootView = rootView;
    this.ivGrocery = ivGrocery;
    this.tvGroceryName = tvGroceryName;
    this.tvGroceryForeignName = tvGroceryForeignName;
    this.tvMainPrice = tvMainPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.viewDiscount = viewDiscount;
    this.mealCounter = mealCounter;
    this.btnRequest = btnRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCategoryMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryCategoryMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as this layout's ConstraintLayout. Passing a parent
    // with attachToParent false still gives the root the parent's LayoutParams without adding it.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grocery_category_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCategoryMealBinding bind(@NonNull View rootView) {
    // Lookup order is iv_grocery, tv_grocery_name, tv_grocery_foreign_name, tv_main_price,
    // tv_original_price, view_discount, meal_counter, btn_request. A tree missing tv_main_price
    // and btn_request reports only tv_main_price.
    AppCompatImageView ivGrocery = ViewBindings.findChildViewById(rootView, R.id.iv_grocery);
    if (ivGrocery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_grocery)));
    }
    CHOTextView tvGroceryName = ViewBindings.findChildViewById(rootView, R.id.tv_grocery_name);
    if (tvGroceryName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_grocery_name)));
    }
    CHOTextView tvGroceryForeignName = ViewBindings.findChildViewById(rootView, R.id.tv_grocery_foreign_name);
    if (tvGroceryForeignName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_grocery_foreign_name)));
    }
    CHOTextView tvMainPrice = ViewBindings.findChildViewById(rootView, R.id.tv_main_price);
    if (tvMainPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_main_price)));
    }
    CHOTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
    if (tvOriginalPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_original_price)));
    }
    GroceryDiscountView viewDiscount = ViewBindings.findChildViewById(rootView, R.id.view_discount);
    if (viewDiscount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_discount)));
    }
    MealCounterView mealCounter = ViewBindings.findChildViewById(rootView, R.id.meal_counter);
    if (mealCounter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_counter)));
    }
    CHOButton btnRequest = ViewBindings.findChildViewById(rootView, R.id.btn_request);
    if (btnRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_request)));
    }
    // The ConstraintLayout cast comes last, after all eight ids have been found.
    return new GroceryCategoryMealBinding((ConstraintLayout) rootView, ivGrocery, tvGroceryName, tvGroceryForeignName, tvMainPrice, tvOriginalPrice, viewDiscount, mealCounter, btnRequest);
  }
}

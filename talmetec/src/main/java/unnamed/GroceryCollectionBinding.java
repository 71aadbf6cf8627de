/*
 * Binds an image and a RecyclerView under a LinearLayout root. The inflate overloads produce the
 * tree and pass it to bind, which looks up collection_image and then meal_list. It throws a
 * NullPointerException with the full resource name of the first id not found, and casts the root
 * last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_collection.xml that the code binds. */
public final class GroceryCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectionImage;

  /**
   * The RecyclerView is stored as the layout left it, and this binding attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView mealList;

  private GroceryCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectionImage, @NonNull RecyclerView mealList) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.mealList = mealList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated LinearLayout. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grocery_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCollectionBinding bind(@NonNull View rootView) {
    ImageView collectionImage = ViewBindings.findChildViewById(rootView, R.id.collection_image);
    if (collectionImage == null) {
      // The message carries the full resource name, in the form package:id/collection_image, so
      // the missing id can be matched to the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.collection_image)));
    }
    RecyclerView mealList = ViewBindings.findChildViewById(rootView, R.id.meal_list);
    if (mealList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.meal_list)));
    }
    return new GroceryCollectionBinding((LinearLayout) rootView, collectionImage, mealList);
  }
}

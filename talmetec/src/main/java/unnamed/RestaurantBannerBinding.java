/*
 * Binds a banner layout's outer LinearLayout, an inner LinearLayout, a note view and a container
 * for discount views. Both inflate overloads end in bind, which finds the three children below the
 * root in field order, throws at the first one absent and casts the root. The binding only stores
 * these references and keeps nothing else.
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
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.fragment.meal.RestaurantSpecialNoteView;

/** The views of layout/item_restaurant_banner.xml that the code binds. */
public final class RestaurantBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, since findChildViewById skips rootView itself, so bannerRoot is a
   * different view from rootView even though both are LinearLayouts; getRoot returns the outer
   * one.
   */
  @NonNull
  public final LinearLayout bannerRoot;

  @NonNull
  public final RestaurantSpecialNoteView specialNote;

  /**
   * Only the container is bound; views added to it later are not reachable through this binding
   * and have to be held by the caller.
   */
  @NonNull
  public final LinearLayout discountContainer;

  private RestaurantBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerRoot, @NonNull RestaurantSpecialNoteView specialNote, @NonNull LinearLayout discountContainer) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.specialNote = specialNote;
    this.discountContainer = discountContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_restaurant_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantBannerBinding bind(@NonNull View rootView) {
    LinearLayout bannerRoot = ViewBindings.findChildViewById(rootView, R.id.banner_root);
    if (bannerRoot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_root)));
    }
    RestaurantSpecialNoteView specialNote = ViewBindings.findChildViewById(rootView, R.id.special_note);
    if (specialNote == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.special_note)));
    }
    LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, R.id.discount_container);
    if (discountContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.discount_container)));
    }
    return new RestaurantBannerBinding((LinearLayout) rootView, bannerRoot, specialNote, discountContainer);
  }
}

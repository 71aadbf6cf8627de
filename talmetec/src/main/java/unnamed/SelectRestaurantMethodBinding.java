/*
 * Holds the views of the select_restaurant_method layout: a LinearLayout root with a title
 * TextView, one RecyclerView and five LinearLayout rows. The inflate overloads build the layout
 * and pass the new root to bind; callers that already hold an inflated view call bind directly.
 * bind looks up each child by id and throws on the first one that is absent, so it only constructs
 * the binding once all eight references are known. getRoot hands back the root for the caller to
 * place or attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/select_restaurant_method.xml that the code binds. */
public final class SelectRestaurantMethodBinding implements ViewBinding {
  /**
   * Kept with the LinearLayout type because bind casts the view it receives to that class before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titie;

  @NonNull
  public final RecyclerView recyclerResturant;

  @NonNull
  public final LinearLayout wxMethodView;

  @NonNull
  public final LinearLayout momentsView;

  @NonNull
  public final LinearLayout facebookView;

  @NonNull
  public final LinearLayout copyLinkView;

  @NonNull
  public final LinearLayout sharingLinkView;

  /**
   * Private, so instances come only from bind, after every lookup in it has produced a view.
   */
  private SelectRestaurantMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView titie, @NonNull RecyclerView recyclerResturant, @NonNull LinearLayout wxMethodView, @NonNull LinearLayout momentsView, @NonNull LinearLayout facebookView, @NonNull LinearLayout copyLinkView, @NonNull LinearLayout sharingLinkView) {
    this.rootView = rootView;
    this.titie = titie;
    this.recyclerResturant = recyclerResturant;
    this.wxMethodView = wxMethodView;
    this.momentsView = momentsView;
    this.facebookView = facebookView;
    this.copyLinkView = copyLinkView;
    this.sharingLinkView = sharingLinkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRestaurantMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRestaurantMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachToParent is false here and
    // the add happens below. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.select_restaurant_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRestaurantMethodBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id; the exception message ends with
    // the package-qualified resource name from getResourceName, so the failing id can be read
    // straight from the crash.
    TextView titie = ViewBindings.findChildViewById(rootView, R.id.titie);
    if (titie == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titie)));
    }
    RecyclerView recyclerResturant = ViewBindings.findChildViewById(rootView, R.id.recycler_resturant);
    if (recyclerResturant == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_resturant)));
    }
    LinearLayout wxMethodView = ViewBindings.findChildViewById(rootView, R.id.wx_method_view);
    if (wxMethodView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.wx_method_view)));
    }
    LinearLayout momentsView = ViewBindings.findChildViewById(rootView, R.id.moments_view);
    if (momentsView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.moments_view)));
    }
    LinearLayout facebookView = ViewBindings.findChildViewById(rootView, R.id.facebook_view);
    if (facebookView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.facebook_view)));
    }
    LinearLayout copyLinkView = ViewBindings.findChildViewById(rootView, R.id.copy_link_view);
    if (copyLinkView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.copy_link_view)));
    }
    LinearLayout sharingLinkView = ViewBindings.findChildViewById(rootView, R.id.sharing_link_view);
    if (sharingLinkView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sharing_link_view)));
    }
    // The cast throws ClassCastException when rootView is not a LinearLayout, for instance when
    // bind is given the root of a different layout.
    return new SelectRestaurantMethodBinding((LinearLayout) rootView, titie, recyclerResturant, wxMethodView, momentsView, facebookView, copyLinkView, sharingLinkView);
  }
}

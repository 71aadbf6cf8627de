/*
 * Binds the ft_contact_popup_menu layout, an item row with an icon and a menu name. The root
 * LinearLayout also serves as the popupMenuItem field, so bind searches only two ids. inflate
 * inflates the layout detached, optionally adds it to a parent, then calls bind.
 */
package ca.jalvabex.android.im.databinding;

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

import ca.jalvabex.android.im.R;

@SuppressWarnings({"NonConstantResourceId", "UnnecessaryLocalVariable"})
public final class FtContactPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  // Same object as the private rootView, which gives callers a public handle on the whole row.
  @NonNull
  public final LinearLayout popupMenuItem;

  @NonNull
  public final TextView tvMenuName;

  private FtContactPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout popupMenuItem, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.popupMenuItem = popupMenuItem;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtContactPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtContactPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ft_contact_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtContactPopupMenuBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root is the row itself, so no lookup is made and this step cannot fail. id still holds
      // R.id.ivMenu until the next assignment.
      LinearLayout popupMenuItem = (LinearLayout) rootView;

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new FtContactPopupMenuBinding((LinearLayout) rootView, ivMenu, popupMenuItem,
          tvMenuName);
    }
    // Only ivMenu or tvMenuName can lead here, since they are the only ids searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

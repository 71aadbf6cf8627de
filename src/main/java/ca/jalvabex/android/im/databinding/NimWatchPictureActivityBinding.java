/*
 * Gives typed access to the six views of the nim_watch_picture_activity layout, whose root is a
 * RelativeLayout. The views are a menu text view, the app bar, two image views, the toolbar and
 * the app's own CustomViewPager. Both inflate overloads inflate the layout without attaching it,
 * attach it only when asked, then call bind. bind finds each child by ID and either builds the
 * immutable binding or throws on the first absent one. Callers keep the returned object and read
 * its public fields instead of searching the tree again.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.view.CustomViewPager;

import com.google.android.material.appbar.AppBarLayout;

public final class NimWatchPictureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarMenu;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView simpleImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view at this ID must be a CustomViewPager or a subclass of it; a plain pager there makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPagerImage;

  private NimWatchPictureActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarMenu, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivDownload, @NonNull ImageView simpleImageView, @NonNull Toolbar toolbar,
      @NonNull CustomViewPager viewPagerImage) {
    this.rootView = rootView;
    this.actionbarMenu = actionbarMenu;
    this.appBarLayout = appBarLayout;
    this.ivDownload = ivDownload;
    this.simpleImageView = simpleImageView;
    this.toolbar = toolbar;
    this.viewPagerImage = viewPagerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must
    // not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.nim_watch_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchPictureActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The lookups run in field order, from actionbar_menu to view_pager_image. When several views
    // are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.actionbar_menu;
      TextView actionbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenu == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.simple_image_view;
      ImageView simpleImageView = ViewBindings.findChildViewById(rootView, id);
      if (simpleImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_image;
      CustomViewPager viewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImage == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A different root type throws ClassCastException
      // rather than the missing-view error.
      return new NimWatchPictureActivityBinding((RelativeLayout) rootView, actionbarMenu,
          appBarLayout, ivDownload, simpleImageView, toolbar, viewPagerImage);
    }
    // Example: if ivDownload is absent, actionbar_menu and app_bar_layout were already found, so
    // id still holds R.id.ivDownload. getResourceName turns it into a name of the form
    // package:id/ivDownload, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image preview screen: a RelativeLayout root with a bottom bar, a confirm text button,
 * an "origin" check box, a RecyclerView list, an included top bar and a pager. inflate builds the
 * tree and hands it to bind. bind resolves each child by ID in a fixed order, delegates the
 * included top bar to its own binding class, and returns an object whose final fields hold all of
 * them. A missing view stops the lookups and raises a NullPointerException naming its ID.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.view.SuperCheckBox;
import ca.jalvabex.android.im.common.media.imagepicker.view.ViewPagerFixed;

public final class NimActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final SuperCheckBox cbOrigin;

  @NonNull
  public final RecyclerView chooseList;

  /**
   * The root view itself, cast in bind, so content and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * A nested binding for the included top bar; its inner views are fields of that binding, not of
   * this one.
   */
  @NonNull
  public final NimIncludeTopBarSelectBinding topBar;

  /**
   * The pager is typed as the app's ViewPagerFixed, so the layout must declare that class under
   * this ID or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed viewpager;

  private NimActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull TextView btnOk, @NonNull SuperCheckBox cbOrigin,
      @NonNull RecyclerView chooseList, @NonNull RelativeLayout content,
      @NonNull NimIncludeTopBarSelectBinding topBar, @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnOk = btnOk;
    this.cbOrigin = cbOrigin;
    this.chooseList = chooseList;
    this.content = content;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. A true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.nim_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_origin;
      SuperCheckBox cbOrigin = ViewBindings.findChildViewById(rootView, id);
      if (cbOrigin == null) {
        break missingId;
      }

      id = R.id.choose_list;
      RecyclerView chooseList = ViewBindings.findChildViewById(rootView, id);
      if (chooseList == null) {
        break missingId;
      }

      // Obtained by casting the root with no ID lookup, so it can never be reported as missing.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.top_bar;
      // Fetched as a plain View because the included layout's root type is handled by the nested
      // binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates directly and skips the missing-ID message
      // below.
      NimIncludeTopBarSelectBinding binding_topBar = NimIncludeTopBarSelectBinding.bind(topBar);

      // Looked up after the top bar, so if the top bar is missing or its nested bind throws, the
      // pager is never checked.
      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast twice, once for content and once for the root field; both casts require a
      // RelativeLayout.
      return new NimActivityImagePreviewBinding((RelativeLayout) rootView, bottomBar, btnOk,
          cbOrigin, chooseList, content, binding_topBar, viewpager);
    }
    // id names the view whose lookup failed, for example viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

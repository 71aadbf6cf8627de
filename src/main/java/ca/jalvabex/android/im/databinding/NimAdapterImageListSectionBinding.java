package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_adapter_image_list_section.xml}.
 *
 * @see NimAdapterImageListSectionBinding#getRoot()
 * @see NimAdapterImageListSectionBinding#inflate(android.view.LayoutInflater)
 * @see NimAdapterImageListSectionBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimAdapterImageListSectionBinding#bind(android.view.View)
 */
public final class NimAdapterImageListSectionBinding implements ViewBinding {
  /**
   * Root of the inflated section header layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chooseAll;

  @NonNull
  public final TextView sectionTitle;

  private NimAdapterImageListSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chooseAll, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.chooseAll = chooseAll;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimAdapterImageListSectionBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimAdapterImageListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimAdapterImageListSectionBinding} in the specified {@code root} view group.
   *
   * <p>If {@code attachToRoot} is true, the returned view will also be an inflated
   * subview that will be attached to the {@code root} view group. However, the returned
   * binding's root view will still be the outer view of the layout in XML, and not the
   * inflated subview.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @param root The view group into which to inflate the layout (optional).
   * @param attachToRoot true to attach the subview that contains the layout to the
   *                     {@code root} view group, false to return only the layout's
   *                     outer view, which will be detached.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimAdapterImageListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached first so bind receives the layout root itself; attaching is done
    // separately below.
    View view = inflater.inflate(R.layout.nim_adapter_image_list_section, root, false);
    // Calling with attachToRoot true and a null root fails on addView.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated layout to this binding.
   *
   * <p>The given {@code rootView} must be the inflated root {@link View} of the binding.
   *
   * @param rootView A root {@link View} of the binding to bind the layout to.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimAdapterImageListSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing child; later ids are not checked.
    missingId: {
      id = R.id.choose_all;
      CheckBox chooseAll = ViewBindings.findChildViewById(rootView, id);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the view passed to bind is not a RelativeLayout.
      return new NimAdapterImageListSectionBinding((RelativeLayout) rootView, chooseAll,
          sectionTitle);
    }
    // The name comes from the last id assigned, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

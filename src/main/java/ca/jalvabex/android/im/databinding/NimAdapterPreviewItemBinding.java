package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.view.GLBusyIndicatorView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * ViewBinding for {@code nim_adapter_preview_item.xml}.
 *
 * @see NimAdapterPreviewItemBinding#getRoot()
 * @see NimAdapterPreviewItemBinding#inflate(android.view.LayoutInflater)
 * @see NimAdapterPreviewItemBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimAdapterPreviewItemBinding#bind(android.view.View)
 */
public final class NimAdapterPreviewItemBinding implements ViewBinding {
  /**
   * Root is a FrameLayout, so the loading indicator and preview are stacked in it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLBusyIndicatorView pbLoading;

  @NonNull
  public final PhotoView pvPreview;

  private NimAdapterPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull GLBusyIndicatorView pbLoading, @NonNull PhotoView pvPreview) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.pvPreview = pvPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimAdapterPreviewItemBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimAdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimAdapterPreviewItemBinding} in the specified {@code root} view group.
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
  public static NimAdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    View view = inflater.inflate(R.layout.nim_adapter_preview_item, root, false);
    // Requires a non-null root when attaching, otherwise addView throws.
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
  public static NimAdapterPreviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The id variable tracks the current lookup so the error below can name it.
    missingId: {
      id = R.id.pb_loading;
      GLBusyIndicatorView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pv_preview;
      PhotoView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      // Cast throws ClassCastException if bind is given a view other than a FrameLayout.
      return new NimAdapterPreviewItemBinding((FrameLayout) rootView, pbLoading, pvPreview);
    }
    // Resolves the failed id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

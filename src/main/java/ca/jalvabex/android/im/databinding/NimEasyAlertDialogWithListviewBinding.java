package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_easy_alert_dialog_with_listview.xml}.
 *
 * @see NimEasyAlertDialogWithListviewBinding#getRoot()
 * @see NimEasyAlertDialogWithListviewBinding#inflate(android.view.LayoutInflater)
 * @see NimEasyAlertDialogWithListviewBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimEasyAlertDialogWithListviewBinding#bind(android.view.View)
 */
public final class NimEasyAlertDialogWithListviewBinding implements ViewBinding {
  /**
   * Root of the list dialog layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout easyAlertDialogLayout;

  @NonNull
  public final ListView easyDialogListView;

  @NonNull
  public final NimEasyAlertDialogTitleBinding easyDialogTitleView;

  private NimEasyAlertDialogWithListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easyAlertDialogLayout, @NonNull ListView easyDialogListView,
      @NonNull NimEasyAlertDialogTitleBinding easyDialogTitleView) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.easyDialogListView = easyDialogListView;
    this.easyDialogTitleView = easyDialogTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimEasyAlertDialogWithListviewBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimEasyAlertDialogWithListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimEasyAlertDialogWithListviewBinding} in the specified {@code root} view group.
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
  public static NimEasyAlertDialogWithListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflate detached so bind gets the LinearLayout root.
    View view = inflater.inflate(R.layout.nim_easy_alert_dialog_with_listview, root, false);
    // A null root with attachToRoot true throws on addView.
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
  public static NimEasyAlertDialogWithListviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // A non-LinearLayout root throws ClassCastException here, before any child lookup.
      LinearLayout easyAlertDialogLayout = (LinearLayout) rootView;

      id = R.id.easy_dialog_list_view;
      ListView easyDialogListView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogListView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_view;
      View easyDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleView == null) {
        break missingId;
      }
      // The title view is bound through its own class, which throws if its children are missing.
      NimEasyAlertDialogTitleBinding binding_easyDialogTitleView = NimEasyAlertDialogTitleBinding.bind(easyDialogTitleView);

      return new NimEasyAlertDialogWithListviewBinding((LinearLayout) rootView,
          easyAlertDialogLayout, easyDialogListView, binding_easyDialogTitleView);
    }
    // id names whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

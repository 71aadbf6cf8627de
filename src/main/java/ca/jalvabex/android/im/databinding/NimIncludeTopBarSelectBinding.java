/*
 * Wraps the select top bar's root LinearLayout for callers that inflate or bind the included
 * layout. inflate creates the tree and passes it to bind, which checks the root and casts it;
 * getRoot is the only view it exposes.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.im.R;

/**
 * Binding of the included top bar (nim_include_top_bar_select); no view of it is bound by id, only its root.
 */
public final class NimIncludeTopBarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NimIncludeTopBarSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimIncludeTopBarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimIncludeTopBarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout's
    // root. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.nim_include_top_bar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimIncludeTopBarSelectBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check makes the failure a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root type other than LinearLayout throws ClassCastException at this cast.
    return new NimIncludeTopBarSelectBinding((LinearLayout) rootView);
  }
}

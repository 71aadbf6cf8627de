/*
 * Maps the missing-items selection layout: a LinearLayout root with a RecyclerView and a continue
 * button. inflate creates the tree and defers to bind, which finds rv_missing_items first and
 * btn_continue second, throwing at the first missing id. Only after both are found does the
 * private constructor run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_missing_items_selection.xml that the code binds. */
public final class FragmentMissingItemsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMissingItems;

  @NonNull
  public final Button btnContinue;

  private FragmentMissingItemsSelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMissingItems, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.rvMissingItems = rvMissingItems;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingItemsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingItemsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_missing_items_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingItemsSelectionBinding bind(@NonNull View rootView) {
    RecyclerView rvMissingItems = ViewBindings.findChildViewById(rootView, R.id.rv_missing_items);
    if (rvMissingItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_missing_items)));
    }
    // If both ids are absent, this check is never reached; the exception from the list lookup is
    // thrown instead.
    Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    if (btnContinue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_continue)));
    }
    // rootView becomes getRoot() unchanged; a root that is not a LinearLayout throws
    // ClassCastException.
    return new FragmentMissingItemsSelectionBinding((LinearLayout) rootView, rvMissingItems, btnContinue);
  }
}

/*
 * Inflates or wraps the self-service entry layout and binds its single RecyclerView beneath a
 * LinearLayout root. Both inflate overloads pass through bind, so a binding is returned only when
 * the list exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_self_service_entry.xml that the code binds. */
public final class FragmentSelfServiceEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; bind is the only caller.
   */
  private FragmentSelfServiceEntryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfServiceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfServiceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_self_service_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfServiceEntryBinding bind(@NonNull View rootView) {
    // Searched below the root; a missing list throws NullPointerException naming the recycler id.
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler)));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentSelfServiceEntryBinding((LinearLayout) rootView, recycler);
  }
}

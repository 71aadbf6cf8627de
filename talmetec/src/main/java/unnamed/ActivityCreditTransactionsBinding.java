/*
 * Binds the credit-transactions screen: the back and chat image buttons and the credit history
 * RecyclerView, all under a LinearLayout root. inflate builds the layout and hands it to bind.
 * bind looks each view up among the root's descendants by id in a fixed order and throws at the
 * first one missing, so every field of a returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_credit_transactions.xml that the code binds. */
public final class ActivityCreditTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final RecyclerView rvCreditHistory;

  private ActivityCreditTransactionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnChat, @NonNull RecyclerView rvCreditHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChat = btnChat;
    this.rvCreditHistory = rvCreditHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root keeps layout parameters built for the parent
    // while attaching stays with this method. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_credit_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditTransactionsBinding bind(@NonNull View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
    }
    ImageView btnChat = ViewBindings.findChildViewById(rootView, R.id.btn_chat);
    if (btnChat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_chat)));
    }
    RecyclerView rvCreditHistory = ViewBindings.findChildViewById(rootView, R.id.rv_credit_history);
    if (rvCreditHistory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_credit_history)));
    }
    // Casting the given view to LinearLayout throws ClassCastException when bind is handed a view
    // of another type.
    return new ActivityCreditTransactionsBinding((LinearLayout) rootView, btnBack, btnChat, rvCreditHistory);
  }
}

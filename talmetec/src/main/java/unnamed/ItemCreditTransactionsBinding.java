/*
 * Binds a LinearLayout row of item_credit_transactions that holds info, time and reward texts.
 * inflate inflates the layout and calls bind, which finds the three texts by id, throws on the
 * first missing one and stores them. Filling in the text is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_credit_transactions.xml that the code binds. */
public final class ItemCreditTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtReward;

  private ItemCreditTransactionsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtInfo, @NonNull TextView txtTime, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
    this.txtTime = txtTime;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.item_credit_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditTransactionsBinding bind(@NonNull View rootView) {
    // Checked in the order txt_info, txt_time, txt_reward; the exception message names the first
    // id not found.
    TextView txtInfo = ViewBindings.findChildViewById(rootView, R.id.txt_info);
    if (txtInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_info)));
    }
    TextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txt_time);
    if (txtTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_time)));
    }
    TextView txtReward = ViewBindings.findChildViewById(rootView, R.id.txt_reward);
    if (txtReward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_reward)));
    }
    // Needs a LinearLayout root, else the cast throws.
    return new ItemCreditTransactionsBinding((LinearLayout) rootView, txtInfo, txtTime, txtReward);
  }
}

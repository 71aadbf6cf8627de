/*
 * Binds the reward_select_receiver layout, whose root must be a LinearLayout: a rewards view, a
 * phone input with its validation row, a contact list and a send button. inflate builds the tree
 * and may attach it, and bind resolves all seven children through one generic helper that throws
 * on the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.checkout.RewardEarningsView;

/** The views of layout/reward_select_receiver.xml that the code binds. */
public final class RewardSelectReceiverBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RewardEarningsView rewardsView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout phoneValidationLayout;

  @NonNull
  public final ImageView phoneValidationIcon;

  @NonNull
  public final TextView phoneValidationText;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final Button sendButton;

  /**
   * Private; only bind builds instances, after all seven lookups succeed.
   */
  private RewardSelectReceiverBinding(@NonNull LinearLayout rootView, @NonNull RewardEarningsView rewardsView, @NonNull EditText phoneInput, @NonNull LinearLayout phoneValidationLayout, @NonNull ImageView phoneValidationIcon, @NonNull TextView phoneValidationText, @NonNull RecyclerView contactList, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.rewardsView = rewardsView;
    this.phoneInput = phoneInput;
    this.phoneValidationLayout = phoneValidationLayout;
    this.phoneValidationIcon = phoneValidationIcon;
    this.phoneValidationText = phoneValidationText;
    this.contactList = contactList;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardSelectReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; a non-null parent only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.reward_select_receiver, parent, false);
    // When attaching, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardSelectReceiverBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so ids are checked in the order written and the first
    // absent one is the one reported. Each call's T is inferred from the matching constructor
    // parameter.
    return new RewardSelectReceiverBinding((LinearLayout) rootView, required(rootView, R.id.rewards_view), required(rootView, R.id.phone_input),
        required(rootView, R.id.phone_validation_layout), required(rootView, R.id.phone_validation_icon),
        required(rootView, R.id.phone_validation_text), required(rootView, R.id.contact_list), required(rootView, R.id.send_button));
  }

  /**
   * Generic lookup used for every child: T is taken from the call site, so a view of the wrong
   * class surfaces as ClassCastException there rather than here.
   */
  private static <T extends View> T required(View rootView, int id) {
    // Searches the views under rootView; null means no such id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName makes the message name the id in package:type/entry form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

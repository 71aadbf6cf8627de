/*
 * Binds the reward_gift layout, whose root must be a LinearLayout, to a gift image, a description
 * text, a gift list and a send button. inflate creates the tree, optionally attaches it, then
 * calls bind, which finds the four views by id in order and throws at the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/reward_gift.xml that the code binds. */
public final class RewardGiftBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final Button sendButton;

  /**
   * Reached only through bind once all four views exist, so none of the final fields is null.
   */
  private RewardGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage, @NonNull TextView descriptionText, @NonNull RecyclerView giftList, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.descriptionText = descriptionText;
    this.giftList = giftList;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_* attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; a parent, if any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.reward_gift, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardGiftBinding bind(@NonNull View rootView) {
    // A null result means no view below rootView has gift_image.
    ImageView giftImage = ViewBindings.findChildViewById(rootView, R.id.gift_image);
    if (giftImage == null) {
      // The message names the id in package:type/entry form, and the remaining ids are not
      // checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gift_image)));
    }
    TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_text)));
    }
    RecyclerView giftList = ViewBindings.findChildViewById(rootView, R.id.gift_list);
    if (giftList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gift_list)));
    }
    Button sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
    if (sendButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.send_button)));
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new RewardGiftBinding((LinearLayout) rootView, giftImage, descriptionText, giftList, sendButton);
  }
}

/*
 * Holds the views of the deliverer gift-money card. inflate adds the layout into a given parent,
 * and bind then finds eleven children under that parent: text views, a money list, and reward and
 * user containers. Each one is kept in a final public field. Two text-view classes share the
 * simple name AppCompatTextView, and each lookup assigns its result to the class declared for that
 * field. A missing child stops bind with an exception naming the first absent ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

public final class OrderDelivererGiftMoneyCardLayoutBinding implements ViewBinding {
  /**
   * The parent supplied to inflate or bind serves as the root, so getRoot returns the caller's
   * container.
   */
  @NonNull
  private final View rootView;

  /**
   * Only this field uses the imported androidx AppCompatTextView. The other text fields write out
   * their package because the import already claims the simple name.
   */
  @NonNull
  public final AppCompatTextView confirmView;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardLabel;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardSubLabel;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyText;

  @NonNull
  public final AdapterLinearlayout moneyListView;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView promptTextView;

  @NonNull
  public final ConstraintLayout rewardCompleteLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView rewardUserCountDesc;

  @NonNull
  public final LinearLayout rewardUserLayout;

  @NonNull
  public final LinearLayout userListLayout;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private OrderDelivererGiftMoneyCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView confirmView,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardLabel,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardSubLabel,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyText,
      @NonNull AdapterLinearlayout moneyListView,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView promptTextView,
      @NonNull ConstraintLayout rewardCompleteLayout, @NonNull LinearLayout rewardLayout,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView rewardUserCountDesc,
      @NonNull LinearLayout rewardUserLayout, @NonNull LinearLayout userListLayout) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.giftMoneyCardLabel = giftMoneyCardLabel;
    this.giftMoneyCardSubLabel = giftMoneyCardSubLabel;
    this.giftMoneyText = giftMoneyText;
    this.moneyListView = moneyListView;
    this.promptTextView = promptTextView;
    this.rewardCompleteLayout = rewardCompleteLayout;
    this.rewardLayout = rewardLayout;
    this.rewardUserCountDesc = rewardUserCountDesc;
    this.rewardUserLayout = rewardUserLayout;
    this.userListLayout = userListLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererGiftMoneyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time, so this explicit check fails fast with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated card to parent, so the card's views become findable from
    // parent in bind.
    inflater.inflate(R.layout.order_deliverer_gift_money_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDelivererGiftMoneyCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its null test, so breaking out leaves id set to the view
    // that was missing. If both gift_money_text and reward_layout were absent, only
    // gift_money_text would be reported, because it is checked first.
    missingId: {
      id = R.id.confirm_view;
      AppCompatTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.gift_money_card_label;
      // The lookup's result is assigned to the fully qualified widget class. A view of a different
      // class under this ID throws at the cast instead of reaching the null check.
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (giftMoneyCardLabel == null) {
        break missingId;
      }

      id = R.id.gift_money_card_sub_label;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyCardSubLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (giftMoneyCardSubLabel == null) {
        break missingId;
      }

      id = R.id.gift_money_text;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView giftMoneyText =
          ViewBindings.findChildViewById(rootView, id);
      if (giftMoneyText == null) {
        break missingId;
      }

      id = R.id.money_list_view;
      // The result is assigned to AdapterLinearlayout, so the view under money_list_view must be
      // of that class or the cast fails.
      AdapterLinearlayout moneyListView = ViewBindings.findChildViewById(rootView, id);
      if (moneyListView == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView promptTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.reward_complete_layout;
      ConstraintLayout rewardCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCompleteLayout == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.reward_user_count_desc;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView rewardUserCountDesc =
          ViewBindings.findChildViewById(rootView, id);
      if (rewardUserCountDesc == null) {
        break missingId;
      }

      id = R.id.reward_user_layout;
      LinearLayout rewardUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardUserLayout == null) {
        break missingId;
      }

      id = R.id.user_list_layout;
      LinearLayout userListLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so the binding never holds a null view.
      return new OrderDelivererGiftMoneyCardLayoutBinding(rootView, confirmView, giftMoneyCardLabel,
          giftMoneyCardSubLabel, giftMoneyText, moneyListView, promptTextView,
          rewardCompleteLayout, rewardLayout, rewardUserCountDesc, rewardUserLayout, userListLayout);
    }
    // The resource name replaces the integer ID in the message, so the exception shows which child
    // the inflated layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

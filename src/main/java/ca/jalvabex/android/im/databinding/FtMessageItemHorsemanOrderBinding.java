/*
 * Holds typed references to the root and eleven required children of the
 * ft_message_item_horseman_order layout. The root is a LinearLayout exposed twice: as the private
 * root returned by getRoot and as the public llContainer field. The inflate overloads build the
 * layout and call bind. bind takes llContainer from the root by a cast, then looks up the
 * remaining children by id in a fixed order, and constructs the binding only when every lookup
 * succeeds.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemHorsemanOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, because findChildViewById
   * searches only the root's children and would never return the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The two RecyclerView fields are only located here; no adapter or layout manager is set on them
   * in this class, so callers must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rcBackup;

  @NonNull
  public final RecyclerView rcShopFood;

  @NonNull
  public final RelativeLayout rlBackupContainer;

  @NonNull
  public final TextView tvBackupLabel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdLabel;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderShopFoodLabel;

  @NonNull
  public final TextView tvOrderShopLabel;

  @NonNull
  public final TextView tvOrderShopName;

  /**
   * Private, and only bind calls it; every argument is non-null because bind leaves early on the
   * first missing view.
   */
  private FtMessageItemHorsemanOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rcBackup,
      @NonNull RecyclerView rcShopFood, @NonNull RelativeLayout rlBackupContainer,
      @NonNull TextView tvBackupLabel, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderIdLabel, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderShopFoodLabel,
      @NonNull TextView tvOrderShopLabel, @NonNull TextView tvOrderShopName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rcBackup = rcBackup;
    this.rcShopFood = rcShopFood;
    this.rlBackupContainer = rlBackupContainer;
    this.tvBackupLabel = tvBackupLabel;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdLabel = tvOrderIdLabel;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderShopFoodLabel = tvOrderShopFoodLabel;
    this.tvOrderShopLabel = tvOrderShopLabel;
    this.tvOrderShopName = tvOrderShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemHorsemanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemHorsemanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the returned view the root itself,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.ft_message_item_horseman_order, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageItemHorsemanOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Identity as well as cast: llContainer and the root field end up as the same object.
      LinearLayout llContainer = (LinearLayout) rootView;
      // From here ids are checked in order; e.g. if tvOrderId alone is missing, rcBackup through
      // tvBackupLabel succeed, id holds R.id.tvOrderId, and the exception names it while the six
      // later ids are never looked up.
      id = R.id.rcBackup;
      // A view with this id but another class fails at this assignment with ClassCastException,
      // not with the missing-view exception.
      RecyclerView rcBackup = ViewBindings.findChildViewById(rootView, id);
      if (rcBackup == null) {
        break missingId;
      }

      id = R.id.rcShopFood;
      RecyclerView rcShopFood = ViewBindings.findChildViewById(rootView, id);
      if (rcShopFood == null) {
        break missingId;
      }

      id = R.id.rlBackupContainer;
      RelativeLayout rlBackupContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBackupContainer == null) {
        break missingId;
      }

      id = R.id.tvBackupLabel;
      TextView tvBackupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdLabel;
      TextView tvOrderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderShopFoodLabel;
      TextView tvOrderShopFoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShopFoodLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderShopLabel;
      TextView tvOrderShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShopLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderShopName;
      TextView tvOrderShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShopName == null) {
        break missingId;
      }

      // The second cast of rootView repeats the earlier one and cannot fail at this point.
      return new FtMessageItemHorsemanOrderBinding((LinearLayout) rootView, llContainer, rcBackup,
          rcShopFood, rlBackupContainer, tvBackupLabel, tvOrderId, tvOrderIdLabel, tvOrderInfo,
          tvOrderLabel, tvOrderShopFoodLabel, tvOrderShopLabel, tvOrderShopName);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

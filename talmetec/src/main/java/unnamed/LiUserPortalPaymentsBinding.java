/*
 * Binds one payment-method row from a PaymentMethodItem: setObj stores the item, sets bit 0x1 and
 * schedules a rebind, and executeBindings copies the item's title, description, icon and
 * check-mark flag into the four views found in the constructor. invalidateAll sets 0x2, so the
 * first pass after construction binds too. A null item leaves the views as they are.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.userPortal.PaymentMethodItem;

/**
 * The data-bound layout/li_user_portal_payments.xml (tag "layout/li_user_portal_payments_0"), made by the data binding mapper.
 * Its variables: obj (BR.obj), the row's PaymentMethodItem.
 */
public class LiUserPortalPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPaymentDescription;

  @NonNull
  public final ImageView ivCheckMark;

  @Nullable
  private PaymentMethodItem mObj;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  public LiUserPortalPaymentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.ivPaymentIcon = root.findViewById(R.id.iv_payment_icon);
    this.tvPaymentTitle = root.findViewById(R.id.tv_payment_title);
    this.tvPaymentDescription = root.findViewById(R.id.tv_payment_description);
    this.ivCheckMark = root.findViewById(R.id.iv_check_mark);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks everything; with the item's 0x1 it forms the 0x3 mask tested in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.obj is handled; other ids return false so the caller knows this layout has no such
    // variable.
    if (BR.obj == variableId) {
      setObj((PaymentMethodItem) variable);
      return true;
    }
    return false;
  }

  public void setObj(@Nullable PaymentMethodItem obj) {
    this.mObj = obj;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Nullable
  public PaymentMethodItem getObj() {
    return mObj;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Either bit triggers the full refresh: after invalidateAll the flags are 0x2, and 0x2 & 0x3 =
    // 2 is non-zero, so the row binds.
    if ((dirtyFlags & 0x3L) != 0 && mObj != null) {
      tvPaymentTitle.setText(mObj.getTitle());
      tvPaymentDescription.setText(mObj.getDescription());
      // TextUtils.isEmpty is true for null as well as an empty string, and GONE frees the space
      // the description took.
      tvPaymentDescription.setVisibility(android.text.TextUtils.isEmpty(mObj.getDescription()) ? View.GONE : View.VISIBLE);
      // No icon is -1 (Subscription.getImageResourceWithPaymentIssuer).
      if (mObj.getIcon() > 0) ivPaymentIcon.setImageResource(mObj.getIcon());
      else ivPaymentIcon.setImageDrawable(null);
      // The check mark is shown only when getShowCheckMark is true, and removed from the layout
      // otherwise.
      ivCheckMark.setVisibility(mObj.getShowCheckMark() ? View.VISIBLE : View.GONE);
    }
  }
}

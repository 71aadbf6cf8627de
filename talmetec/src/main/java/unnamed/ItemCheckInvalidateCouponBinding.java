/*
 * Binds a Coupon to the CouponItem that forms the whole layout, using dirty bits to batch updates.
 * Setters store the value, mark its bit and notify property listeners. executeBindings, run by the
 * ViewDataBinding machinery, takes and clears the bits under the lock. It pushes the coupon to the
 * view when its bit or the all bit is set. The activePage value is stored and flagged but never
 * reaches a view.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.model.coupon.Coupon;
import com.talmetec.talmetec.view.couponitem.CouponItem;

/**
 * The data-bound layout/item_check_invalidate_coupon.xml (tag "layout/item_check_invalidate_coupon_0"), made by the data binding mapper.
 * Its variables: obj (BR.obj), the root CouponItem's couponData; activePage (BR.activePage), which the caller sets
 * and no view reads.
 */
public class ItemCheckInvalidateCouponBinding extends ViewDataBinding {
  @NonNull
  private final CouponItem mboundView0;

  @Nullable
  private Coupon mObj;

  @Nullable
  private Boolean mActivePage;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  /**
   * Local field count 0 means no observable fields are tracked, which is why onFieldChange always
   * returns false.
   */
  public ItemCheckInvalidateCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (CouponItem) root;
    // Clears the root's layout tag, then setRootTag records this binding on it; invalidateAll
    // schedules the first full bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (BR.obj == variableId) {
      setObj((Coupon) variable);
      return true;
    }
    if (BR.activePage == variableId) {
      setActivePage((Boolean) variable);
      return true;
    }
    return false;
  }

  public void setObj(@Nullable Coupon obj) {
    this.mObj = obj;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Nullable
  public Coupon getObj() {
    return mObj;
  }

  public void setActivePage(@Nullable Boolean activePage) {
    this.mActivePage = activePage;
    synchronized (this) {
      // Sets bit 0x2 without requesting a rebind. hasPendingBindings therefore reports true until
      // some other change triggers executeBindings, which clears the bit and changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activePage);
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
    // Mask 0x5 is the obj bit plus the all bit, so the coupon is reapplied after setObj (0x1) or
    // invalidateAll (0x4). A pass with 0x2 alone skips it.
    if ((dirtyFlags & 0x5L) != 0) {
      mboundView0.setCouponData(mObj);
    }
  }
}

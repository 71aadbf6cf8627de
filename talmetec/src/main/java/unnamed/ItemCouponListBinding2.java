/*
 * Binds a Coupon and a show-check flag to the CouponItem at the layout's root, and extends the
 * abstract ItemCouponListBinding that callers use as its type. Each setter stores its value, sets
 * its dirty bit (obj 0x1, showCheckImage 0x2), notifies listeners and requests a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock. It then
 * updates only the view properties whose own bit or the all bit is set.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.talmetec.talmetec.model.coupon.Coupon;
import com.talmetec.talmetec.BR;
import com.talmetec.talmetec.view.couponitem.CouponItem;

/**
 * The data-bound layout/item_coupon_list.xml (tag "layout/item_coupon_list_0"), made by the data binding mapper.
 * Its variables: obj (BR.obj), showCheckImage (BR.showCheckImage), the root CouponItem's couponData and showCheckImage.
 */
public class ItemCouponListBinding2 extends ItemCouponListBinding {
  @NonNull
  private final CouponItem mboundView0;

  @Nullable
  private Coupon mObj;

  @Nullable
  private Boolean mShowCheckImage;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  public ItemCouponListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (CouponItem) root;
    root.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass applies both values while they are still null; showCheckImage
    // then reaches the view as false.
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
    if (BR.showCheckImage == variableId) {
      setShowCheckImage((Boolean) variable);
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

  public void setShowCheckImage(@Nullable Boolean showCheckImage) {
    this.mShowCheckImage = showCheckImage;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showCheckImage);
    super.requestRebind();
  }

  @Nullable
  public Boolean getShowCheckImage() {
    return mShowCheckImage;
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
    // Example: after setShowCheckImage(true) alone the flags are 0x2, so 0x2 & 0x5 is 0 and the
    // coupon is not reapplied. Only the 0x6 branch below runs.
    if ((dirtyFlags & 0x5L) != 0) {
      mboundView0.setCouponData(mObj);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset flag passes false instead of
      // throwing on unboxing.
      mboundView0.setShowCheckImage(safeUnbox(mShowCheckImage));
    }
  }
}

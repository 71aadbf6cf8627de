package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The binding of layout/item_coupon_list.xml as its callers type it; the mapper makes ItemCouponListBinding2. */
public abstract class ItemCouponListBinding extends ViewDataBinding {
  protected ItemCouponListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

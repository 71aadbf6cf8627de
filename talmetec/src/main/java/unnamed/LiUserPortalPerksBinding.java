/*
 * Binds one membership-perk row from two independent variables: obj supplies the icon drawable and
 * formattedText supplies the title text. Each setter sets its own bit (0x1, 0x2) and schedules a
 * rebind, and executeBindings refreshes only the view whose bit, or the everything bit 0x4 from
 * invalidateAll, is set. The title therefore comes from formattedText, not from obj.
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
import com.talmetec.talmetec.adapter.userPortal.MembershipPerksAdapter.MembershipPerkItems;

/**
 * The data-bound layout/li_user_portal_perks.xml (tag "layout/li_user_portal_perks_0"), made by the data binding mapper.
 * Its variables: obj (BR.obj), formattedText (BR.formattedText).
 */
public class LiUserPortalPerksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPerkIcon;

  @NonNull
  public final TextView tvPerkTitle;

  @Nullable
  private MembershipPerkItems mObj;

  @Nullable
  private String mFormattedText;

  /** Pending rebind flags: one bit per variable, the last for everything. */
  private long mDirtyFlags = 0;

  public LiUserPortalPerksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.ivPerkIcon = root.findViewById(R.id.iv_perk_icon);
    this.tvPerkTitle = root.findViewById(R.id.tv_perk_title);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the everything bit, above obj's 0x1 and formattedText's 0x2.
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
      setObj((MembershipPerkItems) variable);
      return true;
    }
    // Checked after BR.obj; an id matching neither returns false.
    if (BR.formattedText == variableId) {
      setFormattedText((String) variable);
      return true;
    }
    return false;
  }

  public void setObj(@Nullable MembershipPerkItems obj) {
    this.mObj = obj;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Nullable
  public MembershipPerkItems getObj() {
    return mObj;
  }

  public void setFormattedText(@Nullable String formattedText) {
    this.mFormattedText = formattedText;
    synchronized (this) {
      // A separate bit lets a text change rebind the title without setting the icon again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.formattedText);
    super.requestRebind();
  }

  @Nullable
  public String getFormattedText() {
    return mFormattedText;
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
    // 0x5 covers obj's bit and the everything bit: after setFormattedText alone the flags are 0x2,
    // and 0x2 & 0x5 = 0, so the icon is not touched; a null obj also leaves it as is.
    if ((dirtyFlags & 0x5L) != 0 && mObj != null) {
      ivPerkIcon.setImageResource(mObj.getDrawableRes());
    }
    // 0x6 covers formattedText's bit and the everything bit, so after setObj alone 0x1 & 0x6 = 0
    // and the title stays; a null mFormattedText empties the title.
    if ((dirtyFlags & 0x6L) != 0) {
      tvPerkTitle.setText(mFormattedText);
    }
  }
}

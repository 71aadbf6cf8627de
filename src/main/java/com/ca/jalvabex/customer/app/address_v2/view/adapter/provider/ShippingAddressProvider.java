/*
 * Abstract base that binds one ShippingAddress into the shared address row layout. convert runs a
 * fixed sequence of protected init steps, and subclasses change a row by overriding single steps.
 * Every step that can hide a view sets its visibility in both branches, so a recycled holder does
 * not keep the previous address's state. Listeners are injected through setters and read back
 * through getters at tap time. Both callbacks pass false for isCurrentAddress.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.ca.jalvabex.address.create.view.widgets.AddressTagEnum;
import com.ca.jalvabex.address.create.view.widgets.AddressTagEnumJavaHelper;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public abstract class ShippingAddressProvider extends BaseItemProvider<AddressViewTypeModel, ShippingAddressProvider.Holder> {


    /**
     * Null until setOnAddressItemClickListener is called; while it is null, row taps are ignored.
     */
    private OnAddressItemClickListener mAddressItemClickListener;
    private OnAddressEditClickListener mEditAddressClickListener;

    public void setOnAddressItemClickListener(OnAddressItemClickListener addressItemClickListener) {
        this.mAddressItemClickListener = addressItemClickListener;
    }

    public void setOnEditAddressClickListener(OnAddressEditClickListener editAddressClickListener) {
        this.mEditAddressClickListener = editAddressClickListener;
    }

    /**
     * Read at tap time rather than bind time, so a listener set after rows are bound still
     * receives later taps.
     */
    protected OnAddressEditClickListener getEditAddressClickListener() {
        return mEditAddressClickListener;
    }

    protected OnAddressItemClickListener getAddressItemClickListener() {
        return mAddressItemClickListener;
    }

    @Override
    public int layout() {
        return R.layout.order_modify_delivery_info_address_item_layout;
    }

    @Override
    public void convert(Holder holder, AddressViewTypeModel addressViewTypeModel, int groupPosition) {

        // Each init step below writes its own views of the holder. A subclass can replace one
        // step, as CurrentShippingAddressProvider does for the edit icon, without affecting the
        // others.
        final ShippingAddress shippingAddress = addressViewTypeModel.getAddressData();
        // A model without address data leaves the holder untouched, so a recycled row can still
        // show the address it displayed last.
        if (shippingAddress == null) {
            return;
        }
        //地址标签
        initAddressTagView(holder, shippingAddress);

        //address format
        initAddressName(holder, shippingAddress);
        //街道
        initAddressSheet(holder, shippingAddress);
        //联系人姓名和手机
        initUserNameAndMobile(holder, shippingAddress);
        //给别人的标签
        initForOtherLabel(holder, shippingAddress);
        //地址可用不可用遮照
        initAddressEnableState(holder, shippingAddress);
        //初始化编辑地址
        initEditAddress(holder, shippingAddress);
        //预约配送地址标签
        initDeliveryLabel(holder, shippingAddress);
        //地址报错
        initAddressErrorView(holder, shippingAddress);
    }

    protected void initAddressErrorView(Holder holder, ShippingAddress shippingAddress) {
        // This needs both the route error flag and a non-empty message; a flagged address with no
        // message shows no error. The text goes to the tv_address_error child through the holder's
        // setText helper, not through mAddressErrorView.
        if (shippingAddress.isRouteErrorAddress() && !TextUtils.isEmpty(shippingAddress.getErrorMessage())) {
            holder.mAddressErrorView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address_error, shippingAddress.getErrorMessage());
        } else {
            holder.mAddressErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * loading 地址名称 start
     */
    protected void initAddressName(Holder holder, ShippingAddress shippingAddress) {
        holder.mAddressNameView.setText(ShippingAddress.ShippingAddressDelegate.getAddress(shippingAddress));
    }
    /**
     * loading 地址名称 end
     */

    /**
     * loading 初始化街道信息 start
     */
    protected void initAddressSheet(Holder holder, ShippingAddress shippingAddress) {
        String addressSheet = ShippingAddress.ShippingAddressDelegate.getAddressSheet(shippingAddress);
        // Null or empty street text sets the line to GONE, so the row collapses instead of leaving
        // a blank line.
        if (TextUtils.isEmpty(addressSheet)) {
            holder.mAddressSheetView.setVisibility(View.GONE);
        } else {
            holder.mAddressSheetView.setVisibility(View.VISIBLE);
            holder.mAddressSheetView.setText(addressSheet);
        }
    }
    /**
     * loading 初始化街道信息 end
     */

    /**
     * loading 初始化联系人信息 start
     */
    protected void initUserNameAndMobile(Holder holder, ShippingAddress shippingAddress) {
        // Name and mobile arrive as one string from ShippingAddressDelegate and fill a single
        // TextView.
        holder.mUserNameAndMobileView.setText(ShippingAddress.ShippingAddressDelegate.getUserNameAndMobile(shippingAddress));
    }
    /**
     * loading 初始化联系人信息 end
     */

    /**
     * loading 预约配送地址的标签 start
     */
    protected void initDeliveryLabel(Holder holder, ShippingAddress shippingAddress) {
        String delayedDeliveryTitle = shippingAddress.getDelayedDeliveryTitle();
        // The label shows only when the address is flagged for delayed delivery and also has a
        // title. For example, a flag of true with an empty title still hides it.
        if (TextUtils.isEmpty(delayedDeliveryTitle) || !shippingAddress.isDelayedDeliveryAddress()) {
            holder.mDelayedDeliveryTitle.setVisibility(View.GONE);
        } else {
            holder.mDelayedDeliveryTitle.setVisibility(View.VISIBLE);
            holder.mDelayedDeliveryTitle.setText(delayedDeliveryTitle);
        }
    }
    /**
     * loading 预约配送地址的标签 end
     */

    /**
     * loading 为别人点单标签 start
     */
    protected void initForOtherLabel(Holder holder, ShippingAddress shippingAddress) {
        // This only toggles visibility; no text or data is set on the label view.
        if (shippingAddress.isForOtherUser()) {
            holder.mForOtherLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.mForOtherLabelView.setVisibility(View.GONE);
        }
    }
    /**
     * loading 为别人点单标签 end
     */

    /**
     * loading 初始化编辑地址 start
     */


    protected void initEditAddress(final Holder holder, final ShippingAddress shippingAddress) {
        // The position is read when tapped, not when bound, so it follows rows that have moved. It
        // is RecyclerView.NO_POSITION (-1) if the holder no longer has an adapter position.
        // isCurrentAddress is always false here.
        holder.mAddressEditView.setOnClickListener(v -> {
            if (getEditAddressClickListener() != null) {
                getEditAddressClickListener().onClick(shippingAddress, holder.getAbsoluteAdapterPosition(), false);
            }
        });
    }
    /**
     * loading 初始化编辑地址 end
     */

    /**
     * loading 初始化地址能否配送的状态显示 start
     */

    protected void initAddressEnableState(Holder holder, ShippingAddress shippingAddress) {
        //地址可用，取消遮照
        holder.mAddressShadeView.setVisibility(shippingAddress.isInRange() ? View.GONE : View.VISIBLE);
    }

    /**
     * loading 初始化地址能否配送的状态显示 end
     */

    /**
     * loading 地址分类标签 start
     */

    protected void initAddressTagView(Holder holder, ShippingAddress shippingAddress) {
        // The address's tag code is looked up in AddressTagEnum, and a code with no match yields
        // null and hides the tag.
        AddressTagEnum addressTagEnum = AddressTagEnumJavaHelper.findAddressTagByType(shippingAddress.getAddressTag());
        if (addressTagEnum == null) {
            holder.mAddressTagView.setVisibility(View.GONE);
        } else {
            holder.mAddressTagView.setVisibility(View.VISIBLE);
            holder.mAddressTagView.setText(addressTagEnum.getTitle());
            // The background and text colour come from the matched enum's drawable and
            // colour-state resources, resolved through AppCompatResources with the provider's
            // mContext.
            holder.mAddressTagView.setBackground(AppCompatResources.getDrawable(mContext, addressTagEnum.getBgDrawable()));
            holder.mAddressTagView.setTextColor(AppCompatResources.getColorStateList(mContext, addressTagEnum.getTxtColor()));
        }
    }

    /**
     * loading 地址分类标签 end
     */

    @Override
    public Holder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onClick(Holder helper, AddressViewTypeModel data, int groupPosition) {
        // super.onClick runs first, then the tap is forwarded with the library-supplied position
        // and isCurrentAddress false. A model without address data, or an unset listener, means
        // nothing is forwarded.
        super.onClick(helper, data, groupPosition);
        ShippingAddress shippingAddress = data.getAddressData();
        if (shippingAddress != null && getAddressItemClickListener() != null) {
            getAddressItemClickListener().onClick(shippingAddress, groupPosition, false);
        }
    }

    /**
     * Caches every view of the shared row once per holder, so the init steps and subclasses read
     * these fields instead of calling findViewById on each bind.
     */
    protected static class Holder extends BaseViewHolder {
        protected View mItemLayout;
        protected TextView mAddressNameView;
        protected TextView mAddressSheetView;
        protected TextView mUserNameAndMobileView;
        protected ImageView mAddressEditView;
        protected View mAddressShadeView;
        protected View mForOtherLabelView;
        protected TextView mDelayedDeliveryTitle;
        protected View mAddressErrorView;
        protected AppCompatTextView mAddressTagView;


        public Holder(View view) {
            super(view);
            mItemLayout = view.findViewById(R.id.item_layout);
            mAddressNameView = view.findViewById(R.id.tv_shipping_address_format);
            mAddressSheetView = view.findViewById(R.id.tv_shipping_address_street);
            mUserNameAndMobileView = view.findViewById(R.id.tv_shipping_name_phone);
            mAddressEditView = view.findViewById(R.id.iv_edit_address);
            mAddressShadeView = view.findViewById(R.id.shade_view);
            mForOtherLabelView = view.findViewById(R.id.rl_for_others);
            mDelayedDeliveryTitle = view.findViewById(R.id.delayedDeliveryTitle);
            mAddressErrorView = view.findViewById(R.id.address_error_layout);
            mAddressTagView = view.findViewById(R.id.tv_address_tag);

        }
    }

    /**
     * Two interfaces with the same signature keep row taps and edit taps on separate listeners,
     * which the adapter wires to different wrappers.
     */
    public interface OnAddressItemClickListener {
        void onClick(ShippingAddress shippingAddress, int groupPosition, boolean isCurrentAddress);
    }

    public interface OnAddressEditClickListener {
        void onClick(ShippingAddress shippingAddress, int groupPosition, boolean isCurrentAddress);
    }
}

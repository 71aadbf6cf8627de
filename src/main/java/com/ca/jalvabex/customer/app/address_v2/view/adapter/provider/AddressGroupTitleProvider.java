/*
 * Binds group header rows (view type 1) from the AddressGroupTitleBean carried by the model. The
 * title text takes one of two colour resources, chosen by the bean's enabled flag. The subtitle
 * appears, with a right-hand arrow and a tap handler, only when the bean has a non-empty url, and
 * it passes that url to the listener on tap.
 */
package com.ca.jalvabex.customer.app.address_v2.view.adapter.provider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.module.AddressGroupTitleBean;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalvabex.utils.DisplayUtils;

public class AddressGroupTitleProvider extends BaseItemProvider<AddressViewTypeModel, AddressGroupTitleProvider.Holder> {

    private OnAddressGroupSubTitleClickListener listener;

    @Override
    public int layout() {
        return R.layout.order_modify_delivery_info_address_title_item_layout;
    }

    @Override
    public void convert(Holder holder, AddressViewTypeModel addressViewTypeModel, int groupPosition) {
        AddressGroupTitleBean titleBean = addressViewTypeModel.getTitleData();
        // A model without title data leaves the holder as it was, so a recycled header keeps the
        // text, colour and subtitle state from its previous bind.
        if (titleBean == null) {
            return;
        }
        initGroupTitleView(holder, titleBean);

        initGroupSubTitleView(holder, titleBean);
    }

    /**
     * loading 初始化标题 start
     */
    protected void initGroupTitleView(Holder holder, AddressGroupTitleBean titleBean) {
        boolean enable = titleBean.isEnable();
        holder.mGroupTitleView.setText(titleBean.getTitle());
        holder.mGroupTitleView.setTextColor(
                holder.mGroupTitleView.getResources().getColor(enable ? R.color.common_color_333333 : R.color.common_color_999999));

    }
    /**
     * loading 初始化标题 end
     */

    protected void initGroupSubTitleView(Holder holder, AddressGroupTitleBean titleBean) {
        String url = titleBean.getUrl();
        // TextUtils.isEmpty covers both null and "", so either one hides the subtitle and returns
        // before the arrow and tap handler are set.
        if (TextUtils.isEmpty(url)) {
            holder.mGroupSubTitleView.setVisibility(View.GONE);
            return;
        }
        holder.mGroupSubTitleView.setVisibility(View.VISIBLE);
        Drawable drawable = holder.mGroupSubTitleView.getResources().getDrawable(R.drawable.ft_location_arrow);
        // The arrow is sized to 12dp square. setCompoundDrawables then keeps these bounds.
        int imgSize = DisplayUtils.dp2px(holder.mGroupSubTitleView.getContext(), 12);
        drawable.setBounds(0, 0, imgSize, imgSize);
        holder.mGroupSubTitleView.setCompoundDrawables(null, null, drawable, null);
        // The lambda reads the listener field at tap time but captures this bind's url, so a
        // listener set after binding still receives taps, and each rebind replaces the handler
        // with the new url.
        holder.mGroupSubTitleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubTitleClick(url);
            }
        });
    }

    @Override
    public Holder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public int viewType() {
        // This must match key 1, under which the adapter stores this provider.
        return 1;
    }

    public void setOnAddressGroupSubTitleClickListener(OnAddressGroupSubTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up both TextViews once, when the holder is created, so convert does not search the
     * view tree on every bind.
     */
    protected static class Holder extends BaseViewHolder {

        private final TextView mGroupTitleView;
        private final TextView mGroupSubTitleView;

        public Holder(View view) {
            super(view);
            mGroupTitleView = view.findViewById(R.id.group_title_tv);
            mGroupSubTitleView = view.findViewById(R.id.group_sub_title_tv);
        }
    }

    public interface OnAddressGroupSubTitleClickListener {
        void onSubTitleClick(String url);
    }
}

/*
 * Shows a row of tip options built from a PatchOrderInfoBean and reports the chosen tip through
 * OrderTipSelectFinishListener. bindData hides the view when there is no tips info; otherwise it
 * sets the title and hint and rebuilds one child per tip item. The custom item opens an
 * OrderTipInputDialog whose bounds come from the tips amount limits. Each child's tag holds its
 * tip amount as a string, and toggleViewSelected copies the tag onto the TipsListBean at the same
 * index before reporting it. The listener must be set before bindData, because preselected items
 * call onInitTip while binding.
 */
package com.ca.jalvabex.customer.app.onlinepay.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean;
import com.ca.jalvabex.customer.app.onlinepay.bean.TipsInfoBean;
import com.ca.jalvabex.customer.app.onlinepay.bean.TipsListBean;
import com.ca.jalvabex.customer.app.order.view.OrderTipInputDialog;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.customer.base.FTApplication;
import com.jalvabex.utils.BigDecimalUtils;

import java.util.List;

/**
 * 实现订单小费选择控件
 */
public class OrderTipView extends BaseCustomView {

    private TextView tvTipTitle;

    private TextView tvTipDesc;

    private ImageView ivTipHintIcon;

    private LinearLayoutCompat tipGroupLl;

    private TipsInfoBean orderTipEntity;

    private PatchOrderInfoBean patchOrderInfoBean;

    private OrderTipInputDialog tipInputDialog;

    private OrderTipSelectFinishListener orderTipSelectFinishListener;

    /**
     * Last amount entered in the custom tip dialog; it survives rebuilds of the row, so the custom
     * item shows it again, and it prefills the dialog. Empty means nothing entered.
     */
    private String customTipAmount = "";

    /**
     * Tag amount given to the to-pay and next items, which carry no amount of their own.
     */
    private static final String DEFAULT_TIP = "0.0";

    public OrderTipView(Context context) {
        super(context);
    }

    public OrderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_tips_view_layout;
    }

    public void setOrderTipSelectFinishListener(OrderTipSelectFinishListener orderTipSelectFinishListener) {
        this.orderTipSelectFinishListener = orderTipSelectFinishListener;
    }

    @Override
    protected void initView(View itemView) {
        tvTipTitle = itemView.findViewById(R.id.tv_tip_title);
        tvTipDesc = itemView.findViewById(R.id.tv_cash_pay_tips_hint);
        ivTipHintIcon = itemView.findViewById(R.id.iv_tips_hint);
        tipGroupLl = itemView.findViewById(R.id.tip_group_ll);
        // Made here so that addTipItemViews can set the amount limits on it during bindData.
        initTipInputDialog();
    }

    private void initTipInputDialog() {
        if (tipInputDialog == null) {
            tipInputDialog = new OrderTipInputDialog(getContext());
        }
    }

    public void bindData(PatchOrderInfoBean patchOrderInfoBean) {
        // A null bean or missing tips info only hides the view; fields from an earlier bind stay
        // as they were.
        if (patchOrderInfoBean == null || patchOrderInfoBean.getTipsInfo() == null) {
            this.setVisibility(GONE);
            return;
        }

        this.patchOrderInfoBean = patchOrderInfoBean;
        this.setVisibility(VISIBLE);

        TipsInfoBean data = patchOrderInfoBean.getTipsInfo();
        this.orderTipEntity = data;

        // An empty title or description leaves the text already in the layout or from the previous
        // bind.
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvTipTitle.setText(data.getTitle());
        }

        if (data.getTipsIconDesc() != null && !TextUtils.isEmpty(data.getTipsIconDesc().getTitle())) {
            tvTipDesc.setText(data.getTipsIconDesc().getTitle());
        }

        addTipItemViews(patchOrderInfoBean);

        // Registers this view as the click listener; the hint icon is picked out by its id in
        // onNotFastClickCallBack.
        ivTipHintIcon.setOnClickListener(this);
    }

    private void addTipItemViews(PatchOrderInfoBean patchOrderInfoBean) {
        tipGroupLl.setVisibility(VISIBLE);
        // Clearing first keeps child index i matched to getTipItem(i), which toggleViewSelected
        // depends on.
        tipGroupLl.removeAllViews();
        for (TipsListBean tipItem : patchOrderInfoBean.getTipList()) {
            // A null item returns at once, so the items after it are not added and the amount
            // limits below are not set.
            if (tipItem == null) {
                return;
            }
            View tipItemView = getTipItemView(tipItem);
            tipGroupLl.addView(tipItemView);
        }

        // Min and max are set only when present and non-empty; otherwise the dialog keeps its
        // earlier limits.
        if (patchOrderInfoBean.getTipsInfo() != null && patchOrderInfoBean.getTipsInfo().getAmountLimit() != null) {
            if (!TextUtils.isEmpty(patchOrderInfoBean.getTipsInfo().getAmountLimit().getMin())) {
                tipInputDialog.setMinTipsMoney(patchOrderInfoBean.getTipsInfo().getAmountLimit().getMin());
            }

            if (!TextUtils.isEmpty(patchOrderInfoBean.getTipsInfo().getAmountLimit().getMax())) {
                tipInputDialog.setMaxTipsMoney(patchOrderInfoBean.getTipsInfo().getAmountLimit().getMax());
            }
        }
    }

    private View getTipItemView(TipsListBean tipItemEntity) {
        // Inflated without a parent, so the layout params are set explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.order_tip_select_dialog_item_layout, null);
        TextView rateTv = view.findViewById(R.id.rate_tv);
        TextView priceTv = view.findViewById(R.id.price_tv);
        priceTv.setVisibility(GONE);
        if (tipItemEntity.isNormalTip()) {
            //普通百分比小费
            String rate = tipItemEntity.getRate();
            if (TextUtils.isEmpty(rate)) {
                rateTv.setVisibility(GONE);
                // With no rate, the price text takes the percentage label's colour selector and
                // size in its place.
                priceTv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.order_tip_select_dialog_item_percentage_text_color_selector));
                priceTv.setTextSize(14);
            } else {
                rateTv.setVisibility(VISIBLE);
                // Multiplies the rate by 100 with scale 0, so a rate of 0.15 shows as 15%.
                rateTv.setText(BigDecimalUtils.mul(rate, "100", 0) + "%");
            }
            priceTv.setVisibility(VISIBLE);
            priceTv.setText(FTApplication.getConfig().getPriceUnit() + tipItemEntity.getTips());
            view.setTag(R.id.order_tip_select_item_tag, tipItemEntity.getTips());
        } else if (tipItemEntity.isToPayTip()) {
            //去支付小费
            rateTv.setText(tipItemEntity.getToPayDesc(getContext()));
            view.setTag(R.id.order_tip_select_item_tag, DEFAULT_TIP);
        } else if (tipItemEntity.isNextTip()) {
            rateTv.setText(tipItemEntity.getNextDesc(getContext()));
            view.setTag(R.id.order_tip_select_item_tag, DEFAULT_TIP);
        } else {
            //自定义
            //判断是否有输入金额
            if (TextUtils.isEmpty(customTipAmount)) {
                priceTv.setVisibility(GONE);
            } else {
                priceTv.setVisibility(VISIBLE);
                priceTv.setText(FTApplication.getConfig().getPriceUnit() + customTipAmount);
            }
            rateTv.setText(R.string.order_tip_select_dialog_custom);
        }
        // Width 0 with weight 1 gives every item an equal share of the row.
        LinearLayoutCompat.LayoutParams itemLayoutParams = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        itemLayoutParams.weight = 1;
        view.setLayoutParams(itemLayoutParams);
        view.setSelected(tipItemEntity.isSelected());
        // Only a selected item that has a tag triggers onInitTip; a preselected custom item with
        // no entered amount is skipped.
        if (tipItemEntity.isSelected()
                && view.getTag(R.id.order_tip_select_item_tag) != null) {
            tipItemEntity.setTips((String) view.getTag(R.id.order_tip_select_item_tag));
            orderTipSelectFinishListener.onInitTip(tipItemEntity);
        }
        view.setOnClickListener(tipItemEntity.isCustomTip() ? new CustomTipItemClickListener() : new TipSelectItemClickListener());
        return view;
    }

    private class TipSelectItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicking the item that is already selected does nothing, so onSelectFinish fires
            // only when the choice changes.
            if (v.isSelected()) {
                return;
            }
            toggleViewSelected(v);
        }
    }

    private class CustomTipItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // The listener is replaced on every click so that it captures this click's view v.
            tipInputDialog.setOnTipInputFinishListener(new OrderTipInputDialog.OnTipInputFinishListener() {
                @Override
                public void onFinish(String amount) {
                    tipInputDialog.dismissDialog();
                    // The tag keeps the raw amount, while the label shows it through
                    // Utils.roundScale2ToString.
                    v.setTag(R.id.order_tip_select_item_tag, amount);
                    customTipAmount = amount;
                    TextView priceTv = v.findViewById(R.id.price_tv);
                    priceTv.setVisibility(VISIBLE);
                    priceTv.setText(FTApplication.getConfig().getPriceUnit() + Utils.roundScale2ToString(amount));
                    // No isSelected check here, so entering a new amount on an already selected
                    // custom item reports it again.
                    toggleViewSelected(v);
                }

                @Override
                public void onCancel() {
                    tipInputDialog.dismissDialog();
                }
            });
            // Prefills the dialog with the last custom amount, which is empty the first time.
            tipInputDialog.setTipsMoney(customTipAmount);
            tipInputDialog.showDialog();
        }
    }

    protected void toggleViewSelected(View view) {
        // Selects only the given view. For that child, the bean at the same index gets the child's
        // tag amount and is reported; a null bean reports nothing.
        int childCount = tipGroupLl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tipGroupLl.getChildAt(i);
            childAt.setSelected(childAt == view);
            if (childAt.isSelected()) {
                TipsListBean tipItem = patchOrderInfoBean.getTipItem(i);
                if (tipItem != null) {
                    tipItem.setTips((String) childAt.getTag(R.id.order_tip_select_item_tag));
                    orderTipSelectFinishListener.onSelectFinish(tipItem);
                }
            }
        }
    }

    //显示帮助弹窗
    private void showTipHelpDialog(String title, String button, List<HintDialog.Builder.Item> desc) {
        // Casts context to Activity, so the view must have been created with an Activity context.
        new HintDialog.Builder(((Activity) context))
                .setItems(desc)
                .setButton(button)
                .setTitle(title)
                .show();
    }

    @Override
    public void onNotFastClickCallBack(View v) {
        if (v == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_tips_hint) {
            // The help dialog opens only when its title, button and content are all present.
            if (patchOrderInfoBean != null
                    && patchOrderInfoBean.getTipsInfoDesc() != null
                    && !TextUtils.isEmpty(patchOrderInfoBean.getTipsInfoDesc().getTitle())
                    && !TextUtils.isEmpty(patchOrderInfoBean.getTipsInfoDesc().getButton())
                    && patchOrderInfoBean.getTipsInfoDesc().getContent() != null) {
                showTipHelpDialog(
                        patchOrderInfoBean.getTipsInfoDesc().getTitle(),
                        patchOrderInfoBean.getTipsInfoDesc().getButton(),
                        patchOrderInfoBean.getTipsInfoDesc().getContent()
                );
            }
        }
    }

    /**
     * onInitTip reports an item preselected during binding; onSelectFinish reports a choice made
     * by clicking an item.
     */
    public interface OrderTipSelectFinishListener {

        void onSelectFinish(TipsListBean socialTipEventBean);

        void onInitTip(TipsListBean socialTipEventBean);
    }
}

/*
 * Binds each order-detail action button model into a fixed item layout. The binding sets a title
 * whose color comes from getOptButtonTextColor, and an icon that is one of three things: a remote
 * image, a fixed integral icon, or a local drawable from resMap tinted by getDrawableColor. It
 * also shows or hides a red dot, and adds a bubble tag for evaluation buttons that carry points
 * info. The bubble is sized in a runnable posted to the text view, and a view tag records the item
 * currently bound so a stale runnable skips its work. resMap is static, filled once at class load
 * and shared by every instance.
 */
package com.ca.jalvabex.android.orders.detail.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.bubble.ArrowDirection;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单操作按钮适配器
 */
public class StatusBtnAdapter extends BaseQuickAdapter<OrderDetailStatusOptButton, BaseViewHolder> {

    /**
     * Keyed by button action type; only read after the static block fills it, and types missing
     * from it fall back to the received icon in getDrawableResId.
     */
    private static final Map<Integer,Integer >resMap=new HashMap<>();

    // 按钮类型对应的图标
    static {
        //去支付
        resMap.put(1,R.drawable.order_detail_pay_icon_normal);
        //修改联系人
        resMap.put(4,R.drawable.order_detail_modify_contact_icon_normal);
        //取消订单
        resMap.put(2,R.drawable.common_circle_black_cancel_icon);
        //再来一单
        resMap.put(3,R.drawable.order_detail_again_icon_normal);
        //补备注
        resMap.put(7,R.drawable.order_detail_note_icon_normal );
        //联系配送员
        resMap.put(6,R.drawable.order_detail_contact_delivery_normal );
        //满意度评价
        resMap.put(5,R.drawable.order_detail_evaluate_icon_normal );

        //售后服务
        resMap.put(21,R.drawable.order_detail_aftersales_icon_normal );

        //催单
        resMap.put(13,R.drawable.ic_urge_order_normal);
        //已收到
        resMap.put(14,R.drawable.ic_order_received_normal);

        // 拨打电话
        resMap.put(15,R.drawable.ic_order_call_restaurant_normal);
        // Types 15 and 18 share the call icon, and getDrawableColor also treats both alike when
        // disabled.
        resMap.put(18,R.drawable.ic_order_call_restaurant_normal);

        // 修改收货地址信息
        resMap.put(16,R.drawable.ic_order_modify_address_info);
        //奖励配送员
        resMap.put(19,R.drawable.ic_order_reward_deliverer);
        //退款账号
        resMap.put(20,R.drawable.ic_order_return_account);
        //退款进度
        resMap.put(22,R.drawable.order_ic_refund_tip);
        //代付按钮
        resMap.put(23,R.drawable.order_ic_proxy_pay_icon_normal);

        //满意度补评诱导
        resMap.put(26,R.drawable.ic_urge_order_normal);
        //满意度评价诱导
        resMap.put(27,R.drawable.ic_urge_order_normal);
    }
    public StatusBtnAdapter(Context context, List<OrderDetailStatusOptButton> data) {
        // Every row inflates the same button item layout; the list goes straight to the base
        // adapter.
        super(R.layout.order_detail_status_info_button_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailStatusOptButton opt) {
        // A null element returns before touching any view, so the recycled row keeps whatever the
        // previous binding set.
        if (opt == null) {
            return;
        }

        // 标题文字
        AppCompatTextView title = helper.getView(R.id.button_title);
        title.setText(opt.getTitle());
        // getOptButtonTextColor yields a color resource id, resolved here against the row's own
        // context.
        title.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), getOptButtonTextColor(opt)));

        // 按钮icon
        GlideImageViewCompat icon = helper.getView(R.id.button_icon);
        AppCompatTextView evaluateTv = helper.getView(R.id.button_integral_count);

        // Evaluation buttons pick an icon in priority order: a remote URL first, then the tinted
        // local icon when there is neither integral description nor platform point, else the fixed
        // integral icon.
        if (opt.isEvaluateType()) {
            // 有图标地址时直接加载图标，有积分信息时显示积分图标，否则显示默认图标
            if (!TextUtils.isEmpty(opt.getIconUrl())) {
                // The evaluate icon serves as both placeholder and error image for the remote
                // load.
                icon.load(opt.getIconUrl(), Integer.valueOf(R.drawable.order_detail_evaluate_icon_normal),
                        Integer.valueOf(R.drawable.order_detail_evaluate_icon_normal), null);
            } else if (TextUtils.isEmpty(opt.getIntegralDesc()) && TextUtils.isEmpty(opt.getPlatformPoint())) {
                setOptIconDrawable(icon,opt.getActionType(),opt.getStyleValue());
            } else {
                icon.setImageResource(R.drawable.common_icon_integral_money);
            }
            evaluateTv.setVisibility(View.GONE);
        } else {
            setOptIconDrawable(icon,opt.getActionType(),opt.getStyleValue());
            evaluateTv.setVisibility(View.GONE);
        }

        // 按钮红点，仅联系配送员按钮支持显示红点
        AppCompatImageView redPoint = helper.getView(R.id.button_red_point);
        // Both checks must hold; every other row hides the dot explicitly because holders are
        // recycled.
        if (opt.isContactDelivery() && opt.isShowRedPoint()) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }

        // 满意度评价类型按钮的角标
        handleEvaluateIntegralTag(helper, opt);
    }

    // 满意度评价按钮文字区域的按钮角标
    private void handleEvaluateIntegralTag(BaseViewHolder helper, OrderDetailStatusOptButton item) {
        BubbleLayout bTag = helper.getView(R.id.bl_tag);
        // Records the item this holder is bound to now, so a runnable posted for an earlier binding does nothing.
        bTag.setTag(R.id.tv_tag, item);
        // Same condition that selects the integral icon when no URL is set: an evaluation button
        // with an integral description or a platform point.
        if (item.isEvaluateType()
                && (!TextUtils.isEmpty(item.getIntegralDesc()) || !TextUtils.isEmpty(item.getPlatformPoint()))) {
            AppCompatTextView tvTag = helper.getView(R.id.tv_tag);
            tvTag.setText(item.getEvaluateBtnTagText());

            // Hidden until the posted runnable has fixed its width, so the bubble never shows with
            // a width left from an earlier binding.
            bTag.setVisibility(View.GONE);
            tvTag.post(() -> {
                // Identity comparison: if the holder was rebound to another item before the
                // runnable ran, the layout is left alone.
                if (bTag.getTag(R.id.tv_tag) != item) {
                    return;
                }
                adjustTextViewWidthBasedOnContent(helper, tvTag);
                bTag.setVisibility(View.VISIBLE);
            });

        } else {
            bTag.setVisibility(View.GONE);
        }
    }

    private void adjustTextViewWidthBasedOnContent(BaseViewHolder helper, AppCompatTextView tvTag) {
        BubbleLayout bubbleLayout = helper.getView(R.id.bl_tag);
        // A null text view or text stops before any layout change.
        if (tvTag == null || tvTag.getText() == null) {
            return;
        }
        Guideline guideline = helper.getView(R.id.guideLine);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bubbleLayout.getLayoutParams();
        // 每行第四个item的角标改为向右对齐
        if (helper.getLayoutPosition() % 4 == 3) {
            // Only one of startToStart and endToEnd stays set, so the bubble is anchored to the
            // guideline from one side; the negative margin moves it 30dp outward past the
            // guideline.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = guideline.getId();
            layoutParams.rightMargin = -Utils.dip2px(helper.itemView.getContext(), 30);
            layoutParams.leftMargin = 0;
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_RIGHT);
        } else {
            // Mirror case: anchored at the guideline's start with a negative 34dp left margin and
            // a centered bottom arrow.
            layoutParams.startToStart = guideline.getId();
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = -Utils.dip2px(helper.itemView.getContext(), 34); // 34dp
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        }

        // 使用TextView的Paint计算字符串宽度
        String text = tvTag.getText().toString();
        float textWidth = tvTag.getPaint().measureText(text); // 直接通过TextView获取文本宽度
        int paddingHorizontal = tvTag.getPaddingLeft() + tvTag.getPaddingRight();
        // Text width plus horizontal padding, truncated to int; for example 52.7px of text with
        // 8px padding each side gives 68.
        int desiredWidth = (int) (textWidth + paddingHorizontal);

        // 调整TextView宽度
        FrameLayout.LayoutParams childLayoutParams = (FrameLayout.LayoutParams) tvTag.getLayoutParams();
        // The cast requires the text view's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        childLayoutParams.width = desiredWidth;
        tvTag.setLayoutParams(childLayoutParams);

        // 同步调整外层BubbleLayout宽度
        layoutParams.width = desiredWidth;
        bubbleLayout.setLayoutParams(layoutParams);
    }


    private void setOptIconDrawable(GlideImageViewCompat icon, int actionType, int styleValue) {
        icon.setImageResource(getDrawableResId(actionType));
        // mutate() before wrapping keeps the tint from spreading to other drawables loaded from
        // the same resource, which share constant state.
        Drawable wrap = DrawableCompat.wrap(icon.getDrawable().mutate());
        int color = getDrawableColor(actionType, styleValue);
        DrawableCompat.setTint(wrap, color);
        icon.setImageDrawable(wrap);
    }

    /**
     * Checks run in order: fixed-color types, disabled (styleValue -1 or below), normal style 0,
     * the urge type 13, then 13C2C2. For example, type 13 with style 1 gives 333333, type 1 with
     * style 1 gives 13C2C2, and type 15 with style -2 gives 333333.
     */
    private int getDrawableColor(int actionType, int styleValue) {
        //修改收货地址、奖励配送员、退款账号、修改联系人的图标固定为333333
        if (actionType == 16
                || actionType == 19
                || actionType == 20
                || actionType == 4) {
            return ContextCompat.getColor(mContext, R.color.common_color_333333);
        }

        //不可用类型
        if (styleValue <= -1) {
            //拨打电话图标
            if (actionType == 15 ||
                    actionType == 18) {
                return ContextCompat.getColor(mContext, R.color.common_color_333333);
            } else {
                return ContextCompat.getColor(mContext, R.color.common_color_999999);
            }
        }

        //普通类型
        if (styleValue == 0) {
            return ContextCompat.getColor(mContext, R.color.common_color_333333);
        }
        // 催单 按钮
        if (actionType == 13) {
            return ContextCompat.getColor(mContext, R.color.common_color_333333);
        }


        return ContextCompat.getColor(mContext, R.color.common_color_13C2C2);
    }

    //获取图标
    static Integer getDrawableResId(int actionType) {
        // Types absent from the map, such as 8, get the received icon instead of null.
        if (resMap.get(actionType) == null) {
            return R.drawable.ic_order_received_normal;
        }
        return resMap.get(actionType);
    }

    /**
     * Returns a resource id, not a color. An evaluation button with a URL, an integral description
     * or a platform point wins over the disabled and highlight flags, and disabled is checked
     * before highlight.
     */
    static int getOptButtonTextColor(OrderDetailStatusOptButton optButton) {
        // 满意度评价类型按钮，且有图标或积分信息时，文案颜色用333333
        if (optButton.isEvaluateType()
                && (!TextUtils.isEmpty(optButton.getIconUrl()) || !TextUtils.isEmpty(optButton.getIntegralDesc())
                || !TextUtils.isEmpty(optButton.getPlatformPoint()))) {
            return R.color.common_color_333333;
        }
        // 不可用时，按钮文字颜色用999999
        if (optButton.isDisableStyle()) {
            return R.color.common_color_999999;
        }
        // 高亮按钮文字色用13C2C2
        if (optButton.isHighStyle()) {
            return R.color.common_color_13C2C2;
        }
        return R.color.common_color_333333;
    }


}

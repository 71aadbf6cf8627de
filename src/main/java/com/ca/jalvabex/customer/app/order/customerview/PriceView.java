/*
 * Builds the price section of an order confirmation from an OrderEntity. updateView fills the fee
 * rows, then the discount rows, then the summary line. Fee and discount rows are inflated one per
 * list item into their LinearLayout containers. Each container is hidden together with its divider
 * when its list is null or empty. Question icons open a HintDialog with a button, a title and an
 * item list, and send a tracking event that carries the shipping type and the isNewUsersPromo
 * flag.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.common.ui.glide.GlideUtils;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderDiscountsItemEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.OrderSettlementItemEntity;
import com.ca.jalvabex.customer.app.order.model.OrderSummaryEntity;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.domain.logic.request.RequestUtils;

import java.util.List;

@Deprecated
public class PriceView extends BaseCustomView {
    private LinearLayout priceExpenditure;
    private View expenditureLine;
    private LinearLayout priceDiscounts;
    private View discountsLine;
    private TextView favorableInterpretation;
    private ImageView priceExplain;
    private TextView totalPrice;
    private TextView mExtraDesc;
    /**
     * This flag is read when a question icon is tapped, not when the rows are built, so a later
     * setNewUsersPromo call still changes the events sent from rows already on screen.
     */
    private boolean isNewUsersPromo = false;

    public PriceView(@NonNull Context context) {
        super(context);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_price_view;
    }

    @Override
    protected void initView(View view) {
        priceExpenditure = view.findViewById(R.id.confirm_order_price_expenditure);
        priceDiscounts = view.findViewById(R.id.confirm_order_price_discounts);
        favorableInterpretation = view.findViewById(R.id.confirm_order_favorable_interpretation);
        priceExplain = view.findViewById(R.id.confirm_order_price_explain);
        totalPrice = view.findViewById(R.id.confirm_order_total_price);
        expenditureLine = view.findViewById(R.id.confirm_order_price_expenditure_line);
        discountsLine = view.findViewById(R.id.confirm_order_price_discounts_line);
        mExtraDesc = view.findViewById(R.id.extra_desc);
    }

    public void setNewUsersPromo(boolean newUsersPromo) {
        isNewUsersPromo = newUsersPromo;
    }

    public void updateView(OrderEntity data) {
        // With null data every row, text and visibility keeps its earlier state. Each of the three
        // steps below writes only its own part of the view.
        if (data == null) {
            return;
        }
        initPriceView(data);
        initDiscountsView(data);
        initPreferentialDoubt(data);
    }

    private void initPriceView(OrderEntity data) {
        if (data == null) {
            return;
        }
        List<OrderSettlementItemEntity> settlement = data.getSettlement_info();
        boolean isShowPrice = settlement != null && !settlement.isEmpty();
        if (isShowPrice) {
            // Clearing before adding keeps rows from doubling when updateView is called again. For
            // a null or empty list this is skipped, so the earlier rows stay in the container,
            // which is then hidden below.
            priceExpenditure.removeAllViews();
            String merchantId = data.getRestaurants() != null ? data.getRestaurants().getRestaurants_id() : "";
            for (OrderSettlementItemEntity item : settlement) {
                // Rows are added in list order, so three settlement items give three rows. Each
                // row's listener closes over its own item and the shipping type of this order.
                View itemView = getPriceDetailView(item, merchantId, data.getShipping_type());
                priceExpenditure.addView(itemView);
            }
        }
        expenditureLine.setVisibility(isShowPrice ? VISIBLE : GONE);
        priceExpenditure.setVisibility(isShowPrice ? VISIBLE : GONE);
    }

    private View getPriceDetailView(OrderSettlementItemEntity bean, String merchantId, int shippingType) {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_price_detail_view, null, true);
        TextView title = view.findViewById(R.id.confirm_order_price_detail_title);
        ImageView explain = view.findViewById(R.id.confirm_order_price_detail_explain);
        TextView price = view.findViewById(R.id.confirm_order_price_detail_price);
        explain.setOnClickListener(v -> {
            // The icon is only visible when desc has a non-empty title, so a tap normally finds a
            // desc. This check covers a null bean or a null desc.
            if (bean != null && bean.getDesc() != null) {
                PromptDescEntity descEntity = bean.getDesc();
                showQuestionDialog(descEntity.getButton(), descEntity.getTitle(), descEntity.getContent());
                OrderEventTracker.Companion.getInstance().sendOrderConfirmPageFeeQMClickEvent(descEntity.getTitle(), shippingType, isNewUsersPromo);
            }
        });
        if (bean != null) {
            title.setText(bean.getTitle());
            // TextUtils.isEmpty treats both null and "" as empty, so a desc without a title hides
            // the icon.
            explain.setVisibility(bean.getDesc() != null && !TextUtils.isEmpty(bean.getDesc().getTitle()) ? VISIBLE : GONE);
            price.setText(bean.getAmount());
        }
        return view;
    }

    private void initDiscountsView(OrderEntity data) {
        if (data == null) {
            return;
        }
        List<OrderDiscountsItemEntity> discounts = data.getDiscounts();
        boolean isShowDiscounts = discounts != null && !discounts.isEmpty();
        if (isShowDiscounts) {
            // This follows the same rebuild rule as the fee rows: old rows are cleared only when a
            // non-empty list arrives.
            priceDiscounts.removeAllViews();
            for (OrderDiscountsItemEntity item : discounts) {
                View itemView = getDiscountsDetailView(item);
                priceDiscounts.addView(itemView);
            }
        }
        discountsLine.setVisibility(isShowDiscounts ? VISIBLE : GONE);
        priceDiscounts.setVisibility(isShowDiscounts ? VISIBLE : GONE);
    }

    private void initPreferentialDoubt(OrderEntity data) {
        // A null or empty extra description hides the line. The text is still set, so the line is
        // ready when it is shown.
        mExtraDesc.setVisibility(TextUtils.isEmpty(data.getPriceExtraDesc()) ? GONE : VISIBLE);
        mExtraDesc.setText(data.getPriceExtraDesc());
        // When there is no summary, the question text, the question icon and the total keep their
        // earlier values.
        if (data != null && data.getSummary() != null) {
            OrderSummaryEntity.QuestionEntity question = data.getSummary().getQuestion();
            if (question != null) {
                favorableInterpretation.setText(question.getContent());
                // The listener is only replaced when a question exists. If a later order has none,
                // the old listener stays, but the icon is hidden below.
                priceExplain.setOnClickListener(v -> {
                    if (question.getDesc() != null) {
                        PromptDescEntity descEntity = question.getDesc();
                        showQuestionDialog(descEntity.getButton(), descEntity.getTitle(), descEntity.getContent());
                        String merchantId = data.getRestaurants() != null ? data.getRestaurants().getRestaurants_id() : "";
                        OrderEventTracker.Companion.getInstance().sendOrderConfirmPageFeeQMClickEvent(descEntity.getTitle(), data.getShipping_type(), isNewUsersPromo);
                    }
                });
            }
            favorableInterpretation.setVisibility(question != null && !TextUtils.isEmpty(question.getContent()) ? VISIBLE : GONE);
            // The icon is shown under the same condition the click handler checks, a non-null
            // desc, so a visible icon always has a dialog to open.
            priceExplain.setVisibility(question != null && question.getDesc() != null ? VISIBLE : GONE);
            // The total shown is the summary's order_sub_amount string, set as given.
            totalPrice.setText(data.getSummary().getOrder_sub_amount());
        }
    }

    private View getDiscountsDetailView(OrderDiscountsItemEntity bean) {
        // Builds one discount row with an icon, a title, an amount and an optional exclusive
        // label.
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_offers_details_view, null, true);
        ImageView icon = view.findViewById(R.id.confirm_order_offers_details_icon);
        TextView title = view.findViewById(R.id.confirm_order_offers_details_title);
        TextView price = view.findViewById(R.id.confirm_order_offers_details_price);
        TextView exclusive = view.findViewById(R.id.confirm_order_exclusive);
        if (bean != null) {
            title.setText(bean.getTitle());
            price.setText(bean.getAmount());
            exclusive.setText(bean.getExclusive());
            // The exclusive label is hidden when its text is null or empty.
            exclusive.setVisibility(TextUtils.isEmpty(bean.getExclusive()) ? GONE : VISIBLE);
            // The image URL is built by RequestUtils.assembleImageUrl from the item's icon_url and
            // loaded into the row icon through GlideUtils.
            GlideUtils.getInstance().loadContextBitmap(getContext(), RequestUtils.assembleImageUrl(bean.getIcon_url()), icon);
        }
        return view;
    }

    private void showQuestionDialog(String button, String title, List<HintDialog.Builder.Item> items) {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a tap throws ClassCastException.
        new HintDialog.Builder((Activity) context)
                .setButton(button)
                .setTitle(title)
                .setItems(items)
                .show();
    }

    /**
     * Clicks are handled by the lambdas set on the rows and the question icon, so nothing is done
     * here.
     */
    @Override
    public void onNotFastClickCallBack(View v) {
    }

}

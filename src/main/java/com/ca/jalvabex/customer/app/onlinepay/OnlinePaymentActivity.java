/*
 * Runs the online payment screen for one order, identified by the serial passed under
 * KEY_ORDER_SN. initData first creates the payment prepay service and then asks the presenter for
 * the patched order info, sending the order serial, payment metadata and type, and the current tip
 * and category. A successful response fills the price, tip and amount views, then loads payment
 * data from the response's client secret so the chosen method's name and icon appear. Choosing a
 * payment method, changing the tip or pressing reload sends the same request again. Confirming
 * builds a ConfirmPayOrderRequest from the same state, and a failed payment opens the main screen
 * on the history order list and closes this one.
 */
package com.ca.jalvabex.customer.app.onlinepay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.ui.glide.GlideUtils;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean;
import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean;
import com.ca.jalvabex.customer.app.onlinepay.bean.TipsListBean;
import com.ca.jalvabex.customer.app.onlinepay.contact.OnlinePaymentContact;
import com.ca.jalvabex.customer.app.onlinepay.presenter.OnlinePaymentPresenterV2;
import com.ca.jalvabex.customer.app.onlinepay.usecase.ConfirmPayOrderRequest;
import com.ca.jalvabex.customer.app.onlinepay.view.OrderTipView;
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayDataCallBack;
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayMethodSelectCallBack;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.widget.CusPriceDetailsView;
import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

public class OnlinePaymentActivity extends SupportBaseActivity<OnlinePaymentPresenterV2>
        implements CusToolBar.ClickListener, OnlinePaymentContact.View, View.OnClickListener, OrderTipView.OrderTipSelectFinishListener {

    /**
     * Intent extra key under which the caller passes the order serial; if the extra is absent,
     * orderSn stays null.
     */
    private static final String KEY_ORDER_SN = "KEY_ORDER_SN";

    private RelativeLayout rlPayType;
    private TextView tvOnlinePayType;
    private TextView tvAmountUnit;//上面单位 $
    private CusPriceDetailsView cusPriceDetailsView;//支付详情
    private OrderTipView orderTipView;//小费
    private TextView tvRealPayment;//实付金额
    private LinearLayout llOnlinePayView;//在线支付view
    private LinearLayout llReloadView;//加载失败view
    private TextView tvConfirmPay;//立即支付
    private ImageView ivPayType;
    private TextView tvReload;
    private String orderSn;
    /**
     * currentTip and tipCategory start as null and are set by onInitTip or onSelectFinish. Every
     * order info request and the confirm request send them as they are at that moment.
     */
    private String currentTip;
    private Integer tipCategory;

    /**
     * Created in initData; every request and click path dereferences it, so initData must run
     * before any of them.
     */
    private PaymentPrePayService paymentPrePayService;


    private IPayMethodSelectCallBack iPayMethodSelectCallBack = new IPayMethodSelectCallBack() {
        @Override
        public void onSelect(String paymentType, String paymentName) {
            // showPayTypeActivity always passes an empty string as the name, which is non-null, so
            // every method selection re-requests order info and the amounts follow the new payment
            // type.
            if(paymentName != null) {
                requestPatchOrderInfo();
            }
        }
    };


    private IPayDataCallBack iPayDataCallBack = new IPayDataCallBack() {
        @Override
        public void getPayData(PayDataBean payDataBean) {
            //选择支付方式回调
            if (payDataBean == null || payDataBean.getPayItemBean() == null || TextUtils.isEmpty(payDataBean.getPayItemBean().getPayTypeName())) {
                return;
            }
            tvOnlinePayType.setText(payDataBean.getPayItemBean().getPayTypeName());
            if (!TextUtils.isEmpty(payDataBean.getPayItemBean().getIconUrl())) {
                ivPayType.setVisibility(View.VISIBLE);
                // The default pay-type drawable serves both as the placeholder and as the image
                // shown when loading fails.
                GlideUtils.getInstance().loadContextBitmap(OnlinePaymentActivity.this, payDataBean.getPayItemBean().getIconUrl(), ivPayType, R.drawable.ic_pay_type_default, R.drawable.ic_pay_type_default);
            } else {
                ivPayType.setVisibility(View.GONE);
            }
        }

        @Override
        public void getDataFailed(int code, String msg) {

        }
    };

    @Override
    protected IPresenter.Factory<OnlinePaymentPresenterV2> createFactory() {
        return OnlinePaymentPresenterV2::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initView() {
        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.title_payOnline);
        cusToolBar.setTitleClickListener(this);

        rlPayType = findViewById(R.id.rl_pay_type);
        tvOnlinePayType = findViewById(R.id.tv_online_pay_type);
        tvAmountUnit = findViewById(R.id.tv_pecuniary_unit_on_line_pay);
        cusPriceDetailsView = findViewById(R.id.pv_price_details);
        orderTipView = findViewById(R.id.order_tip_view);
        tvRealPayment = findViewById(R.id.tv_real_payment_online);
        llOnlinePayView = findViewById(R.id.ll_online_pay_view);
        llReloadView = findViewById(R.id.v_load_add_card_and_pay);
        tvConfirmPay = findViewById(R.id.tv_confirm_payment_online);
        ivPayType = findViewById(R.id.iv_pay_type);
        tvReload = findViewById(R.id.tv_load_again_home);
        tvReload.setOnClickListener(this);

        orderTipView.setOrderTipSelectFinishListener(this);
        rlPayType.setOnClickListener(this);
        tvConfirmPay.setOnClickListener(this);
    }

    protected void initData() {
        paymentPrePayService = FTPaymentSDK.INSTANCE.with(this)
                .createPaymentPrePayService();
        //初始化数据
        if (getIntent() != null) {
            // A null intent leaves orderSn null, and the presenter receives that null.
            orderSn = getIntent().getStringExtra(KEY_ORDER_SN);
        }
        initPayment();
    }


    private void initPayment() {
        requestPatchOrderInfo();
    }


    private void requestPatchOrderInfo() {
        // Reads the payment type and metadata from the service on each call, so a later call picks
        // up a newly selected method without extra state here.
        getSupportPresenter().requestPatchOrder(orderSn, paymentPrePayService.getPaymentClientMetaData(), paymentPrePayService.getPaymentType(), currentTip, tipCategory);
    }

    private void showPayTypeActivity() {
        // The first callback does nothing. The second ignores the returned type name and goes
        // through iPayMethodSelectCallBack, which triggers the refresh.
        paymentPrePayService.selectPayMethod(() -> {
            return null;
        }, (paymentType, paymentTypeName) -> {
            iPayMethodSelectCallBack.onSelect(paymentType, "");
            return null;
        });
    }

    @Override
    public void getPatchOrderInfoSuccess(PatchOrderInfoBean bean) {
        updateView(bean);
        //获取支付方式详情
        paymentPrePayService.loadPaymentData(bean.getPaymentClientSecret(), true,
                (integer, strings) -> null,
                (paymentResponseBean, resultCode, paymentType) -> {
                    iPayDataCallBack.getPayData(getSupportPresenter().convertPayData(paymentResponseBean));
                    return null;
                });
    }

    /**
     * 更新创建订单后的数据
     *
     * @param bean 订单信息
     */
    private void updateView(PatchOrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Swaps from the reload page back to the payment content, which is the reverse of
        // showReloadPage.
        llOnlinePayView.setVisibility(View.VISIBLE);
        llReloadView.setVisibility(View.GONE);
        cusPriceDetailsView.initPriceView(bean.getSettlementInfo(), null);//费用详情
        tvAmountUnit.setText(FTApplication.getConfig().getPriceUnit());
        // An amount that cannot be parsed falls back to 0.0 before being rounded to two decimals
        // for display.
        tvRealPayment.setText(Utils.roundScale2ToString(Utils.convertToDouble(bean.getAmount(), 0.0)));//实付款
        initTipsView(bean);
    }

    private void initTipsView(PatchOrderInfoBean patchOrderInfoBean) {
        // Without tip info the tip view is not bound again and keeps whatever it showed before.
        if (patchOrderInfoBean.getTipsInfo() == null) return;
        orderTipView.bindData(patchOrderInfoBean);
    }

    @Override
    public void showReloadPage() {
        llOnlinePayView.setVisibility(View.GONE);
        llReloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public PaymentPrePayService getPaymentPayService() {
        return paymentPrePayService;
    }

    @Override
    public void payFailResult() {
        startOrderListFragment();
    }

    @Override
    public void onSelectFinish(TipsListBean tipItemEntity) {
        // A tip picked by the user is stored and the order is requested again, so the price
        // details and the amount to pay include it.
        currentTip = tipItemEntity.getTips();
        tipCategory = tipItemEntity.getCategory();
        requestPatchOrderInfo();
    }

    @Override
    public void onInitTip(TipsListBean tipItemEntity) {
        // The initial tip is only stored, with no new request. It goes out with the next order
        // info request or the confirm request.
        currentTip = tipItemEntity.getTips();
        tipCategory = tipItemEntity.getCategory();
    }

    /**
     * 确认支付
     */
    private void confirmPay() {
        // With no payment type chosen, confirming returns without sending anything.
        if (TextUtils.isEmpty(paymentPrePayService.getPaymentType())) {
            return;
        }
        ConfirmPayOrderRequest request = new ConfirmPayOrderRequest.Builder()
                .setPaymentType(paymentPrePayService.getPaymentType())
                .setClientPaymentContextParameter(paymentPrePayService.getPaymentClientMetaData())
                .setTip(currentTip)
                .setTipsCategory(tipCategory)
                .setOrderSn(orderSn)
                .build();
        getSupportPresenter().requestConfirmPay(request);
    }

    private void startOrderListFragment() {

        Bundle bundle = new Bundle();
        // Opens the main screen with intent data pointing at the history order list, then finish
        // removes the payment screen from the back stack.
        bundle.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.changeToHistoryOrderList());
        JustRouter.getInstance()
                .withBundle(bundle)
        .path("/app/skip/main_v2")
                .navigation(this);
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.rl_pay_type) {
            //选择支付方式
            showPayTypeActivity();
        } else if (v.getId() == R.id.tv_confirm_payment_online) {
            //判断paymentMethod是否为空
            if (!TextUtils.isEmpty(tvOnlinePayType.getText().toString()) && paymentPrePayService.checkPaymentMethod()) {
                if (TextUtils.isEmpty(currentTip)) {
                    FTToast.INSTANCE.showToast(this, getResources().getString(R.string.confirm_order_input_tips));
                }
                //确认支付
                confirmPay();
            } else {
                //显示选择支付方式提示框
                new PromptDialog.Builder()
                        .setContent(getResources().getString(R.string.dialogDesc_notSelectPayType))
                        .setLeftButton(getResources().getString(R.string.dialogBtn_iSee), new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(View v, BasePopupView popupView) {
                                // The prompt's single button just closes the dialog; the user then
                                // has to pick a payment method through the pay type row.
                                popupView.dismiss();
                            }
                        }).build(OnlinePaymentActivity.this)
                        .showDialog();
            }
        } else if (v.getId() == R.id.tv_load_again_home) {
            // The reload button repeats the same order info request with the current tip and
            // payment state.
            requestPatchOrderInfo();
        }
    }

    @Override
    public void onLeftClickCallback() {
        // The toolbar's left button closes the screen; the right button does nothing.
        finish();
    }

    @Override
    public void onRightClickCallback() {

    }

    @Override
    public Context getContext() {
        // The presenter contract gets both its context and its lifecycle owner from the activity
        // itself.
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}

/*
 * Static entry points that build the right order action and its model, then run it. Callers pass a
 * Context or a Fragment and, for some actions, a listener. Confirming receipt and cancelling show
 * a prompt dialog first, and the action runs only from its confirm button. Cancelling takes one of
 * three paths, chosen by order status and by whether cancel-prompt data was given. Each call
 * creates fresh action objects, so calls share no state.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ca.jalvabex.android.orderservice.view.dialogs.CancelOrderPromptData;
import com.ca.jalvabex.android.orderservice.view.dialogs.CancelOrderPromptDialog;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAfterSalesOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAgainOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderCheckCancelOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderEvaluateOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderReceivedOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderSingleCancelOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderStartDetailOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderStartStoreOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderStartStoreOptionModel;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.model.order.common.OrderStatusEnums;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

/**
 * 订单操作处理中心的入口
 */
public class OrderOptionTransaction {

    /**
     * 进入发表晒单/点评的页面
     */
    public static void startEvaluate(Context context, OrderEvaluateOption.EvaluateOptionModel model) {
        new OrderEvaluateOption().start(context, model, null);
    }

    /**
     * 进入发表晒单/点评的页面
     */
    public static void startEvaluate(@NonNull Fragment fragment, OrderEvaluateOption.EvaluateOptionModel model) {
        // Takes the fragment path, which OrderEvaluateOption overrides to launch the page from the
        // fragment's context.
        new OrderEvaluateOption().startActivityByFragment(fragment, model, null);
    }

    /**
     * 重新下单
     */
    public static void startOrderAgain(Context context, OrderAgainOption.AgainOrderOptionModel model, OrderOption.OnOrderOptionListener listener) {
        new OrderAgainOption().start(context, model, listener);
    }

    /**
     * 进入店铺主页
     */
    public static void startStore(Context context, OrderStartStoreOptionModel model) {
        new OrderStartStoreOption().start(context, model, null);
    }

    /**
     * 进入订单详情页面
     */
    public static void startOrderDetail(Context context, String orderSn, int business_type) {
        new OrderStartDetailOption().start(context, new OrderStartDetailOption.OrderDetailOptionModel(orderSn, business_type), null);
    }

    /**
     * 进入订单详情页面
     */
    public static void startOrderDetail(@NonNull Fragment fragment, String orderId, int business_type) {
        new OrderStartDetailOption().startActivityByFragment(fragment, new OrderStartDetailOption.OrderDetailOptionModel(orderId, business_type), null);
    }

    /**
     * 进入订单售后页面
     */
    public static void startAfterSales(@NonNull Fragment fragment, String orderId, String orderSn, String orderStatus, String shippingType, int businessType) {
        new OrderAfterSalesOption().startActivityByFragment(fragment, new OrderAfterSalesOption.OrderAfterSalesOptionModel(orderSn, orderStatus, shippingType, businessType), null);
    }

    /**
     * 进入订单售后页面
     */
    public static void startAfterSales(Context context, String orderId, String orderSn, String orderStatus, String shippingType, int businessType) {
        new OrderAfterSalesOption().start(context, new OrderAfterSalesOption.OrderAfterSalesOptionModel(orderSn, orderStatus, shippingType, businessType), null);
    }

    /**
     * 打开订单确认收货的弹框
     */
    public static void startOrderReceived(Context context, String orderSn, String eventSource, OrderOption.OnOrderOptionListener listener) {
        // The title, text and button labels are read from string resources through the given
        // context; the left button is given no click handler.
        new PromptDialog.Builder()
                .setTitle(context.getString(R.string.order_detail_received_dialog_title))
                .setContent(context.getString(R.string.order_detail_received_dialog_content))
                .setLeftButton(context.getString(R.string.dialogBtn_cancel), null)
                .setRightButton(context.getString(R.string.order_detail_received_dialog_confirm_text), (view, prompt) -> {
                    // On confirm, the click is tracked with eventSource first, then the received
                    // action runs with the caller's listener, and the dialog is dismissed last.
                    OrderEventTracker.Companion.getInstance().sendDonePageConfirmIconClick(eventSource);
                    new OrderReceivedOption().start(context, new OrderReceivedOption.OrderReceivedOptionModel(orderSn), listener);
                    prompt.dismiss();
                })
                .build(context)
                .showDialog();
    }

    /**
     * Chooses the cancel path. Status M5 goes straight to a confirm dialog and a single cancel,
     * with no server check. For any other status, prompt data opens a cancel prompt that offers
     * cancelling or contacting the restaurant; without prompt data, the cancel check runs at once.
     * For example, status M5 with non-null prompt data still takes the first path, because that
     * branch returns before the data is read.
     */
    public static void startOrderCancel(Context mContext, int shippingType, int status, String orderSn, String money, int businessType, CancelOrderPromptData cancelOrderPromptDialogData, OrderOption.OnOrderOptionListener onOrderOptionListener, OrderOption.OnContactRestaurantListener mContactListener) {
        //如果订单处于配送中断订单，不需要检测是否能够取消此单，则直接弹窗取消
        if (status == OrderStatusEnums.STATUS_ENUM_M5.value) {
            PromptDialog dialog = new PromptDialog.Builder()
                    .hiddenTitle()
                    .setContent(mContext.getString(R.string.dialogDesc_sureCancellationOrder))
                    .setLeftButton(mContext.getString(R.string.dialogBtn_thinkAgain), null)
                    .setRightButton(mContext.getString(R.string.dialogBtn_sure), (view, prompt) -> {
                        prompt.dismiss();
                        new OrderSingleCancelOption().start(mContext, new OrderSingleCancelOption.OrderSingleCancelOptionModel(orderSn,businessType), onOrderOptionListener);
                    })
                    .build(mContext);
            dialog.showDialog();
            // Returning here keeps the M5 case from also reaching the check-cancel paths below.
            return;
        }

        if (cancelOrderPromptDialogData != null){
            // The first lambda is the prompt's cancel action and the second is its contact action.
            // Each returns null because the dialog's callback type expects a return value.
            CancelOrderPromptDialog cancelOrderPromptDialog = new CancelOrderPromptDialog(
                    mContext, cancelOrderPromptDialogData,
                    () -> {
                        // 取消此单
                        new OrderCheckCancelOption().start(mContext, new OrderCheckCancelOption.OrderCancelOptionModel(orderSn, money, businessType, shippingType, status), onOrderOptionListener);
                        // The cancel click is tracked after the check has started, with shipping
                        // type and status sent as strings and the same "7" tag that the contact
                        // callback sends.
                        OrderEventTracker.Companion.getInstance().sendOrderDetailCancelOrderClickEvent(
                                String.valueOf(shippingType), String.valueOf(status),"7");
                        return null;
                    }, () -> {
                // The contact listener is optional; when it is null, choosing contact does
                // nothing.
                if (mContactListener != null) {
                    mContactListener.onContact("7");
                }
                return null;
            });
            cancelOrderPromptDialog.showDialog();
        }else{
            // Without prompt data, the server check starts directly, with the same model the
            // prompt path would build.
            new OrderCheckCancelOption().start(mContext, new OrderCheckCancelOption.OrderCancelOptionModel(orderSn, money, businessType, shippingType, status), onOrderOptionListener);
        }
    }

}

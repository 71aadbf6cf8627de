/*
 * Renders a chat message carrying an order card (order number, pickup number, shop name, product
 * list and optional remarks) and turns taps on the card into a server-checked jump to the order
 * detail. inflateContentView must run first: it looks up the views and routes taps on the card and
 * on both lists to actionClick. bindContentView fills the views from the OrderCustomerAttachment
 * and stores its model in orderMsgBean, which actionClick reads later. A tap sends a tracking
 * event and then, if an action event provider is registered and a model is bound, queries the
 * click state behind a loading dialog before opening the detail or showing the server's message.
 */
package ca.jalvabex.android.im.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.api.InstantMessageApi;
import ca.jalvabex.android.im.business.api.request.OrderInfoClickRequest;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.model.OrderItemClickModel;
import ca.jalvabex.android.im.business.session.adapter.OrderBackupInfoAdapter;
import ca.jalvabex.android.im.business.session.adapter.ShopFoodInfoAdapter;
import ca.jalvabex.android.im.business.session.adapter.SpacesItemDecoration;
import ca.jalvabex.android.im.business.session.viewholder.attachment.OrderCustomerAttachment;
import ca.jalvabex.android.im.business.utils.DensityUtils;
import ca.jalvabex.android.im.business.utils.PointUtils;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.common.net.NetClient;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;
import ca.jalvabex.android.im.common.net.observer.BaseObserver;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class MsgViewHolderHorsemanOrder extends MsgViewHolderBase {
    private RecyclerView rcShopFood;
    private RecyclerView rcBackup;
    private LinearLayout llContainer;
    private RelativeLayout rlBackupContainer;
    private TextView tvOrderInfo;
    private TextView tvOrderId;
    private TextView tvOrderShopName;
    /**
     * Set only in bindContentView; while it is null, taps send the tracking event but make no
     * request.
     */
    private OrderInfoModel orderMsgBean;
    /**
     * Created on the first request and reused by later requests from this holder.
     */
    private LoadingDialog loadingDialog;

    public MsgViewHolderHorsemanOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_horseman_order;
    }

    @Override
    public void inflateContentView() {
        rlBackupContainer = (RelativeLayout) findViewById(R.id.rlBackupContainer);
        tvOrderInfo = (TextView) findViewById(R.id.tvOrderInfo);
        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvOrderShopName = (TextView) findViewById(R.id.tvOrderShopName);

        rcShopFood = (RecyclerView) findViewById(R.id.rcShopFood);
        rcBackup = (RecyclerView) findViewById(R.id.rcBackup);
        llContainer = findViewById(R.id.llContainer);
        // Handles taps on the card outside the two lists.
        llContainer.setOnClickListener(v -> {
            actionClick();
        });
        // The lists consume touches, so a finished touch on them counts as a click on the card
        rcBackup.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && rcBackup.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // Returning false below leaves the touch to the list, so scrolling still works; a
                // touch that scrolled the list does not fire a click.
                actionClick();
            }
            return false;
        });
        rcShopFood.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && rcShopFood.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                actionClick();
            }
            return false;
        });
    }

    /**
     * The tracking event is sent on every tap, including taps that make no request because the
     * provider or model is missing.
     */
    private void actionClick() {
        PointUtils.pointEvent(orderMsgBean, new BuriedPointBean(109));
        Optional.ofNullable(ListenerWrapper.getActionEventProvider())
                .ifPresent(event -> {
                    if (orderMsgBean != null) {
                        requestServerData(orderMsgBean);
                    }
                });
    }

    private void requestServerData(OrderInfoModel orderMsgBean) {
        try {
            // The request is keyed by the order serial and the deliverer's IM id. A null deliverer
            // throws here, before the dialog is shown, and ends in the catch block below.
            Map<String, Object> map = OrderInfoClickRequest.getOrderInfoClickRequest(orderMsgBean.getOrderSn(), orderMsgBean.getDeliverer().getImId());
            // The dialog cannot be cancelled by the user, so both observer callbacks dismiss it.
            showLoadingDialog(getMsgAdapter().getContainer().activity);
            NetClient.getInstance().getService(InstantMessageApi.class)
                    .queryOrderClickState(map).subscribe(new BaseObserver<BaseResponse<OrderItemClickModel>>() {
                @Override
                public void onSuccess(BaseResponse<OrderItemClickModel> response) {
                    dismissLoadingDialog();
                    // A jumpEnable of 1 opens the detail screen with the delivery order id, serial
                    // and shipping type. Any other value shows the server's message as a centred
                    // toast.
                    if (response.data.getJumpEnable() == 1) {
                        ListenerWrapper.getActionEventProvider().openOrderDetail(orderMsgBean.getDeliverOrderId(),
                                orderMsgBean.getOrderSn(),
                                orderMsgBean.getShippingType());
                    } else {
                        ToastUtils.showShortToastCenter(response.data.getMessage());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    dismissLoadingDialog();
                    ToastUtils.showShortToastCenter(e.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing to the request reach here;
            // network errors arrive through onFail.
            e.printStackTrace();
            ToastUtils.showShortToastCenter(context.getString(R.string.ft_order_in_error));
        }
    }

    /**
     * The dialog keeps the context it was first created with, and later calls only show it again.
     * An exception from show is printed and otherwise ignored.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Left empty because taps are handled by the listeners set in inflateContentView.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void bindContentView() {
        OrderCustomerAttachment attachment = (OrderCustomerAttachment) message.getAttachment();
        // Returning early leaves the views and orderMsgBean as the previous bind set them.
        if (attachment == null || attachment.getOrderInfoModel() == null) {
            return;
        }
        orderMsgBean = attachment.getOrderInfoModel();
        tvOrderId.setText(orderMsgBean.getOrderSn());
        // The pickup number overwrites tvOrderInfo only when it is non-empty; otherwise the view
        // keeps its earlier text.
        if (!TextUtils.isEmpty(orderMsgBean.getTakeNumber())) {
            tvOrderInfo.setText(orderMsgBean.getTakeNumber());
        }
        // A missing restaurant gives an empty shop name.
        tvOrderShopName.setText(Optional.ofNullable(orderMsgBean.getRestaurant()).map(OrderInfoModel.RestaurantDTO::getName).orElse(""));
        ShopFoodInfoAdapter shopFoodInfoAdapter = new ShopFoodInfoAdapter(orderMsgBean.getProducts());
        rcShopFood.setAdapter(shopFoodInfoAdapter);
        // 4 dp is converted to pixels for the gap between product rows.
        int spaceValue = DensityUtils.dp2px(FTUIKit.getContext(), 4);
        // The holder is rebound on recycling; add the spacing only once
        if (rcShopFood.getItemDecorationCount() == 0) {
            rcShopFood.addItemDecoration(new SpacesItemDecoration(spaceValue));
        }
        shopFoodInfoAdapter.notifyDataSetChanged();

        // Remarks are collected in a fixed order: restaurant remark, delivery option, contactless
        // remark, deliverer remark, with empty ones skipped. For example, a delivery option plus a
        // deliverer remark gives two rows in that order.
        List<String> backupInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(orderMsgBean.getToRestaurantRemark())) {
            backupInfo.add(orderMsgBean.getToRestaurantRemark());
        }
        if (!TextUtils.isEmpty(orderMsgBean.getDeliveryOptionTxt())) {
            backupInfo.add(orderMsgBean.getDeliveryOptionTxt());
        }
        if (!TextUtils.isEmpty(orderMsgBean.getContactlessUserRemark())) {
            backupInfo.add(orderMsgBean.getContactlessUserRemark());
        }
        if (!TextUtils.isEmpty(orderMsgBean.getToDelivererRemark())) {
            backupInfo.add(orderMsgBean.getToDelivererRemark());
        }
        // With no remarks, the whole remarks area is hidden rather than left as an empty list.
        if (backupInfo.size() > 0) {
            rlBackupContainer.setVisibility(View.VISIBLE);
            OrderBackupInfoAdapter backupInfoAdapter = new OrderBackupInfoAdapter(backupInfo);
            rcBackup.setAdapter(backupInfoAdapter);
            backupInfoAdapter.notifyDataSetChanged();
        } else {
            rlBackupContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both background hooks return 0 instead of a drawable resource id.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}

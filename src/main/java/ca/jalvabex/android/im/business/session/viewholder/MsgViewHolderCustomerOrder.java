/*
 * Renders an order-card message: order number, restaurant name and photo, first product's name,
 * and a total line. bindContentView stores the bound OrderInfoModel in orderMsgBean, which
 * onItemClick reads later. A tap records buried point 109. When an action-event provider exists
 * and a model was bound, the tap opens the order detail, but only if the data provider's area and
 * country codes match the order. Otherwise it shows an area-error toast.
 */
package ca.jalvabex.android.im.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.IActionEventProvider;
import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.session.viewholder.attachment.OrderCustomerAttachment;
import ca.jalvabex.android.im.business.utils.DensityUtils;
import ca.jalvabex.android.im.business.utils.PointUtils;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.common.ui.imageview.MsgThumbImageView;
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Optional;

public class MsgViewHolderCustomerOrder extends MsgViewHolderBase {
    private MsgThumbImageView ivHeader;
    private TextView tvOrderMsg;
    private TextView tvShopName;
    private TextView tvGoodName;
    private TextView tvTotal;
    /**
     * Model from the last successful bind; it stays null until a message with an OrderInfoModel is
     * bound, and onItemClick reads it.
     */
    private OrderInfoModel orderMsgBean;

    public MsgViewHolderCustomerOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ft_message_item_order;
    }

    @Override
    public void onItemClick() {
        //单击订单发埋点
        PointUtils.pointEvent(orderMsgBean, new BuriedPointBean(109));

        Optional.ofNullable(ListenerWrapper.getActionEventProvider()).ifPresent((callback) -> {
            if (orderMsgBean != null) {
                clickOrderInfo(callback);
            }
        });
    }

    private void clickOrderInfo(IActionEventProvider provider) {
        // With no data provider, the code skips the check and goes straight to the error toast.
        if (ListenerWrapper.dataProvider != null) {
            // To open the detail, the area code must be non-empty and equal the order's
            // getWechatId value, and the county code must equal getCountry; a null on either side
            // fails the match.
            String areaCode = ListenerWrapper.dataProvider.getAreaCode();
            String countyCode = ListenerWrapper.dataProvider.getCountyCode();
            //对比订单的国家和区号，相同才能跳转
            if (!TextUtils.isEmpty(areaCode) && areaCode != null && areaCode.equals(orderMsgBean.getWechatId())
                    && countyCode != null && countyCode.equals(orderMsgBean.getCountry())) {
                provider.openOrderDetail(orderMsgBean.getOrderId(), orderMsgBean.getOrderSn(), orderMsgBean.getShippingType());
                return;
            }
        }
        // Reached when the data provider is missing or either code does not match.
        ToastUtils.showShortToastCenter(context.getString(R.string.ft_order_area_error));
    }

    @Override
    public void bindContentView() {
        OrderCustomerAttachment attachment = (OrderCustomerAttachment) message.getAttachment();
        if (attachment == null || attachment.getOrderInfoModel() == null)
            return;
        orderMsgBean = attachment.getOrderInfoModel();
        // The order SN fills the ft_order_id format string.
        tvOrderMsg.setText(FTUIKit.getContext().getString(R.string.ft_order_id, orderMsgBean.getOrderSn()));
        // getRestaurant() may be null here, as for the photo load below.
        tvShopName.setText(Optional.ofNullable(orderMsgBean.getRestaurant()).map(OrderInfoModel.RestaurantDTO::getName).orElse(""));
        List<OrderInfoModel.Goods> goods = orderMsgBean.getProducts();
        // With no products, the goods name and total are cleared so a recycled holder shows no
        // text from its previous bind.
        if (goods != null && goods.size() > 0) {
            tvGoodName.setText(orderMsgBean.getProducts().get(0).getName());
            // Only the first product's name is shown, while the count covers every product: three
            // products give "3", followed by the currency symbol and the order price.
            tvTotal.setText(FTUIKit.getContext().getString(R.string.ft_order_item_holer_total, goods.size() + "", orderMsgBean.getCurrencySymbol(), orderMsgBean.getPrice()));
        } else {
            tvGoodName.setText("");
            tvTotal.setText("");
        }
        // The photo is loaded only when both the restaurant and its photo are non-null; otherwise
        // ivHeader is left as it was.
        Optional.ofNullable(orderMsgBean.getRestaurant()).map(OrderInfoModel.RestaurantDTO::getPhoto).ifPresent((photo) -> {
            // Crops to fill, then rounds the corners by 4dp converted to pixels; the same default
            // drawable serves as placeholder and as error image.
            RequestOptions requestOptions = new RequestOptions().
                    fitCenter().
                    transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(FTUIKit.getContext(), 4))).
                    placeholder(R.drawable.ft_ic_default_bg).
                    error(R.drawable.ft_ic_default_bg);


            Glide.with(context)
                    .asBitmap()
                    .apply(requestOptions)
                    .load(photo)
                    .into(ivHeader);
        });
    }

    @Override
    public void inflateContentView() {
        // The goods-name field is bound to the tvDes view.
        ivHeader = findViewById(R.id.message_item_thumb_thumbnail);
        tvOrderMsg = findViewById(R.id.tvOrderMsg);
        tvShopName = findViewById(R.id.tvShopName);
        tvGoodName = findViewById(R.id.tvDes);
        tvTotal = findViewById(R.id.tvTotal);
    }


    /**
     * 内容区域的背景，相对整个ITEM布局，下同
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

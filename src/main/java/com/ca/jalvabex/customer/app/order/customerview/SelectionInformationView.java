/*
 * Renders the delivery/pickup section of the order confirmation screen from an OrderEntity and
 * turns the user's choices back into order request parameters. initData must run first: it stores
 * the shipping type and creates the OrderAddressHelper that the address, phone, contact and
 * request methods all use. updateView then fans out to helpers that fill the map, address card,
 * delivery time, delivery options, premium, express and flash delivery, cash tip and ticket
 * binding fields. The shipping type, the delivery options model and a per-shipping-type cache of
 * chosen time slots persist between calls, and toRequestParams reads all three. Views registered
 * with setOnClickListener(this) are handled by id in onNotFastClickCallBack and forwarded to the
 * ConfirmOrderContact.View callback.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan;
import ca.jalvabex.common.ui.ShadowDrawable;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateEnExpressDeliveryCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.order.ConfirmOrderContact;
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams;
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressHelper;
import com.ca.jalvabex.customer.app.order.view.address.inter.AddressCardViewInfo;
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo;
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressLaunchResult;
import com.ca.jalvabex.customer.app.order.view.address.inter.IOrderAddressView;
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker;
import com.ca.jalvabex.customer.manager.OrderManager;
import com.ca.jalvabex.customer.widget.TimeZoneBubbleView;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.ca.jalvabex.model.address.PickupPointsBean;
import com.ca.jalvabex.model.address.PointDeliveryAddressInfo;
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel;
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionsGroupModel;
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel;
import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity;
import com.ca.jalvabex.model.order.create.PreOrderTimeTipItemEntity;
import com.ca.jalvabex.model.order.create.SuggestAddressEntity;
import com.ca.jalvabex.model.user.UserAddressModel;
import com.jalvabex.ca.map.AppcompatMapBoxView;
import com.jalvabex.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serves as a ParamsInterface through toRequestParams, and as an EmailBindViewDesClickListener
 * through desClick for the ticket name and email rows.
 */
public class SelectionInformationView extends BaseCustomView implements ParamsInterface, EmailBindViewDesClickListener {
    private static final int SLOGAN_IMAGE_MARGINS = 6;
    private static final int SLOGAN_IMAGE_SIZE = 16;
    /**
     * A value of 0 is treated as self-pickup (map drawing, time labels, pickup address in the
     * request); any other value is treated as delivery. It is also the key into bubbleMap and
     * timeMap. initData, updateView, updateShippingType and the two-argument change methods
     * overwrite it.
     */
    private int shippingType;
    private View mMapCardLayout;
    private OrderCreateAddressMapEnCardView mDeliveryMapCardView;
    private OrderCreateEnExpressDeliveryCardView mExpressDeliveryCardView;
    private AppcompatMapBoxView mapView;
    private SelectionInformationViewExtension extension;
    private TextView mapDeliveryLogo ;
    /**
     * 地址栏
     */
    private LinearLayout addressView;
    /**
     * 预约时间
     */
    private TextView appointTime, appointTimeTitle;
    private View mAppointTimePromptIcon, mAppointTimeTitleLayout;
    private TextView mDelayedDeliveryDesc;
    private EmailBindInfoView nameBindView, emailBindView;
    /**
     * Per shipping type, records that a time bubble was already popped automatically. Once an
     * entry is true, isShowBubble only returns true for that type if the caller forces it.
     */
    private final Map<Integer, Boolean> bubbleMap = new HashMap<>();
    /**
     * Last time item chosen for each shipping type, written by singleUpdateTimeCache and read by
     * toRequestParams. A null item can be stored, which clears the time parameters for that type.
     */
    private final Map<Integer, OrderDeliveryTimeEntity.TimeItemEntity> timeMap = new HashMap<>();
    private TextView tipTitle, tipDesc;
    /**
     * 气泡
     */
    private RelativeLayout bubble;
    /**
     * 送餐服务选择
     */
    private View mDeliveryOptionsLineView, mDeliveryOptionsView;
    private ImageView mDeliveryOptionArrowIcon, ivConfirmOrderRapidDelivery;
    private TextView mDeliveryOptionsTitle, mDeliveryOptionsDescView, mDeliveryOptionValue,
            mDeliveryOptionSpecialPrompt;
    private LinearLayoutCompat mSpecialNoticeLayout;
    /**
     * 地址选择
     */
    private IOrderAddressView orderAddressOperator;

    private TextView tvFlashDelivery;
    /**
     * 地址类型
     */
    private String addressType;
    /**
     * Set only by updateView. Until then every click in onNotFastClickCallBack and every desClick
     * is dropped.
     */
    private ConfirmOrderContact.View callBack;

    /**
     * Holds the name argument of setCountryCode, not the code, and is sent together with the
     * pickup mobile.
     */
    private String countryCode;

    private OnSelectionViewClickListener mSelectionViewClickListener;

    private OrderAddressHelper orderAddressHelper;


    /**
     * Notified each time the premium delivery view's selection toggles.
     */
    public interface OnSelectionViewClickListener {
        void onPremiumDeliverySelected(boolean selected);
    }

    /**
     * Ignores map taps that arrive within 300 ms of the last accepted tap. Example: taps at 1000,
     * 1200 and 1350 ms. The 1200 tap is dropped (200 < 300) and lastClickTime stays 1000, so the
     * 1350 tap is accepted (350 ≥ 300).
     */
    private class OnNoDoubleMapClickListener implements Function1<OrderAddressEntity, Unit> {
        // 300ms内的重复点击忽略
        private long lastClickTime = 0;

        @Override
        public Unit invoke(OrderAddressEntity orderAddressEntity) {
            long clickTime = System.currentTimeMillis();
            if ((clickTime - lastClickTime) < 300) {
                return null;
            }
            // The analytics event and the new timestamp are recorded before the null check, so a
            // tap carrying no address still starts a new 300 ms window.
            AnalyticsManager.Companion.getGrowingIOServer().event("preOrderMapClick", null);
            lastClickTime = clickTime;
            if (orderAddressEntity == null) {
                return null;
            }
            orderAddressHelper.launchAddressMap(shippingType, orderAddressEntity);
            return null;
        }
    }

    /**
     * 设置点击监听
     */
    public void setSelectionViewClickListener(OnSelectionViewClickListener listener) {
        mSelectionViewClickListener = listener;
    }

    public SelectionInformationView(Context context) {
        super(context);
    }

    public SelectionInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectionInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_selection_information_view;
    }

    /**
     * These visibility getters dereference views bound in initView and give the wrong answer or
     * fail if called before the layout is bound.
     */
    public boolean isDeliveryOptionViewVisibility() {
        return mDeliveryOptionsView.getVisibility() == VISIBLE;
    }


    public boolean isDeliveryTimeOptionViewVisibility() {
        return mDeliveryTimeOptionGroup.getVisibility() == VISIBLE;
    }

    public boolean isNameBindViewVisibility() {
        return nameBindView.getVisibility() == VISIBLE;
    }

    private Group mDeliveryTimeOptionGroup, mGoodsDeliveryOptionGroup;

    /**
     * 手机号是否存在
     */
    public boolean isPhoneViewVisible() {
        // True whenever the helper exposes a phone field, whatever that field's visibility. The
        // pickup contact check below also requires the field to be VISIBLE.
        return orderAddressHelper.getPhoneEdittext() == null ? false : true;
    }

    /**
     * 自提联系人是否存在
     */
    public boolean isPickupContactViewVisible() {
        return orderAddressHelper.getPickupContactEdittext() == null ? false : (orderAddressHelper.getPickupContactEdittext().getVisibility() == VISIBLE ? true : false);
    }

    public boolean isEmailBindViewVisibility() {
        return emailBindView.getVisibility() == VISIBLE;
    }

    /**
     * Options model from the last updateView. It is kept even when the section is hidden, because
     * the options dialog and toRequestParams read it.
     */
    private OrderDeliveryOptionModel mDeliveryOptionsEntity;
    private TextView deliveryStaff;
    private View line;
    private TextView mPhoneMsgTv, mAddressMsgTv, mDistanceMsgTv;
    private View mPhoneMsgLayout, mAddressMsgLayout, mDistanceMsgLayout;
    private PinCodeCardView mPinCodeCardView;
    private PremiumDeliveryView mPremiumDeliveryView;

    /**
     * Pickup point sent as the pickup address when shippingType is 0. It is set from the params in
     * initOrderAddress and replaced, possibly with null, by changePickupPointsBean.
     */
    private PickupPointsBean pickupPointsBean;
    private View mAddressNoticeLayout;

    /**
     * 配送选项弹窗使用的地址
     */
    private OrderAddressEntity mTempAddressEntity;

    /**
     * The shipping type must be stored before initOrderAddress, because that method registers the
     * address id and builds the card for this type.
     */
    public void initData(int shippingType, ConfirmOrderParams params, AppCompatActivity activity, IAddressLaunchResult result) {
        this.shippingType = shippingType;
        initOrderAddress(params, activity, result);
    }

    /**
     * Creates the helper, gives it the params, and hooks card taps to analytics. It then registers
     * the initial address id for the current shipping type and builds the first address card.
     */
    private void initOrderAddress(ConfirmOrderParams params, AppCompatActivity activity, IAddressLaunchResult result) {
        orderAddressHelper = new OrderAddressHelper(activity, result);
        orderAddressHelper.setConfirmOrderParams(params);
        orderAddressHelper.setAddressCardClickBlock((index) -> {
            // Reports the tapped card index and whether the address warning row is currently
            // shown. Returning null satisfies the Kotlin Unit-returning block.
            OrderEventTracker.Companion.getInstance().sendOrderConfirmPageShippingaddressClickEvent(index, mAddressMsgLayout.getVisibility() == VISIBLE);
            return null;
        });
        this.addressType = params.getAddressType();
        this.pickupPointsBean = params.getPickupPointsBean();

        long tempAddressId = params.getAddressId();
        // 修改地址
        orderAddressHelper.updateShippingAddressId(shippingType, tempAddressId);
        initOrderAddressCardView();
    }

    /**
     * Clears addressView before adding the new card so that only one card is ever attached. It is
     * rerun whenever the helper's card was built for a different shipping type.
     */
    private void initOrderAddressCardView() {
        orderAddressOperator = orderAddressHelper.createAddressCardView(shippingType, addressType);
        addressView.removeAllViews();
        addressView.addView(orderAddressOperator.getView());
    }

    private String getPickupMobile() {
        return orderAddressHelper.getPhoneMobile();
    }

    @Override
    protected void initView(View view) {
        // Binds every child view and registers click listeners. Every other method assumes these
        // fields are non-null, so it must complete before data arrives.
        mMapCardLayout = view.findViewById(R.id.map_card_layout);
        mapView = view.findViewById(R.id.confirm_map_view);
        extension = new SelectionInformationViewExtension(mapView);
        // Clips the map to an outline whose corners are rounded by 4 dp.
        mapView.setClipToOutline(true);
        mapView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dip2px(context, 4));
            }
        });

        mDeliveryMapCardView = view.findViewById(R.id.delivery_address_map);
        mapDeliveryLogo = view.findViewById(R.id.confirm_order_point_delivery_logo);

        addressView = view.findViewById(R.id.confirm_order_address);
        appointTimeTitle = view.findViewById(R.id.confirm_order_appoint_time_title);
        mAppointTimePromptIcon = view.findViewById(R.id.iv_order_time);
        mAppointTimeTitleLayout = view.findViewById(R.id.ll_confirm_order_appoint_time_title);
        appointTime = view.findViewById(R.id.confirm_order_appoint_time);
        // The appoint time text, its title row and its arrow all route to onNotFastClickCallBack.
        // The title row only acts when it carries a tip tag.
        appointTime.setOnClickListener(this);
        mAppointTimeTitleLayout.setOnClickListener(this);
        timeArrowRight = view.findViewById(R.id.confirm_order_appoint_time_arrow_right);
        timeArrowRight.setOnClickListener(this);
        line = view.findViewById(R.id.confirm_order_line_fee);
        tipTitle = view.findViewById(R.id.confirm_order_tip_title);
        tipDesc = view.findViewById(R.id.confirm_order_tips_desc);
        bubble = view.findViewById(R.id.confirm_order_bubble);
        mDeliveryOptionsView = view.findViewById(R.id.delivery_options_view);
        mDeliveryOptionsLineView = view.findViewById(R.id.delivery_options_line_view);
        mDeliveryOptionsTitle = view.findViewById(R.id.delivery_option_title_view);
        mDeliveryOptionValue = (TextView) view.findViewById(R.id.delivery_option_content_view);
        mDeliveryOptionsDescView = view.findViewById(R.id.tv_delivery_option_note);
        mDeliveryOptionsView.setOnClickListener(this);
        mDeliveryOptionArrowIcon = (ImageView) view.findViewById(R.id.delivery_options_back_icon);
        mSpecialNoticeLayout = view.findViewById(R.id.special_notice_layout);
        mDeliveryOptionSpecialPrompt = view.findViewById(R.id.tv_delivery_option_special_prompt);
        ivConfirmOrderRapidDelivery = (ImageView) view.findViewById(R.id.iv_confirm_order_rapid_delivery);
        mAddressNoticeLayout = findViewById(R.id.address_notice_layout);
        mDistanceMsgTv = findViewById(R.id.distance_msg_tv);
        mPhoneMsgTv = findViewById(R.id.phone_msg_tv);
        mAddressMsgTv = findViewById(R.id.address_msg_tv);
        mDistanceMsgLayout = findViewById(R.id.distance_msg_layout);
        mPhoneMsgLayout = findViewById(R.id.phone_msg_layout);
        mAddressMsgLayout = findViewById(R.id.address_msg_layout);

        mDelayedDeliveryDesc = view.findViewById(R.id.delayedDeliveryDesc);
        nameBindView = view.findViewById(R.id.confirm_order_email_bind_name);
        nameBindView.setEmailBindDesClickListener(this);
        emailBindView = view.findViewById(R.id.confirm_order_email_bind_email);
        emailBindView.setEmailBindDesClickListener(this);
        mPinCodeCardView = view.findViewById(R.id.pin_code_view);
        mPremiumDeliveryView = view.findViewById(R.id.premium_delivery_view);
        // Forwards each premium selection change to the registered listener. With no listener the
        // change is ignored, and returning null satisfies the Unit-returning block.
        mPremiumDeliveryView.setOnPremiumDeliverySelectedChangedBlock(selecetd -> {
            if (mSelectionViewClickListener != null) {
                mSelectionViewClickListener.onPremiumDeliverySelected(selecetd);
            }
            return null;
        });
        mGoodsDeliveryOptionGroup = view.findViewById(R.id.goods_delivery_option_group);
        mDeliveryTimeOptionGroup = view.findViewById(R.id.time_group);
        mExpressDeliveryCardView = view.findViewById(R.id.express_delivery_card_view);
        tvFlashDelivery = view.findViewById(R.id.confirm_order_flash_delivery);
    }

    /**
     * A null entity returns before the callback is stored. The shipping type is taken from the
     * entity first because the map, address, time and time-label code all read the field.
     */
    public void updateView(OrderEntity entity, ConfirmOrderContact.View callBack) {
        if (entity == null) {
            return;
        }
        this.callBack = callBack;
        shippingType = entity.getShipping_type();
        initMap(entity);
        showMapDeliveryLogo(entity);
        initAddressAndPhone(entity);
        initTime(entity);
        initDeliveryOptionsView(entity, entity.getDelivery_options(), entity.getAddress());
        // When express delivery is present, the premium view receives null instead of premium
        // data. The same express rule hides the time group and the delivery options.
        mPremiumDeliveryView.updateViewWithData(entity.getExpressDelivery() != null ?
                null : entity.getPremiumDelivery());
        // The pin code card is hidden on every full refresh; only updatePinCodeCardView fills it
        // afterwards.
        mPinCodeCardView.setVisibility(View.GONE);
        initCashTip(entity);
        initEmailBindView(entity);
        updatePickupContact(entity);
        updateExpressDeliveryCardView(entity);
        updateFlashDelivery(entity);
    }

    private void updateExpressDeliveryCardView(OrderEntity entity) {
        mExpressDeliveryCardView.updateViewWithData(entity.getExpressDelivery());
    }

    /**
     * Shows the flash delivery line with a leading icon only when the entity's text is non-empty;
     * otherwise the line is hidden.
     */
    private void updateFlashDelivery(OrderEntity entity) {
        if (!TextUtils.isEmpty(entity.getFlashDelivery())) {
            tvFlashDelivery.setVisibility(View.VISIBLE);
            tvFlashDelivery.setText(buildIconSpanText(entity.getFlashDelivery()));
        } else {
            tvFlashDelivery.setVisibility(View.GONE);
        }
    }

    private SpannedString buildIconSpanText(String content) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        CustomImageSpan customImageSpan = new CustomImageSpan(context,
                R.drawable.common_icon_flash_delivery,
                Utils.dip2px(context, 8),
                Utils.dip2px(context, 12),
                0,
                Utils.dip2px(context, 2));
        spanText.append("\u2002").append(content);
        spanText.setSpan(customImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(spanText);
    }

    /**
     * With no address nothing changes, so an earlier contact visibility stays. Otherwise the
     * contact field is shown and filled, or hidden, according to the address flag.
     */
    private void updatePickupContact(OrderEntity entity) {
        if (entity == null || entity.getAddress() == null) return;
        OrderAddressEntity address = entity.getAddress();
        if (address.isShowPickUpContact()) {
            orderAddressHelper.setPickupContactVisible(true);
            orderAddressHelper.setPickupContact(address.getPickupContactName());
        } else {
            orderAddressHelper.setPickupContactVisible(false);
        }
    }

    /**
     * Passes null to the card when express delivery is present. Otherwise it builds the card model
     * from the shipping type and confirmation code.
     */
    public void updatePinCodeCardView(OrderEntity entity) {
        mPinCodeCardView.updateViewWithData(entity.getExpressDelivery() != null ?
                null : new PinCodeUIModel(entity.getShipping_type(), entity.getConfirmationCode()));
    }

    /**
     * Each row is shown when the binding info and that row's value are non-null; an empty string
     * still shows the row. Missing binding info hides both rows.
     */
    private void initEmailBindView(OrderEntity entity) {
        if (entity.getOrderTicketBindingInfo() != null && entity.getOrderTicketBindingInfo().getName() != null) {
            nameBindView.setVisibility(View.VISIBLE);
            nameBindView.updateData(entity.getOrderTicketBindingInfo().getName());
        } else {
            nameBindView.setVisibility(View.GONE);
        }
        if (entity.getOrderTicketBindingInfo() != null && entity.getOrderTicketBindingInfo().getEmail() != null) {
            emailBindView.setVisibility(View.VISIBLE);
            emailBindView.updateData(entity.getOrderTicketBindingInfo().getEmail());
        } else {
            emailBindView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断送餐选项是否可用，如果可用，则根据选中项展示相应内容，否则显示不可用描述
     */
    private void initDeliveryOptionsView(OrderEntity orderEntity, OrderDeliveryOptionModel entity,
                                         OrderAddressEntity address) {
        // Both fields are stored before the visibility check, so toRequestParams still reads this
        // model when the section is hidden for express delivery.
        mDeliveryOptionsEntity = entity;
        mTempAddressEntity = address;
        if (entity != null && orderEntity.getExpressDelivery() == null) {
            mDeliveryOptionsView.setVisibility(View.VISIBLE);
            mDeliveryOptionsLineView.setVisibility(View.VISIBLE);
            mDeliveryOptionsTitle.setText(entity.getTitle());
            // A non-empty noUseText takes precedence over any selection. In that branch the
            // special notice is neither shown nor hidden, so it keeps its previous state.
            if (!TextUtils.isEmpty(entity.getNoUseText())) {
                displayDisableDeliveryOptionView(entity.getNoUseText());
            } else {
                OrderDeliveryOptionsGroupModel selectedGroup = entity.findSelectedOptionGroup();
                // A missing selected group counts the same as a missing selected sub-option, and
                // both lead to the unselected display.
                OrderDeliverySubOptionModel selectedSubOption = selectedGroup == null ? null : selectedGroup.findSelectedSubOption();
                if (selectedSubOption == null) {
                    displayUnSelectedDeliveryOptionView(address);
                } else {
                    displaySelectedDeliveryOptionView(selectedSubOption, address);
                }
                displaySpecialGoodsNotice(entity);
            }
        } else {
            mDeliveryOptionsView.setVisibility(View.GONE);
            mDeliveryOptionsLineView.setVisibility(View.GONE);
        }
    }

    /**
     * The notice shows only when the model is non-null, showOutSide is not explicitly FALSE (null
     * counts as show) and amountPrompt is non-empty.
     */
    private void displaySpecialGoodsNotice(OrderDeliveryOptionModel orderDeliveryOptionModel) {
        if (orderDeliveryOptionModel == null ||
                Boolean.FALSE.equals(orderDeliveryOptionModel.getShowOutSide()) ||
                TextUtils.isEmpty(orderDeliveryOptionModel.getAmountPrompt())) {
            mSpecialNoticeLayout.setVisibility(View.GONE);
        } else {
            mSpecialNoticeLayout.setVisibility(View.VISIBLE);
            mDeliveryOptionSpecialPrompt.setText(orderDeliveryOptionModel.getAmountPrompt());
        }
    }

    /**
     * Making the row non-clickable keeps taps from opening the options dialog. The unavailability
     * text takes the value slot, and the note and arrow are hidden.
     */
    private void displayDisableDeliveryOptionView(String noUseText) {
        mDeliveryOptionValue.setText(noUseText);
        mDeliveryOptionsDescView.setVisibility(View.GONE);
        mDeliveryOptionArrowIcon.setVisibility(View.GONE);
        mDeliveryOptionsView.setClickable(false);
    }

    /**
     * The text is cleared so that the hint asking the user to choose an option is what appears.
     */
    private void displayUnSelectedDeliveryOptionView(OrderAddressEntity address) {
        mDeliveryOptionArrowIcon.setVisibility(VISIBLE);
        mDeliveryOptionsView.setClickable(true);
        mDeliveryOptionValue.setHint(R.string.confirm_order_delivery_options_dialog_title);
        mDeliveryOptionValue.setText(null);
        displayAddressNoteView(address);
    }

    private void displaySelectedDeliveryOptionView(OrderDeliverySubOptionModel selectedSubOption, OrderAddressEntity address) {
        mDeliveryOptionArrowIcon.setVisibility(VISIBLE);
        mDeliveryOptionsView.setClickable(true);
        // The hint is removed so that only the selected sub-option's title is displayed.
        mDeliveryOptionValue.setHint(null);
        mDeliveryOptionValue.setText(selectedSubOption.getTitle());
        displayAddressNoteView(address);
    }

    /**
     * Builds "<call text> | <notes or note hint>" from the address. For example, needCallPhone
     * true with notes "Gate B" gives the need-call string, " | ", then "Gate B". A null address
     * leaves the builder empty, which hides the note line.
     */
    private void displayAddressNoteView(OrderAddressEntity address) {
        StringBuilder builder = new StringBuilder();
        if (address != null) {
            if (address.isNeedCallPhone()) {
                builder.append(context.getString(R.string.address_detail_delivery_option_need_call_text_regex));
            } else {
                builder.append(context.getString(R.string.address_detail_delivery_option_disable_call_text));
            }
            builder.append(" | ");
            if (!TextUtils.isEmpty(address.getAddressNotes())) {
                builder.append(address.getAddressNotes());
            } else {
                builder.append(context.getString(R.string.ui_delivery_option_dialog_note_hint));
            }
        }
        if (builder.length() > 0) {
            mDeliveryOptionsDescView.setVisibility(VISIBLE);
            mDeliveryOptionsDescView.setText(builder.toString());
        } else {
            mDeliveryOptionsDescView.setVisibility(GONE);
        }
    }

    /**
     * The audit switch hides the whole map card. Shipping type 0 draws the full map through the
     * extension. Other types show only the address map card, and only for an unusual address
     * without a suggested address. Each early return skips the click wiring below.
     */
    private void initMap(OrderEntity entity) {
        if (entity == null) {
            return;
        }
        if (AuditSwitchManager.Companion.getInstance().isHiddenMapView()) {
            mMapCardLayout.setVisibility(GONE);
            return;
        }
        if (entity.getShipping_type() == 0) {
            mMapCardLayout.setVisibility(View.VISIBLE);
            mDeliveryMapCardView.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            extension.drawMap(entity);
        } else {
            if (entity.getAddress() == null) {
                mMapCardLayout.setVisibility(View.GONE);
                return;
            }
            if (entity.getAddress().getSuggestAddress() != null) {
                mMapCardLayout.setVisibility(View.GONE);
                return;
            }
            if (entity.getAddress().isStrangeAddress()) {
                mMapCardLayout.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
                mDeliveryMapCardView.updateViewWithData(entity.getAddress());
            } else {
                mMapCardLayout.setVisibility(View.GONE);
            }
        }
        // The block captures this call's entity and returns true from the map click.
        mapView.setMapClickBlock(latLng -> {
            clickMarker(entity);
            return true;
        });
        // A new listener is created on each call, so its 300 ms window starts fresh after every
        // refresh.
        mDeliveryMapCardView.setOnMapClickBlock(new OnNoDoubleMapClickListener());
    }

    /**
     * 事例: <Shared Delivery> <Point Delivery>
     */
    private void showMapDeliveryLogo(OrderEntity entity) {
        if (entity == null) {
            return;
        }

        if (OrderManager.isSharedDeliveryShippingType(entity.getShipping_type())) {
            // 拼单配送
            mapDeliveryLogo.setVisibility(View.VISIBLE);
            mapDeliveryLogo.setText(R.string.shared_delivery_confirmorder_map_label);
            mapDeliveryLogo.setBackgroundResource(R.drawable.bg_order_bulk_map_label);

        } else if (entity.getAddress() != null && "SHOP_POINTED_DELIVERY".equals(entity.getAddress().getAddressType())) {
            // 定点配送
            mapDeliveryLogo.setVisibility(View.VISIBLE);
            mapDeliveryLogo.setText(R.string.point_delivery_confirmorder_map_label);
            mapDeliveryLogo.setBackgroundResource(R.drawable.bg_order_point_delivery_map_label);
        } else {
            mapDeliveryLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the address page only when the current card allows it, but sends the analytics event
     * either way. The event carries shippingType, whereas the card tap block sends the card index.
     */
    private void clickMarker(OrderEntity entity) {
        if (orderAddressOperator.addressCardViewClickable()) {
            orderAddressHelper.launchAddressPage();
        }
        OrderEventTracker.Companion.getInstance().sendOrderConfirmPageShippingaddressClickEvent(shippingType, mAddressMsgLayout.getVisibility() == VISIBLE);
    }

    /**
     * The address id is registered whenever an address exists, even with id 0. Card data is built
     * only for a non-zero id; otherwise null is bound alongside the entity's suggested address.
     */
    private void initAddressAndPhone(OrderEntity entity) {
        if (entity == null) {
            return;
        }
        OrderAddressEntity addressEntity = entity.getAddress();
        if (addressEntity != null) {
            orderAddressHelper.updateShippingAddressId(shippingType, addressEntity.getId());
        }
        AddressCardViewInfo addressDataInfo = null;
        if (addressEntity != null && addressEntity.getId() != 0) {
            AddressCardViewInfo.Builder builder = new AddressCardViewInfo.Builder();
            builder.setBusinessAddress(addressEntity.getBusinessAddressV2());
            builder.setFullAddress(addressEntity.getFullAddress());
            builder.setDetailAddress(addressEntity.getDetailAddress());
            builder.setMobile(addressEntity.getMobile());
            builder.setName(addressEntity.getName());
            builder.setHasMoreAddress(entity.isCanEditAddress());
            builder.setAddressCardViewTitle(addressEntity.getAddressTitle());
            builder.setAddressPageTitle(addressEntity.getAddressPageTitle());
            builder.setPickUpContactName(addressEntity.getPickupContactName());
            addressDataInfo = builder.build();
        }
        updateCardViewAddressInfo(addressDataInfo, entity.getSuggestAddress());
    }

    /**
     * Rebuilds the card when the helper's card belongs to another shipping type, so that the data
     * is always bound to a card matching the current type.
     */
    private void updateCardViewAddressInfo(IAddressDataInfo addressDataInfo, SuggestAddressEntity suggestAddressEntity) {
        if (orderAddressHelper.getAddressCardViewShippingType() != shippingType) {
            initOrderAddressCardView();
        }
        orderAddressOperator.bindAddressData(addressDataInfo, suggestAddressEntity);
    }

    private ImageView timeArrowRight;

    /**
     * With express delivery the time group is hidden and nothing else runs, so the earlier labels
     * and tag stay in place. Otherwise the selected time is redrawn without forcing a bubble, and
     * the arrow and click targets follow couldEditOrderTime.
     */
    private void initTime(OrderEntity entity) {
        if (entity == null) {
            return;
        }

        if (entity.getExpressDelivery() != null) {
            mDeliveryTimeOptionGroup.setVisibility(View.GONE);
            return;
        }

        mDeliveryTimeOptionGroup.setVisibility(View.VISIBLE);
        updateTimeByOrderEntity(entity.getOrderTime(), false, entity.getOrderTimeDescription());
        if (entity.couldEditOrderTime()) {
            timeArrowRight.setVisibility(View.VISIBLE);
        } else {
            timeArrowRight.setVisibility(View.GONE);
        }
        timeArrowRight.setClickable(entity.couldEditOrderTime());
        appointTime.setClickable(entity.couldEditOrderTime());

        PreOrderTimeTipEntity tip = entity.getOrder_time() == null ? null : entity.getOrder_time().getDesc();
        mAppointTimePromptIcon.setVisibility(tip != null ? View.VISIBLE : View.GONE);
        mAppointTimeTitleLayout.setClickable(tip != null);
        // The tip entity is stored as the tag, and onNotFastClickCallBack reads it back to build
        // the hint dialog. A null tag leaves the title row inert.
        mAppointTimeTitleLayout.setTag(tip);
    }

    /**
     * A forced request always passes. Otherwise the bubble pops automatically only on the first
     * call per shipping type that has a non-empty message. For example, type 1 with message "x"
     * returns true and marks the type, a second call returns false, and type 0 can still return
     * true once.
     */
    protected boolean isShowBubble(OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity, int shippingType, boolean isShowBubble) {
        if (isShowBubble) {
            return true;
        }
        if (timeItemEntity != null && !TextUtils.isEmpty(timeItemEntity.getBubble_message())) {
            if (bubbleMap.get(shippingType) == null || Boolean.FALSE.equals(bubbleMap.get(shippingType))) {
                bubbleMap.put(shippingType, true);
                return true;
            }
        }
        return false;
    }

    public void updateTime(OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity, int shippingType, boolean isShowBubble, String timeDescription,
                           OrderDeliveryTimeEntity.TimeItemEntity defaultTimeItemEntity) {

        // The cache is written before rendering and even for a null item, so a null selection
        // clears this type's time from the request.
        singleUpdateTimeCache(timeItemEntity, shippingType);
        updateTime(timeItemEntity, isShowBubble(timeItemEntity, shippingType, isShowBubble), timeDescription, defaultTimeItemEntity);
        // The bulk group serial and code are forwarded to the address helper only when the item
        // carries extData.
        if (timeItemEntity != null && timeItemEntity.getExtData() != null) {
            orderAddressHelper.updateBulkSn(timeItemEntity.getExtData().getGroupSn());
            orderAddressHelper.updateBulkCode(timeItemEntity.getBulkCode());
        }
    }

    public void singleUpdateTimeCache(OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity, int shippingType) {
        timeMap.put(shippingType, timeItemEntity);
    }

    /**
     * When an item is given, its own timeDesc replaces the caller's description even if that
     * timeDesc is null or empty, which then hides the delay line.
     */
    private void updateTime(OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity, boolean isShowBubble, String timeDescription,
                            OrderDeliveryTimeEntity.TimeItemEntity defaultTimeItemEntity) {
        // 覆盖文案为服务端提供的
        if (timeItemEntity != null) {
            timeDescription = timeItemEntity.getTimeDesc();
        }
        if (TextUtils.isEmpty(timeDescription)) {
            mDelayedDeliveryDesc.setVisibility(View.GONE);
        } else {
            mDelayedDeliveryDesc.setText(timeDescription);
            mDelayedDeliveryDesc.setVisibility(View.VISIBLE);
        }

        if (timeItemEntity != null) {
            appointTimeTitle.setText(timeItemEntity.getLeft_title());
            // A null hint leaves the previous hint in place. The right title is trimmed and parsed
            // as HTML, and a null right title clears the text.
            if (timeItemEntity.getTimeHint() != null) {
                appointTime.setHint(timeItemEntity.getTimeHint());
            }
            appointTime.setText(timeItemEntity.getRight_title() != null ? Html.fromHtml(timeItemEntity.getRight_title().trim()) : "");
            if (isShowBubble && !TextUtils.isEmpty(timeItemEntity.getBubble_message())) {
                popupBubble(timeItemEntity.getBubble_message());
            }
            // The rapid delivery icon shows only for an express value of exactly 1.
            if (timeItemEntity.isExpress() == 1) {
                ivConfirmOrderRapidDelivery.setVisibility(View.VISIBLE);
            } else {
                ivConfirmOrderRapidDelivery.setVisibility(View.GONE);
            }

        } else {
            // With no selection the rapid icon is hidden and the labels fall back to strings
            // picked by shippingType (0 gives the pickup wording). Non-empty left title and hint
            // from the default item then override those strings.
            if (ivConfirmOrderRapidDelivery.isShown()) {
                ivConfirmOrderRapidDelivery.setVisibility(View.GONE);
            }

            String time_desc_title = shippingType == 0 ? context.getString(R.string.order_pickUpTime) : context.getString(R.string.order_deliveryTime);
            String time_desc_hint = shippingType == 0 ? context.getString(R.string.confirm_order_click_to_select_oneself_time)
                    : context.getString(R.string.confirm_order_click_to_select_delivery_time);

            if (defaultTimeItemEntity != null) {
                if (!TextUtils.isEmpty(defaultTimeItemEntity.getLeft_title())) {
                    time_desc_title = defaultTimeItemEntity.getLeft_title();
                }
                if (!TextUtils.isEmpty(defaultTimeItemEntity.getTimeHint())) {
                    time_desc_hint = defaultTimeItemEntity.getTimeHint();
                }
            }

            // The time text is cleared so that the fallback hint is what the user sees.
            appointTime.setText("");
            appointTimeTitle.setText(time_desc_title);
            appointTime.setHint(time_desc_hint);
        }
    }

    /**
     * Walks from the selected multi-day entry to its selected day and then to the selected time.
     * If the entry or the day is missing, nothing is redrawn and the cache is left alone. With no
     * selected time, null is passed on, which clears the cache, and the day's default item
     * supplies only the fallback labels.
     */
    public void updateTimeByOrderEntity(List<OrderDeliverMultiTimeEntity> multiTimeEntityList, boolean isShowBubble, String timeDescription) {
        OrderDeliverMultiTimeEntity selectedDeliveryMultiTimeEntity =
                OrderDeliverMultiTimeEntity.getSelectedDeliveryMultiTimeEntity(multiTimeEntityList);
        if (selectedDeliveryMultiTimeEntity != null) {
            OrderDeliveryTimeEntity orderDeliveryTimeEntities = selectedDeliveryMultiTimeEntity.getSelectedDayItemEntity();
            if (orderDeliveryTimeEntities != null) {
                OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity = orderDeliveryTimeEntities.getSelectedTimeItemEntity();

                OrderDeliveryTimeEntity.TimeItemEntity defaultTimeItemEntity;
                if (timeItemEntity == null) {
                    defaultTimeItemEntity = orderDeliveryTimeEntities.getDefaultTimeItemEntity();
                } else {
                    // When a time is selected, the "default" is the same item. It is only
                    // consulted on the null branch, so this value has no effect there.
                    defaultTimeItemEntity = timeItemEntity;
                }
                updateTime(timeItemEntity, shippingType, isShowBubble, timeDescription, defaultTimeItemEntity);
            }
        }
    }

    /**
     * Keeps the address card in step with a shipping type change. The card is rebuilt only when
     * the helper's card type differs.
     */
    public void updateShippingType(int shippingType) {
        this.shippingType = shippingType;
        if (orderAddressHelper.getAddressCardViewShippingType() != shippingType) {
            initOrderAddressCardView();
        }
    }

    public void takeOutChangeAddress(int shippingType, long addressId) {
        orderAddressHelper.launchTakeOutAddress(shippingType, addressId);
    }

    public long getShippingAddress(int shippingtype) {
        return orderAddressHelper.getAddressId(shippingtype);
    }

    /**
     * Removes any earlier bubble first, so at most one bubble is ever attached.
     */
    private void popupBubble(String info) {
        bubble.removeAllViews();
        TimeZoneBubbleView layout = new TimeZoneBubbleView(context, Utils.dip2px(context, 10), info, 0);
        bubble.addView(layout);
    }

    /**
     * isTips is true when the cash tip description is empty. In that case the divider turns white
     * and the tip title and description are hidden; otherwise the divider turns grey and both
     * show. A null summary returns early and leaves the earlier state.
     */
    private void initCashTip(OrderEntity entity) {
        if (entity == null || entity.getSummary() == null) {
            return;
        }
        boolean isTips = TextUtils.isEmpty(entity.getSummary().getCash_tips_desc());
        line.setBackgroundColor(ContextCompat.getColor(context,
                isTips ? R.color.color_FFFFFF : R.color.color_F4F4F4));
        tipTitle.setVisibility(isTips ? GONE : VISIBLE);
        tipDesc.setVisibility(isTips ? GONE : VISIBLE);
        tipDesc.setText(entity.getSummary().getCash_tips_desc());
    }


    /**
     * Hides the cash tip only when no pay item is given and the title is currently shown. A
     * non-null item changes nothing.
     */
    public void updateTipsView(PayItemBean entity) {
        if (entity == null && tipTitle.isShown()) {
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            tipTitle.setVisibility(View.GONE);
            tipDesc.setVisibility(View.GONE);
        }
    }


    public String getTicketEmail() {
        return emailBindView.getValue();
    }

    public String getTicketName() {
        return nameBindView.getValue();
    }

    private View getMapBoxView(String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_address_marker, null);

        TextView content = layout.findViewById(R.id.tv_bubble_content);
        content.setText(message);
        RelativeLayout bg = layout.findViewById(R.id.rl_bubble_address);
        ShadowDrawable.setShadowDrawable(
                bg,
                context.getResources().getColor(R.color.color_FFFFFF),
                Utils.dip2px(context, 12),
                context.getResources().getColor(R.color.color_33000000),
                Utils.dip2px(context, 18),
                0,
                0);
        return layout;
    }

    private View getPickUpMiddleView(String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_middle_marker, null);

        TextView content = layout.findViewById(R.id.tv_bubble_content);
        content.setText(message);
        RelativeLayout bg = layout.findViewById(R.id.rl_bubble_address);
        ShadowDrawable.setShadowDrawable(
                bg,
                context.getResources().getColor(R.color.color_FFFFFF),
                Utils.dip2px(context, 12),
                context.getResources().getColor(R.color.color_33000000),
                Utils.dip2px(context, 4),
                0,
                0);
        return layout;
    }


    /**
     * Registers the new id for the current shipping type and rebinds the card with no suggested
     * address. It then stores the id in the app config cache. A null address is ignored.
     */
    public void changeShippingAddress(UserAddressModel address) {
        if (address == null) {
            return;
        }
        orderAddressHelper.updateShippingAddressId(shippingType, address.getId());
        AddressCardViewInfo.Builder builder = new AddressCardViewInfo.Builder();
        builder.setBusinessAddress(address.getBusinessAddressV2());
        builder.setFullAddress(address.getFullAddressWrapper());
        builder.setDetailAddress(address.getDetailAddress());
        builder.setMobile(address.mobile);
        builder.setName(address.name);
        updateCardViewAddressInfo(builder.build(), null);

        FTApplication.getConfig().setOrderShippingAddressIdCache(address.getId());
    }

    /**
     * The shipping type is set first, so the id is stored under the new type and the card is
     * rebuilt if needed.
     */
    public void changeShippingAddress(int shippingType, UserAddressModel address) {
        this.shippingType = shippingType;
        changeShippingAddress(address);
    }

    /**
     * The field is overwritten before the null check, so passing null clears the pickup point sent
     * for type 0 without touching the card.
     */
    public void changePickupPointsBean(PickupPointsBean address) {
        this.pickupPointsBean = address;
        if (address == null) return;
        AddressCardViewInfo.Builder builder = new AddressCardViewInfo.Builder();
        builder.setFullAddress(address.getAddress());
        builder.setHasMoreAddress(true);
        updateCardViewAddressInfo(builder.build(), null);
    }

    public void changePickupPointsBean(int shippingType, PickupPointsBean address) {
        this.shippingType = shippingType;
        this.changePickupPointsBean(address);
    }

    public void changeAddressId(long addressId) {
        orderAddressHelper.updateShippingAddressId(shippingType, addressId);
    }

    /**
     * Registers the bulk area's id for the current type and shows its address as the full address,
     * with the more-address flag set.
     */
    public void changeBulkTargetAreasBean(BulkAddressBean address) {
        if (address == null) return;
        orderAddressHelper.updateShippingAddressId(shippingType, address.getId());
        AddressCardViewInfo.Builder builder = new AddressCardViewInfo.Builder();
        builder.setFullAddress(address.getAddress());
        builder.setHasMoreAddress(true);
        updateCardViewAddressInfo(builder.build(), null);
    }

    /**
     * The point's remark fills the business address slot and its full address fills the detail
     * slot.
     */
    public void changePointDeliveryAddress(PointDeliveryAddressInfo address) {
        if (address == null) return;
        orderAddressHelper.updateShippingAddressId(shippingType, address.getId());
        AddressCardViewInfo.Builder builder = new AddressCardViewInfo.Builder();
        builder.setBusinessAddress(address.getAddressRemark());
        builder.setDetailAddress(address.getFullAddress());
        updateCardViewAddressInfo(builder.build(), null);
    }

    /**
     * Only the name is kept locally for the mobile request info; both name and code go to the
     * helper.
     */
    public void setCountryCode(String name, String code) {
        countryCode = name;
        orderAddressHelper.setCountryCode(name, code);
    }

    public void setPickUpPhone(String mobile) {
        orderAddressHelper.setPickUpPhone(mobile);
    }


    public void setOneselfOrderPhoneViewFocus() {
        setEditViewFocus(orderAddressHelper.getPhoneEdittext());
    }

    public void setPickupContactViewFocus() {
        setEditViewFocus(orderAddressHelper.getPickupContactEdittext());
    }

    public void setNameBindViewFocus() {
        setEditViewFocus(nameBindView.getValueEditView());
    }

    public void setEmailBindViewFocus() {
        setEditViewFocus(emailBindView.getValueEditView());
    }

    /**
     * A null field is ignored. Otherwise the keyboard is raised, focus is requested, and the caret
     * moves to the end of any existing text; for example, "123" puts the selection at 3.
     */
    private void setEditViewFocus(EditText phoneEdittext) {
        if (phoneEdittext != null) {
            Utils.popUpKeyboard(phoneEdittext);
            phoneEdittext.setFocusableInTouchMode(true);
            phoneEdittext.requestFocus();
            if (!TextUtils.isEmpty(phoneEdittext.getText())) {
                phoneEdittext.setSelection(phoneEdittext.getText().length());
            }
        }
    }

    /**
     * Returns the field's top within its parent, or 0 when the helper has no such field.
     */
    public int getPickUpPhoneMarginTop() {
        if (orderAddressHelper.getPhoneEdittext() != null) {
            return orderAddressHelper.getPhoneEdittext().getTop();
        } else {
            return 0;
        }
    }

    public int getPickupContactMarginTop() {
        if (orderAddressHelper.getPickupContactEdittext() != null) {
            return orderAddressHelper.getPickupContactEdittext().getTop();
        } else {
            return 0;
        }
    }

    /**
     * The null check only matters if this is called before initView has bound the view.
     */
    public int getNameMarginTop() {
        if (nameBindView != null) {
            return nameBindView.getTop();
        } else {
            return 0;
        }
    }

    public int getEmailMarginTop() {
        if (emailBindView != null) {
            return emailBindView.getTop();
        } else {
            return 0;
        }
    }

    public void performAddressClick() {
        orderAddressHelper.launchAddressPage();
    }

    /**
     * Every click is dropped until updateView has stored a callback. The title-row branch casts
     * the context to Activity, so the view must be hosted by an Activity there or the cast throws.
     */
    @Override
    public void onNotFastClickCallBack(View v) {
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.ll_pay_type || v.getId() == R.id.confirm_order_pay_type_arrow_right) {
            callBack.showPayTypeSelectDialog();

        } else if (v.getId() == R.id.confirm_order_appoint_time || v.getId() == R.id.confirm_order_appoint_time_arrow_right) {
            callBack.showSelectAppointTimeDialog();
        } else if (v.getId() == R.id.delivery_options_view) {
            // The dialog opens only after an options model has arrived; the address may be null.
            if (callBack != null && mDeliveryOptionsEntity != null) {
                callBack.showDeliveryOptionsDialog(mDeliveryOptionsEntity, mTempAddressEntity);
            }
        } else if (v.getId() == R.id.ll_confirm_order_appoint_time_title) {
            Object data = v.getTag();
            if (data instanceof PreOrderTimeTipEntity) {
                List<HintDialog.Builder.Item> items = new ArrayList<>();
                PreOrderTimeTipEntity entity = (PreOrderTimeTipEntity) data;
                List<PreOrderTimeTipItemEntity> content = entity.getContent();
                // Each tip content line becomes a dialog item with a null first argument. An empty
                // or null content list still shows the dialog with only its title and button.
                if (!CollectionUtils.checkCollectionEmpty(content)) {
                    for (PreOrderTimeTipItemEntity itemEntity : content) {
                        items.add(new HintDialog.Builder.Item(null, itemEntity.getContent()));
                    }
                }
                new HintDialog.Builder((Activity) context)
                        .setTitle(entity.getTitle())
                        .setButton(entity.getButton())
                        .setItems(items)
                        .show();
            }
        }
    }

    /**
     * For type 0 the pickup point is sent. Otherwise the address id is sent as a string, and when
     * an option group is selected, its sub-option's type and slot id are sent, or null for both if
     * no sub-option is chosen. The pin code and premium views then add their own fields, and the
     * same builder is returned.
     */
    @Override
    public OrderRequestEntity.Builder toRequestParams(OrderRequestEntity.Builder params) {
        if (shippingType == 0) {
            //自提订单
            params.setPickupAddressInfo(pickupPointsBean);
        } else {
            params.setAddressInfo(String.valueOf(orderAddressHelper.getAddressId(shippingType)));
            if (this.mDeliveryOptionsEntity != null) {
                OrderDeliveryOptionsGroupModel selectedOptionGroup = this.mDeliveryOptionsEntity.findSelectedOptionGroup();
                if (selectedOptionGroup != null) {
                    OrderDeliverySubOptionModel selectedSubOption = selectedOptionGroup.findSelectedSubOption();
                    params.setDeliveryOptionType(selectedSubOption == null ? null : selectedSubOption.getType());
                    params.setSlotId(selectedSubOption == null ? null : selectedSubOption.getSlotId());
                }
            }
        }

        // Uses the time cached for the current shipping type. A missing or null entry leaves the
        // express, appointment and bulk serial fields unset.
        OrderDeliveryTimeEntity.TimeItemEntity timeItemEntity = timeMap.get(shippingType);
        if (timeItemEntity != null) {
            params.setExpressTime(timeItemEntity.isExpress());
            params.setAppointTimeInfo(timeItemEntity.isTimeSlot(), timeItemEntity.getStart_timestamp(),
                    timeItemEntity.getEnd_timestamp());

            if (timeItemEntity.getExtData() != null) {
                params.setBulkSn(timeItemEntity.getExtData().getGroupSn());
            }
        }

        // The mobile and pickup contact are sent only when the helper exposes the matching field,
        // judged by presence, not visibility.
        if (orderAddressHelper.getPhoneEdittext() != null) {
            params.setMobileInfo(countryCode, getPickupMobile());
        }
        if (orderAddressHelper.getPickupContactEdittext() != null) {
            params.setPickupContactName(orderAddressHelper.getPickupContactName());
        }

        // Sends the current epoch milliseconds as a string together with the time zone id that
        // DateUtils resolves for an empty argument.
        params.setLocalInfo(String.valueOf(System.currentTimeMillis()), DateUtils.getTimeZone("").getID());
        params.setTicketName(nameBindView.getValue());
        params.setTicketEmail(emailBindView.getValue());
        mPinCodeCardView.toRequestParams(params);
        mPremiumDeliveryView.toRequestParams(params);

        return params;
    }

    /**
     * When all three messages are empty, the whole notice block is hidden. Otherwise each row
     * shows only for its own non-empty message. The address row's visibility is read back when
     * address clicks are reported to analytics.
     */
    public void updateAddressOrMobileNotice(String mDistanceMsg, String mMobileMsg, String mAddressMsg) {
        if (TextUtils.isEmpty(mDistanceMsg) && TextUtils.isEmpty(mMobileMsg) && TextUtils.isEmpty(mAddressMsg)) {
            mAddressNoticeLayout.setVisibility(GONE);
        } else {
            mAddressNoticeLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(mDistanceMsg)) {
                mDistanceMsgTv.setText(mDistanceMsg);
                mDistanceMsgLayout.setVisibility(VISIBLE);
            } else {
                mDistanceMsgLayout.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(mMobileMsg)) {
                mPhoneMsgTv.setText(mMobileMsg);
                mPhoneMsgLayout.setVisibility(VISIBLE);
            } else {
                mPhoneMsgLayout.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(mAddressMsg)) {
                mAddressMsgTv.setText(mAddressMsg);
                mAddressMsgLayout.setVisibility(VISIBLE);
            } else {
                mAddressMsgLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Forwards the prompt to the callback for its description dialog, and does nothing before
     * updateView has stored a callback.
     */
    @Override
    public void desClick(PromptDescEntity promptDescEntity) {
        if (callBack != null) {
            callBack.showEmailBindDesDialog(promptDescEntity);
        }
    }
}

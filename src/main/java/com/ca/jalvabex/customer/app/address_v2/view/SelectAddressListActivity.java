/*
 * Shows the shipping addresses that can be used for an existing order and lets the user switch the
 * order's delivery address. initView wires the toolbar, the list and a result launcher, and
 * initData asks the presenter to load the list for the order number taken from the intent. Results
 * come back through the view callbacks updatePageView, updateAddressGroupLayout and
 * updateWaringLayout. Tapping an address first checks the English-name rule, then asks the
 * presenter to update the order; the confirm buttons of the two dialogs commit with an updateId,
 * and finishActivity returns RESULT_OK. The create and edit screens share one launcher, and any
 * result from them reloads the list.
 */
package com.ca.jalvabex.customer.app.address_v2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.kt.AnalyticsEvent;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;

import com.ca.jalvabex.address.create.view.activity.AddressCreateActivity;
import com.ca.jalvabex.address.create.view.activity.AddressCreatePageSource;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.module.AddressListDataModel;
import com.ca.jalvabex.customer.app.address_v2.module.AddressViewTypeModel;
import com.ca.jalvabex.customer.app.address_v2.presenter.SelectAddressListPresenterV2;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.AddressItemDividerDecoration;
import com.ca.jalvabex.customer.app.address_v2.view.adapter.ShippingAddressListAdapter;
import com.ca.jalvabex.customer.app.orderdetail.OrderModifyDeliveryInfoContact;
import com.ca.jalvabex.customer.app.p_address.common.logic.ChangeAddressActivityLauncher;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressListActivity
    extends SupportBaseActivity<SelectAddressListPresenterV2>
    implements OrderModifyDeliveryInfoContact.View {
    /**
     * Intent extra keys; the static starter writes them and the getters near the end read them, so
     * both sides must use the same constants.
     */
    private static final String ORDER_SN = "orderSn";
    private static final String SHIPPING_TYPE = "shippingType";
    private static final String ORDER_STATUS = "orderStatus";
    private static final String REST_ID = "restId";

    /**
     * Read by getBulkDeliverySn and passed to the create and edit screens as the bulk serial.
     */
    private static final String BULK_DELIVERY_ID = "bulkDeliverySn";

    private View mWarningLayout;
    private TextView mWarningTv;
    /**
     * Built together with the activity; its click listener is attached later in
     * getAddressListAdapter, before the list is shown.
     */
    private final ShippingAddressListAdapter mAddressListAdapter = new ShippingAddressListAdapter();

    /**
     * Created in initView and used by both the create and the edit launches, so a result from
     * either screen goes through the same reload callbacks.
     */
    private ActivityResultLauncher<Intent> mModifyCreateLauncher;
    /**
     * Filled by updatePageView from loaded data; until the first load it is null, so isMustEnName
     * gives false and no English-name check applies.
     */
    private String checkNameLanguage;

    /**
     * Starts this screen for a result under requestCode; the caller gets RESULT_OK only when
     * finishActivity runs. The batch code goes under a literal key that getBatchCode reads back.
     */
    public static void startModifyDeliveryInfoActivity(
        Activity activity,
        String orderSn,
        String shippingType,
        String orderStatus,
        String restaurantId,
        String batchCode,
        int requestCode) {

        Intent intent = new Intent(activity, SelectAddressListActivity.class);
        intent.putExtra(ORDER_SN, orderSn);
        intent.putExtra(SHIPPING_TYPE, shippingType);
        intent.putExtra(ORDER_STATUS, orderStatus);
        intent.putExtra(REST_ID, restaurantId);
        intent.putExtra("KEY_BATCH_CODE", batchCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected IPresenter.Factory<SelectAddressListPresenterV2> createFactory() {
        return SelectAddressListPresenterV2::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_modify_delivery_info_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CusToolBar toolBar = findViewById(R.id.toolbar);
        mWarningLayout = findViewById(R.id.warning_layout);
        mWarningTv = findViewById(R.id.warning_tv);

        // Left toolbar action closes the page without setting a result; the right action opens the
        // create-address screen.
        toolBar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                finish();
            }

            @Override
            public void onRightClickCallback() {
                startCreateAddressActivity();
            }
        });

        initAddressListView();
        // Registers the launcher while the view is set up, so it already exists before either
        // toolbar or list edit clicks can use it.
        initActivityResultLauncher();
    }

    private void initActivityResultLauncher() {
        // All three callbacks do the same thing, reloading the list for the current order whatever
        // the create or edit screen reported; returning null satisfies the Kotlin Unit-returning
        // function type.
        mModifyCreateLauncher = ChangeAddressActivityLauncher.INSTANCE.registerModifyAddressActivityResultLauncherCompat(
            this,
            (context, modifyAddressModel) -> {
                getSupportPresenter().loadAddressList(getOrderSn());
                return null;
            },
            (context, model) -> {
                getSupportPresenter().loadAddressList(getOrderSn());
                return null;
            },
            (context, model) -> {
                getSupportPresenter().loadAddressList(getOrderSn());
                return null;
            }
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load; the presenter answers through the update* view callbacks rather than a
        // return value.
        getSupportPresenter().loadAddressList(getOrderSn());
    }

    protected void initAddressListView() {
        RecyclerView addressRv = findViewById(R.id.address_layout);
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressRv.addItemDecoration(new AddressItemDividerDecoration());
        addressRv.setAdapter(getAddressListAdapter());
    }

    /**
     * Attaches the click listener and then calls finishInitialize before returning the adapter;
     * initAddressListView calls it once when binding the RecyclerView.
     */
    protected ShippingAddressListAdapter getAddressListAdapter() {
        mAddressListAdapter.setOnAddressViewClickListener(new ShippingAddressListAdapter.OnAddressViewClickListener() {
            @Override
            public void onEditAddress(ShippingAddress shippingAddress, boolean isCurrent, int adapterPosition) {
                startModifyAddressActivity(shippingAddress);
            }

            @Override
            public void onAddressItemClick(ShippingAddress shippingAddress, boolean isCurrent, int adapterPosition) {
                // A tap on the address the order already uses, or a null address, does nothing.
                if (isCurrent || shippingAddress == null) {
                    return;
                }
                // The order may require the receiver name to be written in English letters only
                if (isMustEnName() && !shippingAddress.name.matches("[a-zA-Z ]*")) {
                    showMustEnNameDialog(shippingAddress);
                } else {
                    // Hands the chosen address id to the presenter; any follow-up confirmation
                    // arrives through showModifyAddressPromptDialog or showModifyAddressPayDialog.
                    getSupportPresenter().doUpdateOrderAddress(getOrderSn(), shippingAddress.getAddressId());
                }
            }

            @Override
            public void onGroupSubTitleClick(String requiredInfoUrl) {
                // The subtitle carries a URL describing required info or fees; it is opened only
                // if non-empty.
                startModifyAddressFeeInstructionActivity(requiredInfoUrl);
            }
        });
        mAddressListAdapter.finishInitialize();
        return mAddressListAdapter;
    }


    @Override
    public void updateWaringLayout(String warningText) {
        // Null or empty text hides the whole banner; otherwise it is shown with the given text.
        if (TextUtils.isEmpty(warningText)) {
            mWarningLayout.setVisibility(View.GONE);
        } else {
            mWarningLayout.setVisibility(View.VISIBLE);
            mWarningTv.setText(warningText);
        }
    }

    @Override
    public void updateAddressGroupLayout(List<AddressViewTypeModel> addressViewBeanList) {
        // Replaces the entire list contents with the new grouped models.
        mAddressListAdapter.setNewData(addressViewBeanList);
    }

    @Override
    public void startCreateAddressActivity() {
        // The lambda copies the order context from the intent into the create screen's extra
        // params, so a new address is created for this order's restaurant, batch and shipping
        // type.
        AddressCreateActivity.Companion.startCreateAddressActivity(this, mModifyCreateLauncher, (addressExtraParams) -> {
                addressExtraParams.setBatchCode(getBatchCode());
                addressExtraParams.setRestaurantId(getRestaurantId());
                addressExtraParams.setBulkSn(getBulkDeliverySn());
                addressExtraParams.setShippingType(getShippingType());
                return null;
            },
            AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());
        AnalyticsManager.Companion.getGrowingIOServer().event("EditOrderAddAddressClick",null);
    }

    @Override
    public void startModifyAddressActivity(ShippingAddress shippingAddress) {
        // Same extra params as creation, plus the address being edited; the edit result returns
        // through mModifyCreateLauncher and reloads the list.
        AddressCreateActivity.Companion.startModifyAddressActivity(this, mModifyCreateLauncher, shippingAddress,  (addressExtraParams) -> {
                addressExtraParams.setBatchCode(getBatchCode());
                addressExtraParams.setRestaurantId(getRestaurantId());
                addressExtraParams.setBulkSn(getBulkDeliverySn());
                addressExtraParams.setShippingType(getShippingType());
                return null;
            },
            AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());

        AnalyticsManager.Companion.getGrowingIOServer().event("EditOrderEditAddressClick",null);
    }

    @Override
    public void startModifyAddressFeeInstructionActivity(String requiredInfoUrl) {
        // With no URL, neither the analytics event nor the navigation happens.
        if(TextUtils.isEmpty(requiredInfoUrl)){
            return;
        }

        AnalyticsManager.Companion.getGrowingIOServer().event(createAnalyticsEvent());
        // Opens the hybrid web page through the router, passing the URL as the "url" string
        // argument.
        JustRouter.getInstance().path("app/skip/hybrid_web")
            .withString("url", requiredInfoUrl)
            .navigation(this);
    }

    private AnalyticsEvent createAnalyticsEvent() {
        AnalyticsEvent analyticsEvent;
        Map<String, String> map = new HashMap<>();
        map.put("orderType", getShippingType());
        map.put("orderID", getOrderSn());
        map.put("orderStatus", getOrderStatus());
        analyticsEvent = AnalyticsEvent.Companion.create("ModifyDeliveryInfosPageViewFee", map);
        return analyticsEvent;
    }

    /**
     * needFee separates the two dialogs in analytics: the prompt dialog sends 0, the pay dialog
     * sends 1, with the same event names.
     */
    private AnalyticsEvent createDialogAnalyticsEvent(String type, int needFee) {
        AnalyticsEvent analyticsEvent;
        Map<String, String> map = new HashMap<>();
        map.put("orderType", getShippingType());
        map.put("orderID", getOrderSn());
        map.put("orderStatus", getOrderStatus());
        map.put("needFee", String.valueOf(needFee));
        analyticsEvent = AnalyticsEvent.Companion.create(type, map);
        return analyticsEvent;
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells the starter that the order address changed, after which the page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showModifyAddressPromptDialog(String title, String addressId, String updateId) {
        new PromptDialog.Builder()
            .setContent(title)
            .hiddenTitle()
            .setLeftButton(getString(R.string.dialogBtn_cancel),
                (view, dialog) -> {
                    AnalyticsManager.Companion.getGrowingIOServer().event(createDialogAnalyticsEvent("ModifyDeliveryInfosPageCancelIconClick", 0));
                    dialog.dismiss();
                })
            .setRightButton(getString(R.string.dialogBtn_confirm),
                (view, dialog) -> {
                    dialog.dismiss();
                    AnalyticsManager.Companion.getGrowingIOServer().event(createDialogAnalyticsEvent("ModifyDeliveryInfosPageConfirmIconClick", 0));
                    getSupportPresenter().doUpdateOrderAddressCommit(getOrderSn(), updateId);
                })
            .build(this)
            .showDialog();
    }

    @Override
    public void showModifyAddressPayDialog(String title, String addressId, String updateId) {
        new PromptDialog.Builder()
            .setContent(title)
            .hiddenTitle()
            .setLeftButton(
                getString(R.string.dialogBtn_cancel),
                (view, dialog) -> {
                    AnalyticsManager.Companion.getGrowingIOServer().event(createDialogAnalyticsEvent("ModifyDeliveryInfosPageCancelIconClick", 1));
                    dialog.dismiss();
                })
            .setRightButton(
                getString(R.string.dialogBtn_confirm),
                (view, dialog) -> {
                    dialog.dismiss();
                    getSupportPresenter().doUpdateOrderAddressCommit(getOrderSn(), updateId);
                    AnalyticsManager.Companion.getGrowingIOServer().event(createDialogAnalyticsEvent("ModifyDeliveryInfosPageConfirmIconClick", 1));
                })
            .build(this)
            .showDialog();
    }

    @Override
    public String getOrderSn() {
        // Every getter reads the launching intent on each call, so the values stay fixed for the
        // page's life and are null if the extra was not supplied.
        return getIntent().getStringExtra(ORDER_SN);
    }

    @Override
    public String getRestaurantId() {
        return getIntent().getStringExtra(REST_ID);
    }

    @Override
    public String getBulkDeliverySn() {
        return getIntent().getStringExtra(BULK_DELIVERY_ID);
    }

    @Override
    public String getShippingType() {
        return getIntent().getStringExtra(SHIPPING_TYPE);
    }

    private String getBatchCode() {
        return getIntent().getStringExtra("KEY_BATCH_CODE");
    }

    @Override
    public String getOrderStatus() {
        return getIntent().getStringExtra(ORDER_STATUS);
    }


    @Override
    public FragmentActivity getPageActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    @Override
    public void updatePageView(AddressListDataModel addressListDataModel) {
        // A null model changes nothing; an empty title keeps the toolbar's current title.
        if (addressListDataModel != null) {
            if (!TextUtils.isEmpty(addressListDataModel.getTitle())) {
                CusToolBar toolBar = findViewById(R.id.toolbar);
                toolBar.setCenterTitle(addressListDataModel.getTitle());

            }
            // Overwritten on every load, so a later reload without the flag turns the English-name
            // check off again.
            checkNameLanguage = addressListDataModel.getCheckAddressNickNameNeedEn();
        }

    }

    private Boolean isMustEnName() {
        // Only the exact value "ONLY_ENGLISH" turns the rule on; null or any other value gives
        // false.
        return TextUtils.equals("ONLY_ENGLISH", checkNameLanguage);
    }


    /**
     * Confirm does not update the order; it opens the edit screen for this address so the name can
     * be corrected, and the returned result reloads the list for another pick.
     */
    private void showMustEnNameDialog(ShippingAddress selectAddress) {
        String content = getString(R.string.address_order_address_only_english_name);
        String positiveText = getString(R.string.dialogBtn_confirm);
        new PromptDialog.Builder()
            .setContent(content)
            .setLeftButton(
                getString(R.string.dialogBtn_cancel),
                (view, dialog) -> dialog.dismiss())
            .setRightButton(
                positiveText,
                (view, dialog) -> {
                    dialog.dismiss();
                    startModifyAddressActivity(selectAddress);
                }
            )
            .build(this)
            .showDialog();
    }
}

/*
 * Shows the addresses of one bulk delivery so the user can pick one, and hands the pick back to
 * the screen that opened it. Callers open it with a bulk delivery serial in the intent. initData
 * sends that serial and the coordinates selected in the app config to the presenter. The presenter
 * answers through showBulkAddressList, which fills the list and draws the map. Tapping a row
 * returns that bean with RESULT_OK and closes the screen. The adapter and map extension used by
 * the callback are created in initView.
 */
package com.ca.jalvabex.customer.app.address.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address.adapter.BulkAddressAdapter;
import com.ca.jalvabex.customer.app.address.contacts.BulkAddressContact;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.address.presenter.BulkAddressPresenter;
import com.ca.jalvabex.customer.app.address.usecase.BulkAddressRequest;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.divider.RecycleViewDivider;
import com.jalvabex.ca.map.AppcompatMapBoxView;

import java.util.ArrayList;
import java.util.List;

public class BulkAddressActivity extends SupportBaseActivity<BulkAddressPresenter> implements
        BulkAddressContact.View, CusToolBar.ClickListener {

    private final static String TAG = "BulkAddressActivity";

    /**
     * Result extra key; it holds the BulkAddressBean the user tapped.
     */
    public static final String KEY_BULK_DELIVERY_ADDRESS = "key_bulk_delivery_address";
    /**
     * Input extra key for the bulk delivery serial, set by all three launch helpers and read in
     * initData.
     */
    public static final String KEY_BULK_DELIVERY_SN = "key_bulk_delivery_sn";

    /**
     * The adapter holds this same list by reference, so items appended in showBulkAddressList show
     * up after notifyDataSetChanged, and the click handler indexes the same list.
     */
    private List<BulkAddressBean> bulkAddressList = new ArrayList<>();

    private AppcompatMapBoxView mapView;

    private BulkAddressAdapter bulkAddressAdapter;
    private BulkAddressMapExtension extension;


    /**
     * Launches through the Activity Result API, so the picked address reaches the caller in the
     * launcher's callback. The transition override comes after the launch, so the screen slides in
     * from the bottom.
     */
    public static void startBulkAddressActivity(Activity context, String bulkDeliverySn, ActivityResultLauncher bulkAddressResultLauncher) {

        Intent intent = new Intent(context, BulkAddressActivity.class);
        intent.putExtra(KEY_BULK_DELIVERY_SN, bulkDeliverySn);
        bulkAddressResultLauncher.launch(intent);
        context.overridePendingTransition(R.anim.activity_show_from_bottom, R.anim.activity_no_anima);
    }

    /**
     * Only builds the intent, for callers that launch it themselves; no bottom-slide transition is
     * applied here.
     */
    public static Intent getIntent(Context context, String bulkDeliverySn) {
        Intent intent = new Intent(context, BulkAddressActivity.class);
        intent.putExtra(KEY_BULK_DELIVERY_SN, bulkDeliverySn);
        return intent;
    }

    //选择批量订单地址
    public static void startBulkAddressActivity(Activity context, String bulkDeliverySn, int requestCode) {
        Intent intent = new Intent(context, BulkAddressActivity.class);
        intent.putExtra(KEY_BULK_DELIVERY_SN, bulkDeliverySn);
        // With this request-code path, the caller gets the chosen address in onActivityResult
        // under the given requestCode.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_show_from_bottom, R.anim.activity_no_anima);
    }


    @Override
    protected IPresenter.Factory<BulkAddressPresenter> createFactory() {
        return new IPresenter.Factory<BulkAddressPresenter>() {
            @Override
            public BulkAddressPresenter create() {
                return new BulkAddressPresenter();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_delivery_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CusToolBar cusToolBar = findViewById(R.id.cus_title);
        cusToolBar.setCenterTitle(R.string.title_shippingAddressSelect);
        cusToolBar.setBottomLineVisible(false);
        cusToolBar.setTitleClickListener(this);

        mapView = findViewById(R.id.shared_delivery_map_view);
        // Created before any data arrives because showBulkAddressList passes addresses straight to
        // this extension.
        extension = new BulkAddressMapExtension(mapView);

        //address_list
        RecyclerView addressListView = findViewById(R.id.rv_pickup);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addressListView.setLayoutManager(layoutManager);
        // Puts a 10dp gap, converted to pixels, in colour F4F4F4 between rows.
        addressListView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(this, 10), getResources().getColor(R.color.color_F4F4F4)));
        bulkAddressAdapter = new BulkAddressAdapter(this, bulkAddressList);
        addressListView.setAdapter(bulkAddressAdapter);
        addressListView.setNestedScrollingEnabled(false);
        addressListView.setHasFixedSize(true);
        bulkAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when CollectionUtils rejects the position, so bulkAddressList.get
                // is reached only for an accepted index.
                if (!CollectionUtils.checkPositionInCollection(bulkAddressList, position)) {
                    return;
                }
                Intent intent = new Intent();
                // The bean travels as an intent extra under KEY_BULK_DELIVERY_ADDRESS for the
                // caller to read back.
                intent.putExtra(KEY_BULK_DELIVERY_ADDRESS, bulkAddressList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //如果运营设置隐藏地图
        if (AuditSwitchManager.Companion.getInstance().isHiddenMapView()) {
            // GONE removes the map from the layout, but showBulkAddressList still passes the
            // addresses to the extension.
            mapView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the activity was started without the serial extra; it is passed to the request
        // unchanged.
        String storeSn = getIntent().getStringExtra(KEY_BULK_DELIVERY_SN);
        BulkAddressRequest request = new BulkAddressRequest.Builder()
                .setBulkDeliverySn(storeSn)
                .setLatitude(FTApplication.getConfig().getSelectedLatitude())
                .setLongitude(FTApplication.getConfig().getSelectedLongitude()).build();
        // The result comes back asynchronously through showBulkAddressList.
        getSupportPresenter().getBulkDeliveryAddresses(request);
    }

    @Override
    public void showBulkAddressList(List<BulkAddressBean> addressBeanList) {
        // When no addresses come back, the list and map are left untouched.
        if (CollectionUtils.checkCollectionEmpty(addressBeanList)) {
            return;
        }

        // Appends rather than replaces, so a second delivery would add to the entries already
        // shown.
        bulkAddressList.addAll(addressBeanList);
        bulkAddressAdapter.notifyDataSetChanged();
        // The map is drawn from the whole accumulated list, not just the newly delivered batch.
        initMap(bulkAddressList);
    }

    private void initMap(List<BulkAddressBean> addressList) {
        extension.drawMap(addressList);
    }


    @Override
    public void onLeftClickCallback() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no address extra.
        finish();
    }

    @Override
    public void onRightClickCallback() {
        // do nothing
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // The activity itself serves as the lifecycle owner the view contract asks for.
        return this;
    }
}

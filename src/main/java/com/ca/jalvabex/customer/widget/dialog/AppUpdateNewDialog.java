/*
 * Shows a non-cancelable app update dialog built from a CheckVersionModel. The static show method
 * checks the activity and the model before building the dialog. The constructor inflates the
 * layout, sets up the buttons from the force-update flag and the download URL, and keeps the view
 * until onCreate installs it. Clicks either close the dialog, open the store page, or open the
 * direct download link in a browser.
 */
package com.ca.jalvabex.customer.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel;
import com.ca.jalvabex.customer.manager.CheckVersionManager;
import com.ca.jalvabex.customer.widget.SubstantialView;

public class AppUpdateNewDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private CheckVersionModel newestBean;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is built in the constructor, so it is already set by the time onCreate
        // runs.
        setContentView(contentView);
    }

    /**
     * Returns null without showing anything when the activity is finishing or bean is null; the
     * cast requires context to be an Activity.
     */
    public static AppUpdateNewDialog show(Context context, CheckVersionModel bean, boolean isForceUpdate) {
        if (!((Activity)context).isFinishing() && bean != null) {
            AppUpdateNewDialog appUpdateNewDialog = new AppUpdateNewDialog(context, bean, isForceUpdate);
            // Back presses and outside touches cannot dismiss the dialog, so in a forced update,
            // where the close icon is hidden, nothing in this class closes it.
            appUpdateNewDialog.setCancelable(false);
            appUpdateNewDialog.setCanceledOnTouchOutside(false);
            appUpdateNewDialog.show();
            return appUpdateNewDialog;
        }
        return null;
    }

    private AppUpdateNewDialog(final Context context, CheckVersionModel bean, boolean isForceUpdate) {
        super(context, R.style.dialog);
        this.context = context;
        this.newestBean = bean;
        View view = View.inflate(context, R.layout.dialog_app_update, null);
        FrameLayout flinfor = view.findViewById(R.id.fl_update_infor);
        ImageView ivClose = view.findViewById(R.id.iv_update_close);
        ivClose.setOnClickListener(this);
        view.findViewById(R.id.tv_turn_app_store).setOnClickListener(this);

        if(isForceUpdate){
            ivClose.setVisibility(View.GONE);
        }else{
            ivClose.setVisibility(View.VISIBLE);
        }

        TextView tvDownloadApp = view.findViewById(R.id.tv_download_app);
        // The direct download button appears, and gets a click listener, only when the model
        // carries a non-empty URL.
        if(TextUtils.isEmpty(bean.getDirectDownloadUrl())){
            tvDownloadApp.setVisibility(View.GONE);
        }else{
            tvDownloadApp.setVisibility(View.VISIBLE);
            tvDownloadApp.setOnClickListener(this);
        }
        SubstantialView substantialView = new SubstantialView(context, bean);
        flinfor.removeAllViews();
        flinfor.addView(substantialView);

        contentView = view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_update_close){
            dismiss();
        }else if(v.getId() == R.id.tv_turn_app_store){
            // The dialog stays open after routing to the store.
            CheckVersionManager.routeAppStoreDetailsNew(context, newestBean);
        }else if(v.getId() == R.id.tv_download_app){
            if(newestBean != null && !TextUtils.isEmpty(newestBean.getDirectDownloadUrl())){
                CheckVersionManager.openBrowser(context, newestBean.getDirectDownloadUrl());
            }
        }
    }
}

/*
 * Shows a bottom dialog with a plain-text title and HTML-parsed content, and closes it when the
 * close icon is tapped. The texts come from the three-argument constructor; the one-argument
 * constructor leaves both null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;

import com.ca.jalvabex.customer.R;
import com.lxj.xpopup.XPopup;

public class RestaurantTagAlertDialog extends CustomBottomDialog {
    private String title;
    private String content;

    public RestaurantTagAlertDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public RestaurantTagAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restaurant_tag_alert_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.alert_title);
        TextView contentTv = findViewById(R.id.alert_content);
        ImageView imageView = findViewById(R.id.close_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        titleTv.setText(title);
        // Null or empty content becomes an empty string, so Html.fromHtml only ever parses
        // non-empty text.
        contentTv.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        // Keeps the sheet from moving up when a keyboard opens and disables drag-to-dismiss.
        builder.moveUpToKeyboard(false);
        builder.enableDrag(false);
        return super.configXPopup(builder);
    }
}

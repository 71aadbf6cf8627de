/*
 * Shows the server-error state for goods detail. It inflates the same error layout as the empty
 * view, wires its back icon, and adds a centred BlankPageView with error text, an icon and a
 * reload button. Back goes to OnErrorViewClickListener.back and reload to reload, each only when a
 * listener is set.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;

import com.ca.jalvabex.customer.R;

public class GoodsDetailServerErrorView extends RelativeLayout {

    /**
     * back comes from the back icon in the layout; reload comes from the BlankPageView button.
     */
    public interface OnErrorViewClickListener{
        void back();

        void reload();
    }

    /**
     * Checked on every click, so setting it late or to null is allowed.
     */
    private OnErrorViewClickListener listener;

    public GoodsDetailServerErrorView(Context context) {
        super(context);
    }

    public GoodsDetailServerErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailServerErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodsDetailServerErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_detail_error_layout, this, true);
        addServerErrorPage();
    }


    /**
     * Wires the back icon before building the blank page; the two click sources are independent.
     */
    private void addServerErrorPage() {
        ImageView mBackView = findViewById(R.id.back_iv);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if(listener == null){
                    return;
                }
                listener.back();
            }
        });
        //服务器错误空view
        BlankPageView mBlankPageView = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.common_servers_error_prompt_text))
                .setSureBtnContent(getResources()
                                .getString(R.string.common_servers_error_reload_text),
                        new BlankPageView.BlankPageListener() {
                            // Does nothing until setOnErrorViewCLick has supplied a listener.
                            @Override public void onBtnListener() {
                                if(listener == null){
                                    return;
                                }
                                listener.reload();
                            }
                        })
                .isShowSureBtn(true)
                .setIcon(R.drawable.common_server_error_icon)
                .build(getContext());
        // LayoutParams here resolves to RelativeLayout.LayoutParams because this class extends
        // RelativeLayout, which is what makes addRule available.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBlankPageView.setLayoutParams(params);
        addView(mBlankPageView);
    }

    /**
     * Replaces any earlier listener; both callbacks read this one field.
     */
    public void setOnErrorViewCLick(OnErrorViewClickListener listener) {
        this.listener = listener;
    }
}

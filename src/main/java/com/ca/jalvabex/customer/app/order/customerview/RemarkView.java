/*
 * Shows the order remark row and holds the remark text that goes into the order request.
 * updateView shows or hides the row from remark_info, fills in the default text and sets a tap
 * handler. The tap handler passes the current text, the preset remark list and the hint to
 * RemarkViewListener. updateRemarkMessage is how new text reaches the view. toRequestParams adds
 * the remark to the builder only while the row is visible.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.common.ktx.NoDoubleClickListenerImpl;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;

import java.util.ArrayList;

public class RemarkView extends BaseCustomView implements ParamsInterface {
    private RemarkViewListener listener;
    private TextView message;

    public RemarkView(@NonNull Context context) {
        super(context);
    }

    public RemarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_remark_view;
    }

    @Override
    protected void initView(View view) {
        message = view.findViewById(R.id.confirm_order_remark_message);
    }

    public void updateView(OrderEntity entity) {
        // With no entity or no remark_info the row is hidden, so toRequestParams adds nothing.
        if (entity == null || entity.getRemark_info() == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Without default_info the message keeps whatever text it held before.
        if (entity.getRemark_info().getDefault_info() != null) {
            updateRemarkMessage(entity.getRemark_info().getDefault_info());
        }
        // Each call replaces the click handler. The message text is read at tap time, so the
        // listener gets the value last set through updateRemarkMessage.
        setOnClickListener(new NoDoubleClickListenerImpl(300L, (it) -> {
            if (listener != null) {
                listener.onRemarkViewListener(message.getText().toString(), entity.getRemark_info().getRemark_list(), entity.getRemark_info().getRemarkHint());
            }
            // null is returned because the callback type needs a return value.
            return null;
        }));
    }

    public void updateRemarkMessage(String remarkMessage) {
        message.setText(remarkMessage);
        // The same string is kept in the tag. toRequestParams reads the tag, so only text set
        // through this method is sent.
        message.setTag(remarkMessage);
    }

    public void setListener(RemarkViewListener listener) {
        this.listener = listener;
    }


    @Override
    public OrderRequestEntity.Builder toRequestParams(OrderRequestEntity.Builder builder) {
        if (getVisibility() == View.VISIBLE) {
            String remarkContent = (String) message.getTag();
            // A null or empty remark leaves the builder unchanged. For example, setting "" means
            // no user remark is added.
            if (getVisibility() == VISIBLE && !TextUtils.isEmpty(remarkContent)) {
                builder.setUserRemark(remarkContent);
            }
        }
        return builder;
    }

    @Override
    public void onNotFastClickCallBack(View v) {

    }

    public interface RemarkViewListener {
        void onRemarkViewListener(String content, ArrayList<String> data, String hint);
    }
}

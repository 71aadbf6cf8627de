/*
 * Shows the tableware row of an order and carries the chosen tableware values into the order
 * request. updateView stores the tableware entity, fills in the title and either the chosen text
 * or a hint, and records the remember flag and the chosen value through bindSelectedData. Later
 * choices arrive through bindSelectedData and updateTablewareNum or setTablewareContent. A tap
 * passes the stored entity to TablewareListener when it has a non-empty option list.
 * toRequestParams writes both values into the builder while the row is visible.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.model.OrderTablewareInfoEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;

public class TablewareView extends BaseCustomView implements ParamsInterface {
    private TextView tablewareTitle;
    private TextView tablewareContent;
    private ImageView ivArrow;
    private OrderTablewareInfoEntity tableware;
    private TablewareListener listener;
    /**
     * -1 means no value has been bound yet. It is sent to the request as it is.
     */
    private int tablewareRemember = -1;
    /**
     * -1 means no tableware choice. isSelectedTableware tests against this value.
     */
    private int tablewareNum = -1;

    public TablewareView(@NonNull Context context) {
        super(context);
    }

    public TablewareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TablewareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TablewareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_tableware_view;
    }

    @Override
    protected void initView(View view) {
        tablewareTitle = view.findViewById(R.id.confirm_order_tableware_title);
        tablewareContent = view.findViewById(R.id.tv_tableware_content);
        ivArrow = view.findViewById(R.id.iv_arrow_right);
        // This listener is set once. It reads the tableware field at tap time, so it uses the
        // entity from the latest updateView that had data.
        setOnClickListener(v -> {
            if (listener != null && tableware != null && tableware.getTableware_info() != null && !CollectionUtils.checkCollectionEmpty(tableware.getTableware_info().getList())) {
                listener.onClickTableware(tableware);
            }
        });
    }

    public void updateView(OrderEntity data) {
        if (data != null && data.getTableware() != null) {
            this.tableware = data.getTableware();
            setVisibility(VISIBLE);
            tablewareTitle.setText(data.getTableware().getTitle());
            // With no chosen title the description is set as a hint. Old text is cleared so the
            // hint is shown.
            if (TextUtils.isEmpty(data.getTableware().getChoose_title())) {
                tablewareContent.setText("");
                tablewareContent.setHint(data.getTableware().getDesc());
            } else {
                tablewareContent.setText(data.getTableware().getChoose_title());
            }
            // The arrow is hidden when the entity reports isNotProvided.
            ivArrow.setVisibility(data.getTableware().isNotProvided() ? GONE : VISIBLE);
            // Both values are replaced on each update. For example, a choose_value of 2 makes
            // tablewareNum 2, and isCheckedTableware then returns false.
            bindSelectedData(data.getTableware().getTableware_remember(), data.getTableware().getChoose_value());
        } else {
            // The tableware field keeps the last entity while hidden, so getTableware and the tap
            // listener can still see it.
            setVisibility(GONE);
        }
    }

    public OrderTablewareInfoEntity getTableware() {
        return tableware;
    }

    public void updateTablewareNum(String num) {
        // Null or empty input is ignored and the current text is kept.
        if (!TextUtils.isEmpty(num)) {
            tablewareContent.setText(num);
        }
    }

    public void bindSelectedData(int tablewareRemember, int tablewareNum) {
        this.tablewareRemember = tablewareRemember;
        this.tablewareNum = tablewareNum;
    }

    public void setTablewareContent(String content) {
        // The null check skips the call when initView has not yet set the field.
        if (tablewareContent != null) {
            tablewareContent.setText(content);
        }
    }

    public boolean isCheckedTableware() {
        // Returns true only when the row is visible and tablewareNum is still -1. Visible with -1
        // gives true, visible with 3 gives false, and a hidden row always gives false.
        if (getVisibility() == VISIBLE) {
            return !isSelectedTableware();
        }
        return false;
    }

    private boolean isSelectedTableware() {
        return tablewareNum != -1;
    }

    public void setListener(TablewareListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderRequestEntity.Builder toRequestParams(OrderRequestEntity.Builder builder) {
        // A hidden row adds nothing. A visible row sends both values, even when they are still -1.
        if (getVisibility() == View.VISIBLE) {
            builder.setTablewareRemember(tablewareRemember);
            builder.setTablewareNum(tablewareNum);
        }
        return builder;
    }

    @Override
    public void onNotFastClickCallBack(View v) {

    }

    public interface TablewareListener {
        void onClickTableware(OrderTablewareInfoEntity tablewareInfoEntity);
    }
}

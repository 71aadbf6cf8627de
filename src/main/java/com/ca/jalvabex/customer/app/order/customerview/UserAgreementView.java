/*
 * Shows the user-agreement check box and link of an order. The selected state of the check
 * ImageView holds whether the agreement is accepted: updateView sets it from the order, a tap
 * toggles it, and isChecked reads it. Tapping the protocol text passes the agreement URL to
 * AgreementViewListener.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.model.OrderAgreementEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.base.BaseCustomView;

@Deprecated
public class UserAgreementView extends BaseCustomView {
    private TextView protocol;
    private ImageView check;
    private AgreementViewListener listener;

    public UserAgreementView(@NonNull Context context) {
        super(context);
    }

    public UserAgreementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserAgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_user_agreement_view;
    }

    @Override
    protected void initView(View view) {
        protocol = view.findViewById(R.id.confirm_order_user_agreement_protocol);
        check = view.findViewById(R.id.confirm_order_user_agreement_check);
        // This view is registered as the check's click listener. onNotFastClickCallBack acts only
        // on the check's id.
        check.setOnClickListener(this);
    }

    public void updateView(OrderEntity data) {
        // With no agreement, the check state and the link handler are left as they were.
        if (data != null && data.getAgreement() != null) {
            OrderAgreementEntity agreement = data.getAgreement();
            // The image and the selected state are set from the same flag, so the picture always
            // matches isChecked.
            check.setImageResource(agreement.isIs_selected() ? R.mipmap.ic_selected_agreement : R.mipmap.ic_unselected_agreement);
            check.setSelected(agreement.isIs_selected());
            // The URL is taken from this agreement. The listener field is read at tap time.
            protocol.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickAgreement(agreement.getUrl());
                }
            });
        }
    }

    public boolean isChecked() {
        return check.isSelected();
    }

    @Override
    public void onNotFastClickCallBack(View v) {
        int viewId = v.getId();
        if (viewId == R.id.confirm_order_user_agreement_check) {
            // The state is toggled first, then the image follows the new state, then the listener
            // gets it. For example, an unselected box becomes selected and the listener receives
            // true.
            check.setSelected(!check.isSelected());
            check.setImageResource(check.isSelected() ? R.mipmap.ic_selected_agreement : R.mipmap.ic_unselected_agreement);
            if (listener != null) {
                listener.onCheckAgreement(check.isSelected());
            }
        }
    }

    public void setListener(AgreementViewListener listener) {
        this.listener = listener;
    }

    public interface AgreementViewListener {
        void onClickAgreement(String url);

        void onCheckAgreement(boolean ischecked);
    }
}

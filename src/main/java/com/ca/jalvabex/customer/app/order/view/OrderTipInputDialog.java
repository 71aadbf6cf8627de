/*
 * Shows a centered dialog, marked deprecated, where the user types a tip amount that opens with
 * the soft keyboard. A money text watcher on the field caps input at maxTipsMoney and toggles a
 * hint when the field is empty. Confirm rejects empty input and amounts below minTipsMoney with a
 * toast; otherwise it passes the typed string to the listener and closes. Cancel notifies the
 * listener and closes.
 */
package com.ca.jalvabex.customer.app.order.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ca.jalvabex.android.widgets.dialog.CustomCenterDialog;
import ca.jalvabex.common.ui.MoneyTextWatcher;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.lxj.xpopup.XPopup;

import jalvabex.common.android.prompt.toast.FTToast;

@Deprecated
public class OrderTipInputDialog extends CustomCenterDialog {
    private OnTipInputFinishListener mInputFinishListener;
    private EditText mTipInputET;
    private TextView mCancelTV;
    private TextView mConfirmTV;
    private TextView mHintTV;
    private TextView unitTV;
    /**
     * String bounds compared after conversion with Utils.convertToDouble; both can be replaced
     * through the setters.
     */
    private String minTipsMoney = "0.0";
    private String maxTipsMoney = "100.00";

    private TipMoneyTextWatcher tipMoneyTextWatcher;

    public OrderTipInputDialog(Context context) {
        super(context);
    }


    public void setOnTipInputFinishListener(OnTipInputFinishListener listener) {
        this.mInputFinishListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_tip_input_dialog_layout;
    }

    @Override
    protected void initView() {
        mTipInputET = findViewById(R.id.tip_et);

        // The maximum is read once here, so setMaxTipsMoney only takes effect if called before
        // initView runs.
        tipMoneyTextWatcher = new TipMoneyTextWatcher(mTipInputET);
        tipMoneyTextWatcher.setMaxMoney(maxTipsMoney);
        mTipInputET.addTextChangedListener(tipMoneyTextWatcher);
        mCancelTV = findViewById(R.id.cancel_tv);
        mConfirmTV = findViewById(R.id.confirm_tv);
        mHintTV = findViewById(R.id.hint_tv);
        unitTV = findViewById(R.id.unit_tv);
        mCancelTV.setOnClickListener(new CancelClickListener());
        mConfirmTV.setOnClickListener(new ConfirmClickListener());

        // The unit label keeps its layout text unless the app config gives a non-empty price unit.
        if (!TextUtils.isEmpty(FTApplication.getConfig().getPriceUnit())){
            unitTV.setText(FTApplication.getConfig().getPriceUnit());
        }
    }

    @Override
    protected XPopup.Builder configXPopup(XPopup.Builder builder) {
        builder.autoOpenSoftInput(true);
        return super.configXPopup(builder);
    }

    /**
     * Does nothing until initView has found the field; putting the cursor after the text lets the
     * user keep typing at the end.
     */
    public void setTipsMoney(String tipsMoney) {
        if (mTipInputET == null){
            return;
        }
        if (!TextUtils.isEmpty(tipsMoney)){
            mTipInputET.setText(tipsMoney);
            mTipInputET.setSelection(tipsMoney.length());
        }else {
            mTipInputET.setText("");
        }
    }

    public void setMinTipsMoney(String money) {
        minTipsMoney = money;
    }

    public void setMaxTipsMoney(String maxTipsMoney) {
        this.maxTipsMoney = maxTipsMoney;
    }

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mInputFinishListener != null) {
                mInputFinishListener.onCancel();
            }
            dismissDialog();
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The raw field text is what reaches onFinish, not a parsed number.
            String tips = mTipInputET.getText().toString();
            if (TextUtils.isEmpty(tips)) {
                FTToast.INSTANCE.showToast(v.getContext(), v.getContext().getResources().getString(R.string.confirm_order_input_tips));
                return;
            }
            // Both sides pass 0.0 as the second argument of Utils.convertToDouble; with the
            // default minimum of "0.0", any non-empty text that does not convert below zero passes
            // this check.
            if (Utils.convertToDouble(tips, 0.0) < Utils.convertToDouble(minTipsMoney, 0.0)) {
                FTToast.INSTANCE.showToast(v.getContext(), String.format(v.getContext().getResources().getString(R.string.order_confirm_tip_input_min_error),
                        FTApplication.getConfig().getPriceUnit(), minTipsMoney));
                return;
            }
            if (mInputFinishListener != null) {
                mInputFinishListener.onFinish(tips);
            }
            dismissDialog();
        }
    }

    private class TipMoneyTextWatcher extends MoneyTextWatcher {

        /**
         * Ignores its argument and always applies the dialog's current maxTipsMoney field.
         */
        @Override
        public void setMaxMoney(String maxMoney) {
            super.setMaxMoney(maxTipsMoney);
        }

        public TipMoneyTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // INVISIBLE rather than GONE keeps the hint's space in the layout so the dialog does
            // not shift while typing.
            if (s.length() > 0) {
                mHintTV.setVisibility(View.INVISIBLE);
            } else {
                mHintTV.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnTipInputFinishListener {
        void onFinish(String tips);

        void onCancel();
    }
}

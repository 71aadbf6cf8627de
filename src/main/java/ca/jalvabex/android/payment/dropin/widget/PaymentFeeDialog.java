/*
 * Bottom sheet that shows a fee title and message as HTML, with an OK button that closes it. Every
 * constructor inflates and binds the views, so setData can be called right after construction.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.util.HtmlUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 支付费用说明弹窗
 */
public class PaymentFeeDialog extends BottomSheetDialog {

    private BottomSheetBehavior mDialogBehavior;

    private TextView feeTitle;
    private TextView feeMsg;
    private Button finish;
    public PaymentFeeDialog(@NonNull Context context) {
        this(context, 0);
    }


    public PaymentFeeDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }


    protected PaymentFeeDialog(@NonNull Context context, boolean cancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancel, cancelListener);
        initView();
    }


    /**
     * The constructor calls this. An override therefore runs before the subclass's own fields are
     * initialized and must not depend on them.
     */
    protected int getLayoutView() {
        return R.layout.payment_dialog_payment_fee;
    }


    private void initView(){
        setContentView(getLayoutView());
        // The sheet container is found by the material design_bottom_sheet id. Making it
        // transparent lets the inflated layout's own background show through.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        mDialogBehavior = BottomSheetBehavior.from(bottomSheet);
        if(bottomSheet != null){
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        this.feeTitle = findViewById(R.id.tv_payment_info_title);
        this.feeMsg = findViewById(R.id.tv_payment_info_msg);
        findViewById(R.id.bt_payment_info_ok).setOnClickListener(view -> dismiss());
    }
    public void setData(String title, String msg){
        // A null title or message clears the text. Any other value goes through HtmlUtil.fromHtml,
        // so markup in the strings is rendered rather than shown.
        feeTitle.setText(title==null? "":HtmlUtil.fromHtml(title));
        feeMsg.setText(msg==null? "": HtmlUtil.fromHtml(msg));
    }
}

/*
 * Shows a non-cancelable, centered dialog holding a PwdEditText for a payment password, sized to a
 * share of the display width. When all digits are entered, the PwdEditText finish listener calls
 * openTheDoor. That method encrypts the digits with the given public key through RSAUtil,
 * Base64-encodes the result and builds a PwdPost with the transaction number. The close and forget
 * views both dismiss the dialog and hide the keyboard; only forget then calls
 * PwdInputCallback.onForget.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.request.pay.PwdPost;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.util.RSAUtil;

public class PwdDialog implements View.OnClickListener {
    private AlertDialog dialog;
    private TextView title;
    private TextView msg;
    private PwdEditText inputPwd;
    private View close;
    private View forget;
    private PwdInputCallback callback;
    private String txn_no;
    private String pub_key;
    public PwdDialog(Context context, String txn_no, String pub_key, PwdInputCallback callback, String t, String m) {
        this.txn_no = txn_no;
        this.pub_key = pub_key;
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.payment_dialog_input_pwd, null, false);
        // setCancelable(false) means back presses and outside taps do not close it; only the close
        // and forget views do.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //get display, set width height
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 280/375 of the display width in integer math: on a 1080-pixel display, 280
        // * 1080 / 375 = 806.
        params.width = (280 * d.getWidth()) / 375;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        title = view.findViewById(R.id.payment_wallet_pwd_title);
        msg = view.findViewById(R.id.payment_wallet_pwd_msg);
        inputPwd = view.findViewById(R.id.payment_wallet_pwd_input);
        close = view.findViewById(R.id.payment_wallet_pwd_close);
        close.setOnClickListener(this);
        forget = view.findViewById(R.id.payment_wallet_pwd_forget);
        forget.setOnClickListener(this);

        if (!TextUtils.isEmpty(t)) title.setText(t);
        if (!TextUtils.isEmpty(m)) msg.setText(m);
        // Turned off so a long press does not start text selection on the password.
        inputPwd.setLongClickable(false);
        inputPwd.setTextIsSelectable(false);

        inputPwd.setOnFinishListener(new PwdEditText.OnFinishListener() {
            @Override
            public void onInput(String str) {
            }

            //when input finish, call here
            @Override
            public void onFinish(String str) {
                openTheDoor(str);
            }
        });
        inputPwd.setFocusable(true);
        inputPwd.setFocusableInTouchMode(true);
        inputPwd.requestFocus();
        inputPwd.postDelayed(new Runnable() {
            public void run() {
                InputUtil.showSoftKeyboard(inputPwd);
            }
        }, 200);//open keyboard delay 200ms
    }

    // onFinish, encrypt the password and build the request
    private void openTheDoor(String str) {

        //***must encrypted payment password
        String password;
        try {
            // On an encryption failure it shows a retry message and clears the input instead of
            // building the request.
            byte[] encryptedData = RSAUtil.encryptByPublicKey(str.getBytes(), pub_key);
            // Base64.DEFAULT also inserts line breaks into the encoded text.
            password = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            msg.setText("Unable to process the password, please try again");
            // Clearing the text fires onTextChanged with an empty string, which reaches onInput
            // and not onFinish, so no second submission follows.
            inputPwd.setText("");
            return;
        }
        new PwdPost(txn_no, password);
        msg.setText("result.error_message");
        inputPwd.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payment_wallet_pwd_close) {
            dismiss();
        } else if (v.getId() == R.id.payment_wallet_pwd_forget) {
            dismiss();
            if (callback != null) callback.onForget();
        }
    }

    /**
     * The keyboard is hidden after the dialog closes, on both the close and the forget path.
     */
    private void dismiss() {
        dialog.dismiss();//close dialog
        InputUtil.hideSoftKeyboard(inputPwd);
    }

    // when click forget will call here
    public interface PwdInputCallback {
        void onForget();
    }
}

/*
 * Shows a CustomBottomDialog with a title, a confirm button and an image loaded from a URL, all
 * set through the nested Builder. The Builder collects the activity, texts, image URL and layout
 * id. Its show() passes the Builder to the constructor, which copies those values before the
 * dialog is shown. initView then binds them to the views found in the layout, and the confirm
 * button only dismisses the dialog.
 */
package ca.jalvabex.android.payment.business.auth.credit.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public class PaymentIDCardTipDialog extends CustomBottomDialog implements View.OnClickListener {

    private final String title;
    /**
     * Layout resource handed to the base class through getLayoutId; any layout set here must
     * contain tv_title, tv_sure and iv_tips, since initView looks them up by those ids.
     */
    private final int layout;
    private final String url;
    private final String button;

    protected PaymentIDCardTipDialog(Builder builder) {
        super(builder.getActivity());
        this.title = builder.getTitle();
        this.layout = builder.getLayout();
        this.url = builder.getUrl();
        this.button = builder.getButton();
    }

    @Override
    protected int getLayoutId() {
        return layout;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSure = findViewById(R.id.tv_sure);
        GlideImageViewCompat ivTips = findViewById(R.id.iv_tips);
        // A null or empty text leaves whatever the layout itself defines in place.
        if (!TextUtils.isEmpty(button)) {
            tvSure.setText(button);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvSure.setOnClickListener(this);
        // The bundled id-card tip drawable is passed for both drawable arguments of load, next to
        // the URL.
        ivTips.load(url, R.drawable.payment_ic_auth_idcard_dialog_tips, R.drawable.payment_ic_auth_idcard_dialog_tips, null); // 加载网络图片
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            dismissDialog();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String url;
        private String button;
        /**
         * Defaults to the id-card tip layout until setLayout replaces it.
         */
        private int layout = R.layout.payment_dialog_auth_idcard_tips;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * Resolves the string resource at once through the Builder's activity, so that activity
         * must be non-null by the time this is called.
         */
        public Builder setTitle(int title) {
            this.title = getActivity().getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setButton(String button) {
            this.button = button;
            return this;
        }

        public String getButton() {
            return button;
        }

        public String getUrl() {
            return url;
        }

        public int getLayout() {
            return layout;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values and shows it, so calling
         * it twice shows two dialogs.
         */
        public void show() {
            new PaymentIDCardTipDialog(this).showDialog();
        }
    }
}

/*
 * Builds a label-and-value row by inflating payment_view_label_value into this ConstraintLayout,
 * then applying optional padding, text, size and color overrides. With the Builder, its fields are
 * copied into the view before initView runs. With the XML constructors the fields stay at their
 * defaults, so the layout's own values remain. A question icon on the label side can be shown, and
 * clicking the label area then passes the PromptInfo stored as a tag on that area to a
 * ViewClickCallback.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod;
import ca.jalvabex.android.payment.util.DensityUtils;

public class PaymentLabelValueView extends ConstraintLayout {
    /**
     * Null or empty leaves the layout's label text in place, and value works the same way.
     */
    private String label;
    private String value;
    private boolean hasQuestion = false;
    private ImageView imageView;
    private RelativeLayout labelLayout;
    /**
     * Padding values are in dp and are converted to pixels in initView; each defaults to 0.
     */
    private int paddingTop;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    /**
     * Sizes are in dip, and 0 keeps the layout's size. A color of 0 keeps the layout's color, so a
     * fully transparent color (0) cannot be set this way.
     */
    private int labelSize;
    private int labelColor;
    private int valueSize;
    private int valueColor;
    private ViewClickCallback viewClickCallback;
    private PaymentWalletMethod.PromptInfo viewTagCallbackValue;
    private Context context;

    /**
     * Used when inflated from XML. attrs are not read here, so every field stays at its default
     * and initView only inflates the layout and hides the question icon.
     */
    public PaymentLabelValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PaymentLabelValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Fields are copied before initView because initView reads them; calling it first would apply
     * only defaults. The view and the inflation both use the builder's context, so setContext must
     * be called before build.
     */
    private PaymentLabelValueView(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.paddingTop = builder.paddingTop;
        this.paddingLeft = builder.paddingLeft;
        this.paddingBottom = builder.paddingBottom;
        this.paddingRight = builder.paddingRight;
        this.labelColor = builder.labelColor;
        this.labelSize = builder.labelSize;
        this.valueColor = builder.valueColor;
        this.valueSize = builder.valueSize;
        this.label = builder.label;
        this.value = builder.value;
        this.hasQuestion = builder.hasQuestion;
        this.viewClickCallback = builder.viewClickCallback;
        this.viewTagCallbackValue = builder.viewTagCallbackValue;
        initView();
    }


    private void initView() {
        // Inflating with this as root attaches the layout's views as children of this view, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.payment_view_label_value, this);
        ConstraintLayout labelValueLayout = view.findViewById(R.id.label_value_layout);
        TextView labelTextView = (TextView) view.findViewById(R.id.tv_label);
        TextView valueTextView = (TextView) view.findViewById(R.id.tv_value);
        this.imageView = (ImageView) view.findViewById(R.id.iv_question);
        labelLayout = (RelativeLayout) view.findViewById(R.id.rl_label);
        // Each side is converted from dp on its own; with all builder paddings left at 0 the inner
        // layout gets no padding.
        labelValueLayout.setPadding(DensityUtils.dp2px(context, paddingLeft), DensityUtils.dp2px(context, paddingTop),
                DensityUtils.dp2px(context, paddingRight), DensityUtils.dp2px(context, paddingBottom));
        if (this.labelSize != 0) {
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.labelSize);
        }
        if (!TextUtils.isEmpty(this.label)) {
            labelTextView.setText(this.label);
        }
        if (this.labelColor != 0) {
            labelTextView.setTextColor(this.labelColor);
        }

        if (this.valueSize != 0) {
            valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.valueSize);
        }
        if (!TextUtils.isEmpty(this.value)) {
            valueTextView.setText(this.value);
        }
        if (this.valueColor != 0) {
            valueTextView.setTextColor(this.valueColor);
        }
        // Runs last, once the icon and label area have been looked up; with hasQuestion false it
        // only hides the icon.
        setHasQuestion(this.hasQuestion, this.viewTagCallbackValue, this.viewClickCallback);
    }

    /**
     * A null callback keeps the one already held, so the view can be reconfigured without losing
     * its listener. When hasQuestion is true, the PromptInfo is stored as a tag on the label area
     * and read back at click time. The callback therefore receives whatever tag value is current
     * then, which is null if none was given.
     */
    public void setHasQuestion(boolean hasQuestion, PaymentWalletMethod.PromptInfo viewTagCallbackValue, ViewClickCallback callback) {
        if (callback != null) this.viewClickCallback = callback;
        if (hasQuestion) {
            imageView.setVisibility(VISIBLE);
            labelLayout.setTag(R.id.payment_wallet_detail_question_tag, viewTagCallbackValue);
            labelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewClickCallback != null) {
                        viewClickCallback.onViewClick((PaymentWalletMethod.PromptInfo) labelLayout.getTag(R.id.payment_wallet_detail_question_tag));
                    }
                }
            });
        } else imageView.setVisibility(GONE);


    }

    /**
     * Every field is optional except context; ints left unset are 0, which initView treats as not
     * set.
     */
    public static class Builder {
        private String label;
        private String value;
        private boolean hasQuestion = false;
        private Context context;
        private int paddingTop = 0;
        private int paddingLeft = 0;
        private int paddingRight = 0;
        private int paddingBottom = 0;
        private int labelSize;
        private int labelColor;
        private int valueSize;
        private int valueColor;
        private ViewClickCallback viewClickCallback;
        private PaymentWalletMethod.PromptInfo viewTagCallbackValue;

        public Builder setViewClickCallback(ViewClickCallback viewClickCallback) {
            this.viewClickCallback = viewClickCallback;
            return this;
        }

        public Builder setHasQuestion(boolean hasQuestion) {
            this.hasQuestion = hasQuestion;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder setLabelSize(int labelSize) {
            this.labelSize = labelSize;
            return this;
        }

        public Builder setLabelColor(int labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        public Builder setValueSize(int valueSize) {
            this.valueSize = valueSize;
            return this;
        }

        public Builder setValueColor(int valueColor) {
            this.valueColor = valueColor;
            return this;
        }

        /**
         * The value becomes the label area's tag and is passed to ViewClickCallback.onViewClick
         * when the label is clicked with hasQuestion true.
         */
        public Builder setClickCallbackValue(PaymentWalletMethod.PromptInfo clickCallbackValue) {
            this.viewTagCallbackValue = clickCallbackValue;
            return this;
        }

        public PaymentLabelValueView build() {
            return new PaymentLabelValueView(this);
        }
    }

    public interface ViewClickCallback {
        void onViewClick(PaymentWalletMethod.PromptInfo tagValue);
    }
}

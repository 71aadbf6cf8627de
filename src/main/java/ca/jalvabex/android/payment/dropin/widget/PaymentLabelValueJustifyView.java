/*
 * Lays out one label and value row, built in code through its Builder. build passes the Builder to
 * the private constructor, which copies every field and calls initView. initView inflates the row
 * into this view, applies dp padding and uses label and value to decide which text each TextView
 * gets or whether the row is hidden. It then overrides text size and color only where a non-zero
 * value was given. The two public constructors only call super and inflate nothing.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.util.DensityUtils;

/**
 * 两端对齐的标签/数值文案行
 * */
public class PaymentLabelValueJustifyView extends ConstraintLayout {
    private String label;
    private String value;
    private int paddingTop = 0;
    private int paddingLeft = 0;
    private int paddingBottom = 0;
    private int paddingRight = 0;
    private int labelSize;
    private int labelColor;
    private int valueSize;
    private int valueColor;
    private Context context;

    /**
     * super needs builder.context and LayoutInflater uses it too, so setContext must be called
     * before build.
     */
    private PaymentLabelValueJustifyView(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.paddingTop = builder.paddingTop;
        this.paddingLeft = builder.paddingLeft;
        this.paddingBottom = builder.paddingBottom;
        this.paddingRight = builder.paddingRight;
        this.labelSize = builder.labelSize;
        this.labelColor = builder.labelColor;
        this.valueSize = builder.valueSize;
        this.valueColor = builder.valueColor;
        this.label = builder.label;
        this.value = builder.value;
        initView();
    }

    public PaymentLabelValueJustifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentLabelValueJustifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_view_label_value_justify, this);
        ConstraintLayout layout = view.findViewById(R.id.label_value_layout);
        TextView labelTv = view.findViewById(R.id.tv_label);
        TextView valueTv = view.findViewById(R.id.tv_value);
        layout.setPadding(DensityUtils.dp2px(context, paddingLeft), DensityUtils.dp2px(context, paddingTop),
                DensityUtils.dp2px(context, paddingRight), DensityUtils.dp2px(context, paddingBottom));
        // TextUtils.isEmpty treats null and the empty string alike. Hiding sets the inner
        // label_value_layout to GONE, not this view, so this view keeps its own visibility.
        if(TextUtils.isEmpty(label) && TextUtils.isEmpty(value)){
            layout.setVisibility(GONE);
        }else if(TextUtils.isEmpty(label)){
            // With no label, the value moves into the label TextView and the value TextView keeps
            // its layout text. For example, a null label and value "5.00" show "5.00" on the label
            // side.
            labelTv.setText(value);
        }else {
            // The value here may still be null or empty and is set as given.
            labelTv.setText(label);
            valueTv.setText(value);
        }
        // Zero means unset for all four styling fields, so the inflated layout's size and color
        // stay. A zero color is fully transparent, so it cannot be requested. Sizes are applied in
        // dp units.
        if(labelSize!=0){
            labelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelSize);
        }
        if(labelColor!=0){
            labelTv.setTextColor(labelColor);
        }
        if(valueSize!=0){
            valueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueSize);
        }
        if(valueColor!=0){
            valueTv.setTextColor(valueColor);
        }
    }

    /**
     * Padding defaults to 0 dp on every side. Label and value default to null, which hides the row
     * unless at least one is set.
     */
    public static class Builder{
        private String label;
        private String value;
        private Context context;
        private int paddingTop = 0;
        private int paddingLeft = 0;
        private int paddingBottom = 0;
        private int paddingRight = 0;
        private int labelSize;
        private int labelColor;
        private int valueSize;
        private int valueColor;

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
         * Each call creates a new view from the Builder's current values.
         */
        public PaymentLabelValueJustifyView build(){
            return new PaymentLabelValueJustifyView(this);
        }
    }
}

/*
 * Builds a horizontal divider row in code. The Builder collects dp paddings, a line color and a
 * line height. build passes the Builder to the private constructor, which copies the values and
 * inflates the line layout into this view. A zero color or height keeps the layout's own value.
 * The two public constructors only call super and inflate nothing.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.util.DensityUtils;

public class PaymentHorizonLineView extends ConstraintLayout{
    private int paddingTop;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    private int color;
    private int height;

    private Context context;

    /**
     * super needs builder.context, so setContext must be called before build.
     */
    private PaymentHorizonLineView(Builder builder) {
        super(builder.context);
        this.paddingTop = builder.paddingTop;
        this.paddingLeft = builder.paddingLeft;
        this.paddingBottom = builder.paddingBottom;
        this.paddingRight = builder.paddingRight;
        this.color = builder.color;
        this.height = builder.height;
        this.context = builder.context;
        initView();
    }

    public PaymentHorizonLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentHorizonLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_view_horizontal_line, this);
        ConstraintLayout lineLayout = view.findViewById(R.id.line_layout);
        View viewLine = view.findViewById(R.id.view_line);
        // Paddings are dp values converted here. The defaults give 12 dp on the left and right and
        // none above or below.
        lineLayout.setPadding(DensityUtils.dp2px(context, paddingLeft), DensityUtils.dp2px(context, paddingTop),
                DensityUtils.dp2px(context, paddingRight), DensityUtils.dp2px(context, paddingBottom));
        // Zero is the unset marker, so a fully transparent color cannot be requested and the
        // layout's own color stays.
        if(color!=0){
            viewLine.setBackgroundColor(color);
        }
        // Example: setHeight(2) resizes the line to 2 dp, while height 0 keeps the height from
        // payment_view_horizontal_line.
        if(height!=0){
            ViewGroup.LayoutParams lineParams = viewLine.getLayoutParams();
            lineParams.height = DensityUtils.dp2px(context, height);
            viewLine.setLayoutParams(lineParams);
        }
    }

    /**
     * Setters return this for chaining. A Builder can be reused, and each build creates a new view
     * from its current values.
     */
    public static class Builder{
        private int paddingTop;
        private int paddingLeft = 12;
        private int paddingBottom;
        private int paddingRight = 12;
        private int color;
        private int height;
        private Context context;

        public PaymentHorizonLineView.Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public PaymentHorizonLineView.Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public PaymentHorizonLineView.Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public PaymentHorizonLineView.Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public PaymentHorizonLineView.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public PaymentHorizonLineView.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public PaymentHorizonLineView.Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public PaymentHorizonLineView build(){
            return new PaymentHorizonLineView(this);
        }
    }
}

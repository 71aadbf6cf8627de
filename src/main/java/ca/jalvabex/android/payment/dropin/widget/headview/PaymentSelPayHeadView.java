/*
 * Builds the header shown above a payment-method selection list: it inflates a fixed layout into
 * itself, turns each HTML string of a head-info object into a bold, centered 12sp text row, and
 * can show a countdown string. initHeadView is the full setup: it hides the header when there is
 * nothing to show, otherwise it clears the countdown and applies background, padding and rows.
 * updateHeadView only rebuilds the rows and makes the header visible, leaving background, padding
 * and countdown as they were. setCdTime and getView work on the views that initView looks up.
 */
package ca.jalvabex.android.payment.dropin.widget.headview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.common.HtmlCompatV2;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList.PaymentPayHeadShowInfo;
import ca.jalvabex.android.payment.util.DensityUtils;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

/**
 * 头部示意
 */
public class PaymentSelPayHeadView extends ConstraintLayout implements PaymentSelPayHeadViewInterface {

    private TextView tvCdView;
    private TextView tvTitle;
    private ConstraintLayout rootLayout;
    private LinearLayout contentLayout;

    public PaymentSelPayHeadView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentSelPayHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentSelPayHeadView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PaymentSelPayHeadView(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this view as parent attaches the layout as its children; every other method
     * relies on the four fields found here being set.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.payment_view_sel_pay_head, this);
        tvCdView = view.findViewById(R.id.tv_cd_time);
        tvTitle = view.findViewById(R.id.tv_title);
        rootLayout = view.findViewById(R.id.ll_head_view);
        contentLayout = view.findViewById(R.id.ll_content);

    }

    @Override
    public void initHeadView(PaymentPayHeadShowInfo paymentPayHeadShowInfo) {
        // A null info object or an empty HTML list hides the whole header and returns before the
        // padding or rows are touched, so earlier rows stay in place but unseen.
        if(paymentPayHeadShowInfo == null
                || CollectionUtils.checkCollectionEmpty(paymentPayHeadShowInfo.getHtmlText())){
            rootLayout.setVisibility(GONE);
            return;
        }
        rootLayout.setVisibility(VISIBLE);
        // Only the countdown text is cleared; the title keeps whatever visibility setCdTime gave
        // it.
        tvCdView.setText("");
        setBackground(paymentPayHeadShowInfo);
        setContent(paymentPayHeadShowInfo.getHtmlText());
    }

    @Override
    public void updateHeadView(PaymentPayHeadShowInfo paymentPayHeadShowInfo) {
        FtLogger.e("PaymentSelPayHeadView--updateHeadView");
        // Unlike initHeadView, empty input neither hides the header nor clears its rows.
        if(paymentPayHeadShowInfo != null && !CollectionUtils.checkCollectionEmpty(paymentPayHeadShowInfo.getHtmlText())){
            rootLayout.setVisibility(VISIBLE);
            setContent(paymentPayHeadShowInfo.getHtmlText());
        }
    }

    @Override
    public void setCdTime(String cdtTime) {
        // Null or empty strings are ignored, so the last countdown text stays on screen.
        if(!TextUtils.isEmpty(cdtTime)){
            if(tvTitle.getVisibility() != VISIBLE){
                tvTitle.setVisibility(VISIBLE);
            }
            tvCdView.setText(cdtTime);
        }
    }

    private void setBackground(PaymentPayHeadShowInfo paymentPayHeadShowInfo){
        // The background color is set only when at least one margin is non-zero; with top 0 and
        // bottom 0 the root keeps its existing background.
        if(paymentPayHeadShowInfo.getMarginTop() != 0 || paymentPayHeadShowInfo.getMarginBottom() != 0){
            rootLayout.setBackgroundColor(Color.parseColor(paymentPayHeadShowInfo.getBackgroundColor()));
        }
        // Both margins are treated as dp, converted to pixels, and used as vertical padding of the
        // content area.
        contentLayout.setPadding(0, DensityUtils.dp2px(getContext(),paymentPayHeadShowInfo.getMarginTop()),
                0, DensityUtils.dp2px(getContext(), paymentPayHeadShowInfo.getMarginBottom()));
    }

    private void setContent(List<String> htmlList){
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        contentLayout.removeAllViews();
        for(String text : htmlList){
            TextView textView = getTextView(text);
            if(textView != null){
                contentLayout.addView(textView);
            }
        }
    }

    private TextView getTextView(String content){
        // Returning null makes setContent skip empty entries, so a list holding only empty strings
        // shows a visible header with no rows.
        if(TextUtils.isEmpty(content)){
            return null;
        }
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.payment_color_333333));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setIncludeFontPadding(false);
        textView.setText(HtmlCompatV2.INSTANCE.fromHtml(content,0));
        return textView;
    }

    @Override
    public View getView() {
        // Returns the view itself so callers holding only the interface can add it to a layout.
        return this;
    }
}

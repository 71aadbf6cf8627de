/*
 * Renders an EditText as a row of count square cells (default 6), each height pixels wide and
 * tall, with a length filter capping the text at count characters. Each frame draws every cell's
 * border or filled box, then a centered "✱" or a filled circle for each typed character, never the
 * character itself. onSizeChanged computes startX so the row is centered horizontally.
 * onTextChanged reports each change through OnFinishListener and calls onFinish only when exactly
 * count characters are present.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ca.jalvabex.android.payment.R;

public class PwdEditText extends AppCompatEditText {
    /**
     * Side length in pixels of each square cell, also used as the cell's bottom edge and for
     * vertical centering. The defaults here are raw pixels, and XML values are read as pixel
     * dimensions.
     */
    private int height = 40;
    private int count = 6;
    private int lineWidth = 1;
    /**
     * -1 is the color int for opaque white, the default for every color field.
     */
    private int lineColor = -1;
    private int stokesColor = -1;
    private int focusStokeColor = -1;
    private int focusLineColor = -1;
    private int textColor = -1;
    private int textSize = 64;
    private int position = 0;
    private boolean isDrawLine = true;
    private int spaceWidth = 0;
    /**
     * Fixed once initPaint runs: only the paint for the chosen mode is created, so switching this
     * afterwards would leave onDraw using a null paint.
     */
    private boolean isDrawCircle = false;
    private int circleRadius = 10;
    private int circleColor = -1;
    private Paint paintText;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint focusBorderPaint;
    private Paint focusFillPaint;
    private int startX;
    private Paint paintCircle;
    private int rectRadius;
    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        // Any attribute missing from XML keeps its field default; the one-argument constructor
        // passes null attrs, so all defaults apply.
        if (typedArray != null) {
            height = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_height, height);
            count = typedArray.getInt(R.styleable.PwdEditText_count, count);
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_lineWidth, lineWidth);
            lineColor = typedArray.getColor(R.styleable.PwdEditText_lineColor, lineColor);
            focusLineColor = typedArray.getColor(R.styleable.PwdEditText_focusLineColor, focusLineColor);
            focusStokeColor = typedArray.getColor(R.styleable.PwdEditText_focusStokeColor, focusStokeColor);
            stokesColor = typedArray.getColor(R.styleable.PwdEditText_stokesColor, stokesColor);
            textColor = typedArray.getColor(R.styleable.PwdEditText_textColor, textColor);
            spaceWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_spaceWidth, spaceWidth);
            textSize = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_textSize, textSize);
            isDrawCircle = typedArray.getBoolean(R.styleable.PwdEditText_isDrawCircle, isDrawCircle);
            isDrawLine = typedArray.getBoolean(R.styleable.PwdEditText_isDrawLine, isDrawLine);
            circleRadius = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_circleRadius, circleRadius);
            circleColor = typedArray.getColor(R.styleable.PwdEditText_circleColor, circleColor);
            typedArray.recycle();
        }
        // Corner radius shared by every cell: 4 dp converted with dp2px below.
        rectRadius = dp2px(context, 4);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Capping the text at count characters means onTextChanged never sees a longer text, and
        // onFinish fires on the last allowed character.
        InputFilter[] filters = {new InputFilter.LengthFilter(count)};
        setFilters(filters);
        init();
    }

    private void init() {

        initPaint();
    }

    private void initPaint() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(lineWidth);
        borderPaint.setColor(lineColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(stokesColor);
        focusBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusBorderPaint.setStrokeWidth(lineWidth);
        focusBorderPaint.setColor(focusLineColor);
        focusBorderPaint.setAntiAlias(true);
        focusBorderPaint.setStyle(Paint.Style.STROKE);
        focusFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusFillPaint.setAntiAlias(true);
        focusFillPaint.setStyle(Paint.Style.FILL);
        focusFillPaint.setColor(focusStokeColor);
        if (!isDrawCircle) {
            paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintText.setTextAlign(Paint.Align.CENTER);
            paintText.setAntiAlias(true);
            paintText.setTextSize(textSize);
            paintText.setColor(textColor);
        } else {
            paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintCircle.setAntiAlias(true);
            paintCircle.setStrokeWidth(2f);
            paintCircle.setStyle(Paint.Style.FILL);
            paintCircle.setColor(circleColor);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            // A positive width smaller than count * height, such as 200 for 6 cells of 40, throws
            // during layout; a zero width skips the check.
            if (count * height > w) {
                throw new IllegalArgumentException("View must be less than the width of the screen!" + w + "->" + count * height);
            }
        }
        // Centering example: with w = 400, count = 6, height = 40 and spaceWidth = 10, startX =
        // (400 - 240 - 50) / 2 = 55, so cell 2 spans x 155 to 195.
        startX = (w - count * height - (count - 1) * spaceWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawRectBorder(canvas);
        if (!isDrawCircle) {
            drawText(canvas);
        } else {
            drawCircle(canvas);
        }
    }

    private void drawCircle(Canvas canvas) {
        char[] chars = getText().toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // x is the center of cell i: startX, plus i full steps of height and spaceWidth, plus
            // half a cell. y is the vertical middle of the cells.
            int x = startX + height * i + spaceWidth * i + height / 2;
            int y = height / 2;
            canvas.drawCircle(x, y, circleRadius, paintCircle);
        }
    }

    private void drawText(Canvas canvas) {
        char[] chars = getText().toString().toCharArray();
        for (int i = 0; i < chars.length; i++) {

            Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
            // fontMetrics.top is negative and bottom is positive, so subtracting their average
            // from height / 2 puts the text's vertical middle at the middle of the cell.
            int baseline = (int) (height / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            int x = startX + height * i + spaceWidth * i + height / 2;
            int y = baseline;
            // Every typed character is drawn as this star, so the entered digits do not appear on
            // screen.
            String text = "✱";
            canvas.drawText(text, x, y, paintText);
        }
    }

    private void drawRectBorder(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            if (isDrawLine) {
                // With isDrawLine, each cell is a stroked outline from y = 1 to height. Otherwise
                // it is a box filled with stokesColor and inset by lineWidth on every side.
                canvas.drawRoundRect(startX + i * height + i * spaceWidth, 1,
                        startX + i * height + spaceWidth * i + height, height, rectRadius, rectRadius, borderPaint);
            } else {
                canvas.drawRoundRect(startX + i * height + i * spaceWidth + lineWidth, 1 + lineWidth,
                        startX + i * height + spaceWidth * i + height - lineWidth, height - lineWidth, rectRadius, rectRadius, fillPaint);
            }
        }
    }

    private void drawRectFocused(Canvas canvas, int position) {
        if (position > count - 1) {
            return;
        }
        if (isDrawLine) {
            canvas.drawRoundRect(startX + position * height + position * spaceWidth, 1,
                    startX + position * height + position * spaceWidth + height, height, rectRadius, rectRadius, focusBorderPaint);
        } else {
            canvas.drawRoundRect(startX + position * height + position * spaceWidth + lineWidth, 1 + lineWidth,
                    startX + position * height + position * spaceWidth + height - lineWidth, height - lineWidth, rectRadius, rectRadius, focusFillPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        position = start + lengthAfter;
        // The listener null checks cover any text change before a listener is attached. Empty text
        // and any length other than count go to onInput; only a text of exactly count characters
        // goes to onFinish. Deleting a digit and retyping it therefore fires onFinish again.
        if (TextUtils.isEmpty(text)||text.toString().length()!=count){
            if (onFinishListener!=null)onFinishListener.onInput(text.toString());
        }else{
            if (onFinishListener!=null)onFinishListener.onFinish(text.toString());
        }
        // Redrawing here makes the number of stars or circles follow the text length.
        invalidate();
    }

    public interface OnFinishListener {
        void onInput(String text);
        void onFinish(String text);
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before truncation: 4 dp at density 2.625 gives
        // 10.5 + 0.5 = 11 pixels.
        return (int) (dpValue * scale + 0.5f);
    }

}

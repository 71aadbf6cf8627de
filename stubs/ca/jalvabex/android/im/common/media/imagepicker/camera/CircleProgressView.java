// Stand-in for the NetEase IM UIKit's CircleProgressView (not in the tree, not served): the record button of the
// camera screen, a ring round a filled circle.
package ca.jalvabex.android.im.common.media.imagepicker.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float ring = radius / 6f;
        ringPaint.setStrokeWidth(ring);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring / 2, ringPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring, fillPaint);
    }
}

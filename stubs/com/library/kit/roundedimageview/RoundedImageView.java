// Stand-in for com.library.kit (a private module, no public coordinates), here its RoundedImageView: an ImageView
// drawn inside rounded corners (or an oval) with an optional border, set by the riv_* attributes.
package com.library.kit.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private final float[] radii = new float[8]; // top-left, top-right, bottom-right, bottom-left (x, y each)
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float radius = dimension(attrs, "riv_corner_radius", 0);
        String[] corners = {"riv_corner_radius_top_left", "riv_corner_radius_top_right",
                "riv_corner_radius_bottom_right", "riv_corner_radius_bottom_left"};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = dimension(attrs, corners[i], radius);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dimension(attrs, "riv_border_width", 0));
        borderPaint.setColor(read(attrs, "riv_border_color", 0xFF000000, a -> a.getColor(0, 0)));
        oval = read(attrs, "riv_oval", false, a -> a.getBoolean(0, false));
    }

    private interface Reader<T> {
        T get(TypedArray array);
    }

    /** Reads one attribute of this library by name from the layout, or gives the fallback when it is not set. */
    private <T> T read(AttributeSet attrs, String name, T fallback, Reader<T> reader) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return fallback;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return array.hasValue(0) ? reader.get(array) : fallback;
        } finally {
            array.recycle();
        }
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        return read(attrs, name, fallback, a -> a.getDimension(0, fallback));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = borderPaint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(clip, borderPaint);
        }
    }
}

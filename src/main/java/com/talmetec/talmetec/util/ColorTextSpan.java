package com.talmetec.talmetec.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * Sets its text in the given typeface (the app's regular or semibold face); the family name is the span's as
 * {@link TypefaceSpan} keeps it.
 */
public class ColorTextSpan extends TypefaceSpan {
    private final Typeface typeface;

    public ColorTextSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }
}

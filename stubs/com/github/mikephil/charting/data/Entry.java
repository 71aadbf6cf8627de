// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: one (x, y) point.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

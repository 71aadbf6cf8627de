// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: an axis line with optional grid
// lines.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}

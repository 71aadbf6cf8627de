// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: the legend (each data set's
// colour and label under the chart).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

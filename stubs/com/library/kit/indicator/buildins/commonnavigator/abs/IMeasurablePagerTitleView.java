// Stand-in for com.library.kit (a private module, no public coordinates), here MagicIndicator-style tabs: a tab title that tells where its text lies.
package com.library.kit.indicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}

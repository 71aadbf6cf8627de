// Stand-in for com.library.kit (a private module, no public coordinates), here MagicIndicator-style tabs: what a MagicIndicator shows.
package com.library.kit.indicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

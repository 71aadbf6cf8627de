// Stand-in for com.library.kit (a private module, no public coordinates), here MagicIndicator-style tabs: a tab title, told when it is selected, left or entered.
package com.library.kit.indicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

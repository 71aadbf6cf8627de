// Stand-in for com.library.kit (a private module, no public coordinates), here MagicIndicator-style tabs: the mark under (or behind) the selected tab.
package com.library.kit.indicator.buildins.commonnavigator.abs;

import com.library.kit.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}

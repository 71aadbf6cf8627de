// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: a popup at a fixed place (offsetX/offsetY, or centred across); its impl layout goes into positionPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.widget.PositionPopupContainer;

public class PositionPopupView extends BasePopupView {
    protected PositionPopupContainer positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new PositionPopupContainer(context);
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        positionPopupContainer.setId(com.lxj.xpopup.R.id.positionPopupContainer);
    }

    @Override
    protected void doLayoutContent() {
        View content = getPopupContentView();
        content.setTranslationX(popupInfo.isCenterHorizontal ? (getWidth() - content.getWidth()) / 2f : popupInfo.offsetX);
        content.setTranslationY(popupInfo.offsetY);
    }
}

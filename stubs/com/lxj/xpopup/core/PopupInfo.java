// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the options that XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public View atView;
    public PointF touchPoint;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public Lifecycle hostLifecycle;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public boolean isTouchThrough;
    public boolean isClickThrough;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public boolean enableDrag = true;
    public Boolean isLightStatusBar = false;
    public int animationDuration = 300;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor;
    public Boolean isMoveUpToKeyboard = true;
    public ArrayList<Rect> notDismissWhenTouchInArea;
}

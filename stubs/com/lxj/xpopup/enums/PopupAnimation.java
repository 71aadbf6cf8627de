// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the show/dismiss animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromTop, TranslateAlphaFromTop, TranslateFromBottom, NoAnimation
}

// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: where an attached popup goes beside its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}

// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the state of a popup.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}

package ca.jalvabex.android.im.business.enu;

/**
 * What a message's long-press popup lists: the message menu, or the translate choices.
 */
public enum PopupDataEnum {
    MENU,
    TRANSLATE
}

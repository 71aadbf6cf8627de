package com.talmetec.talmetec.view.awesomedialog.interfaces;

/**
 * What a dialog's button does when pressed.
 */
public interface Closure {
    void exec();
}

/*
 * Describes one action-sheet entry: its shown name, an id, and the action run on tap.
 */
package ca.jalvabex.android.design.model;

public interface IActionSheet {

    void onSheetClick();

    String getName();

    int getId();

}

/*
 * Callback pair for a confirm choice, one method per button.
 */
package app.dialog;

public interface OnConfirmListener {
    void onItemPositiveClick();

    void onItemNegativeClick();
}

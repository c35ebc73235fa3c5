/*
 * Signals a click on the positive choice, carrying no arguments.
 */
package app.contract;

public interface PositiveListener {

    void isPositiveClick();
}

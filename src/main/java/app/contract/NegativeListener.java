/*
 * Signals a click on the negative choice, carrying no arguments.
 */
package app.contract;

public interface NegativeListener {

    void isNegativeClick();
}

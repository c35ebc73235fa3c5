/*
 * Lets rank rows and separator rows share one list, told apart by isContent.
 */
package ru.valvivan.ranksusa.Data;

public interface Item {
    boolean isContent();
    long getTimeStamp();
    String getRanksTitle();
}

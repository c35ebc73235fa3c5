/*
 * Puts the layout ids of the quiz start, category and score screens and of their list rows into
 * constants here, each equal to its R.layout value.
 */
package app.res;

import ru.valvivan.ranksusa.R;

/** Layout ids of the quiz screens and rows. */
public final class LayoutIds {
    public static final int fragment_start_test = R.layout.fragment_start_test;
    public static final int fragment_category = R.layout.fragment_category;
    public static final int fragment_score = R.layout.fragment_score;
    public static final int item_category = R.layout.item_category;
    public static final int item_quiz = R.layout.item_quiz;
    public static final int item_result = R.layout.item_result;
}

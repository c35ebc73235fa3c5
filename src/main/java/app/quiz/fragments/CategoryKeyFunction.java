/*
 * Supplies the grouping key for categories: it casts its argument to Rank and returns its group
 * field, so categories sharing a group land in one page.
 */
package app.quiz.fragments;

import app.model2.Rank;

import java.util.function.Function;

/**
 * Key used to group categories into pages.
 */
public final class CategoryKeyFunction implements Function {
    public static final CategoryKeyFunction INSTANCE = new CategoryKeyFunction();

    private CategoryKeyFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((Rank) obj).group;
    }
}

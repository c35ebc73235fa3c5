package ru.valvivan.ranksusa.Storage;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Keeps the recent search queries that the search view offers as suggestions.
 */
public class MySuggestionProvider extends SearchRecentSuggestionsProvider {
    /**
     * Must equal the provider authority the manifest declares for this class.
     */
    public final static String AUTHORITY = "ru.valvivan.ranksusa.Storage.MySuggestionProvider";
    /**
     * Stores the query text only, with no second line.
     */
    public final static int MODE = DATABASE_MODE_QUERIES;

    public MySuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}

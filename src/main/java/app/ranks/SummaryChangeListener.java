/*
 * A stateless shared listener that hands each change to SettingsFragment.updateSummary, so the
 * summary follows the new value and every change is accepted.
 */
package app.ranks;

import androidx.preference.Preference;

public final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {

    public static final SummaryChangeListener INSTANCE = new SummaryChangeListener();

    private SummaryChangeListener() {}

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return SettingsFragment.updateSummary(preference, newValue);
    }
}

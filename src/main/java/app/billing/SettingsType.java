package app.billing;

/**
 * Kind of action a list reports to the host; MainActivity handles APPSETTINGS (the menu strip).
 */
public enum SettingsType {
    /**
     * The only constant, so every reported action is of this kind.
     */
    APPSETTINGS
}

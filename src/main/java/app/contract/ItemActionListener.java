/*
 * Callbacks for progress, opening a list by type and title, opening items with logo and stamp, and
 * applying a settings action.
 */
package app.contract;

import app.billing.SettingsType;

import java.util.ArrayList;

public interface ItemActionListener {

    void showProgress(boolean show);

    void onItemClickList(int type, String title, String language);

    void onItemClick(ArrayList<Object> items, String title, String logo, long stamp);

    void onItemAction(SettingsType type, Object object);
}

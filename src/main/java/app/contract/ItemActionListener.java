package app.contract;

import app.billing.SettingsType;

import java.util.ArrayList;

/**
 * Reports item clicks and actions from a list to the hosting screen.
 */
public interface ItemActionListener {

    void showProgress(boolean show);

    void onItemClickList(int id, String type, String title);

    void onItemClick(ArrayList<Object> items, String type, String title, long count);

    void onItemAction(SettingsType type, Object object);
}

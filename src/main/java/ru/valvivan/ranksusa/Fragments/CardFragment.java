/*
 * Base class for card-list fragments: it holds the language, the database helper and the
 * empty-state card, and gives subclasses query helpers. The host activity must implement
 * CallbacksClick, because onAttach casts the context to it. Callbacks are cleared on detach, so
 * subclasses check for null before using them. setLanguage records the new language and asks the
 * subclass to reload.
 */
package ru.valvivan.ranksusa.Fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.Data.Ranks;
import ru.valvivan.ranksusa.DataBase.DBHelper;

public abstract class CardFragment extends Fragment {

	protected String language;
	protected DBHelper dbHelper;
	protected CardView emptyCardView;

	/**
	 * Implemented by the host activity. onItemClick receives a whole list plus the clicked item's
	 * timestamp, and onItemClickList receives a type code, a title and a language.
	 */
	public interface CallbacksClick {
		void onItemClick(ArrayList<Ranks> listRanks, String title, int imageLogo, long timeStamp);

		void onItemClickList(String type, String title, String language);
	}

	public void setOnItemClickListener(CallbacksClick callbacksClick) {
		this.callbacks = callbacksClick;
	}

	protected CallbacksClick callbacks;

	public CardFragment() {
	}

	public void setLanguage(String language) {
		this.language = language;
		// Also written into the arguments, so a recreated fragment reads the new language in
		// onCreateView.
		getArguments().putString("language", language);
		addItemFromDB(language);
	}

	abstract void searchItem(String mSearch);

	abstract void addItemFromDB(String mLanguage);

	abstract void setVisibleCard();

	/**
	 * Returns rows whose Country equals the language and whose RanksType equals the type code,
	 * ordered by _id. dbHelper must already be set.
	 */
	public List<Ranks> getItems(String language, String type) {
		List<Ranks> items = new ArrayList<>();
		items.addAll(dbHelper.QueryManager().getItemsRanks("Country = ? AND RanksType = ?",
				new String[]{language, type}, "_id"));
		return items;
	}

	/**
	 * The search term is wrapped in % wildcards. An empty term gives "%%", which matches every
	 * non-null title, so the result then equals getItems for the same language and type.
	 */
	public List<Ranks> getSearchItems(String select, String language, String type) {
		List<Ranks> SearchItems = new ArrayList<>();
		SearchItems.addAll(dbHelper.QueryManager().getItemsRanks("RanksTitle LIKE ? AND "
						+ "Country = ? AND RanksType = ?",
				new String[]{"%" + select + "%", language, type}, "_id"));
		return SearchItems;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement CallbacksClick makes this cast throw ClassCastException
		// at attach time.
		callbacks = (CallbacksClick) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}

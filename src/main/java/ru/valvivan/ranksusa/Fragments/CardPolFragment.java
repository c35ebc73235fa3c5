/*
 * Shows five horizontal lists of ranks, each inside its own card, and fills every list from the
 * database under a fixed key string: pol "6", lapd "7", nypd "8", chicago "9" and sfpd "10".
 * onCreateView builds the views, adapters and item lists, then runs the first load. addItemFromDB
 * and searchItem refill the same five item lists and push them into the adapters. setVisibleCard
 * then hides each card whose list came back empty. The click listeners read those lists at click
 * time and pass them, with a title and logo, to the host's callbacks.
 */
package ru.valvivan.ranksusa.Fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ru.valvivan.ranksusa.Adapters.RanksHorizontalAdapter;
import ru.valvivan.ranksusa.Data.Ranks;
import ru.valvivan.ranksusa.DataBase.DBHelper;
import ru.valvivan.ranksusa.R;

/**
 * A fragment with no arguments has no language, so it should be created through newInstance rather
 * than the bare constructor.
 */
public class CardPolFragment extends CardFragment {

    private RecyclerView polRecyclerView, lapdRecyclerView, nypdRecyclerView,
            chicagoRecyclerView, sfpdRecyclerView;

    private RanksHorizontalAdapter polHorizontalAdapter, lapdHorizontalAdapter,
            nypdHorizontalAdapter, chicagoHorizontalAdapter, sfpdHorizontalAdapter;

    /**
     * Each list is refilled in place by loads and searches. The item click listeners pass the same
     * list onward, so a click always sends whatever the last load or search left in it.
     */
    private ArrayList<Ranks> polItems, lapdItems, nypdItems, chicagoItems, sfpdItems;

    /**
     * Each section's card is hidden or shown as a whole, depending on whether its list is empty.
     */
    private CardView polCardView, lapdCardView, nypdCardView, chicagoCardView, sfpdCardView;

    public CardPolFragment() {}

    /**
     * The language is stored in the arguments Bundle under "language", which onCreateView reads
     * back with the same key. Because arguments survive the fragment being recreated, the language
     * is not lost.
     */
    public static CardPolFragment newInstance(String language) {
        CardPolFragment fragment = new CardPolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void addItemFromDB(String language) {
        if (polHorizontalAdapter != null) {
            // Each list is cleared and refilled rather than replaced, so the fields keep pointing
            // at the same objects.
            polItems.clear();
            polItems.addAll(getItems(language, "6"));
            lapdItems.clear();
            lapdItems.addAll(getItems(language, "7"));
            nypdItems.clear();
            nypdItems.addAll(getItems(language, "8"));
            chicagoItems.clear();
            chicagoItems.addAll(getItems(language, "9"));
            sfpdItems.clear();
            sfpdItems.addAll(getItems(language, "10"));

            // The adapters receive the lists only after all five are filled, and the card
            // visibility below is decided from those same lists.
            polHorizontalAdapter.itemsAddAll(polItems);
            lapdHorizontalAdapter.itemsAddAll(lapdItems);
            nypdHorizontalAdapter.itemsAddAll(nypdItems);
            chicagoHorizontalAdapter.itemsAddAll(chicagoItems);
            sfpdHorizontalAdapter.itemsAddAll(sfpdItems);

            // A plain load hides the empty card that an earlier search may have shown.
            setVisibleCard();
            emptyCardView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pol_card_fragment, container, false);
        // getArguments() returns null when no arguments were set, so this line fails for a
        // fragment not built by newInstance.
        language = getArguments().getString("language");

        polCardView = (CardView) v.findViewById(R.id.polCardView);
        lapdCardView = (CardView) v.findViewById(R.id.lapdCardView);
        nypdCardView = (CardView) v.findViewById(R.id.nypdCardView);
        chicagoCardView = (CardView) v.findViewById(R.id.chicagoCardView);
        sfpdCardView = (CardView) v.findViewById(R.id.sfpdCardView);

        polRecyclerView = (RecyclerView) v.findViewById(R.id.polRecyclerView);
        lapdRecyclerView = (RecyclerView) v.findViewById(R.id.lapdRecyclerView);
        nypdRecyclerView = (RecyclerView) v.findViewById(R.id.nypdRecyclerView);
        chicagoRecyclerView = (RecyclerView) v.findViewById(R.id.chicagoRecyclerView);
        sfpdRecyclerView = (RecyclerView) v.findViewById(R.id.sfpdRecyclerView);

        TextView polTextView = (TextView) v.findViewById(R.id.polTextView);
        TextView lapdTextView = (TextView) v.findViewById(R.id.lapdTextView);
        TextView nypdTextView = (TextView) v.findViewById(R.id.nypdTextView);
        TextView chicagoTextView = (TextView) v.findViewById(R.id.chicagoTextView);
        TextView sfpdTextView = (TextView) v.findViewById(R.id.sfpdTextView);
        emptyCardView = (CardView) v.findViewById(R.id.emptyCardView);

        // The empty-results card starts hidden and is shown only by a search that finds nothing.
        emptyCardView.setVisibility(View.GONE);

        polTextView.setOnClickListener(tabClickListener);
        lapdTextView.setOnClickListener(tabClickListener);
        nypdTextView.setOnClickListener(tabClickListener);
        chicagoTextView.setOnClickListener(tabClickListener);
        sfpdTextView.setOnClickListener(tabClickListener);

        // A LinearLayoutManager can be attached to only one RecyclerView, so each list gets its
        // own instance.
        final LinearLayoutManager polManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager lapdManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager nypdManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager chicagoManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager sfpdManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        polHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        lapdHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        nypdHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        chicagoHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        sfpdHorizontalAdapter = new RanksHorizontalAdapter(getActivity());

        polRecyclerView.setLayoutManager(polManager);
        lapdRecyclerView.setLayoutManager(lapdManager);
        nypdRecyclerView.setLayoutManager(nypdManager);
        chicagoRecyclerView.setLayoutManager(chicagoManager);
        sfpdRecyclerView.setLayoutManager(sfpdManager);

        polRecyclerView.setAdapter(polHorizontalAdapter);
        lapdRecyclerView.setAdapter(lapdHorizontalAdapter);
        nypdRecyclerView.setAdapter(nypdHorizontalAdapter);
        chicagoRecyclerView.setAdapter(chicagoHorizontalAdapter);
        sfpdRecyclerView.setAdapter(sfpdHorizontalAdapter);

        // Each list has its own item listener, because a click must be resolved against the
        // adapter and item list of its own section.
        polHorizontalAdapter.setOnItemClickListener(polItemClickListener);
        lapdHorizontalAdapter.setOnItemClickListener(lapdItemClickListener);
        nypdHorizontalAdapter.setOnItemClickListener(nypdItemClickListener);
        chicagoHorizontalAdapter.setOnItemClickListener(chicagoItemClickListener);
        sfpdHorizontalAdapter.setOnItemClickListener(sfpdItemClickListener);

        // The database helper and the five lists must exist before the load on the next lines,
        // which fills the lists in place.
        dbHelper = new DBHelper(getActivity());
        polItems = new ArrayList<>();
        lapdItems = new ArrayList<>();
        nypdItems = new ArrayList<>();
        chicagoItems = new ArrayList<>();
        sfpdItems = new ArrayList<>();

        // The guard in addItemFromDB passes here, because the adapters were assigned above.
        addItemFromDB(language);

        return v;
    }

    @Override
    void searchItem(String text) {
        if (polHorizontalAdapter != null) {
            polItems.clear();
            polItems.addAll(getSearchItems(text, language, "6"));
            lapdItems.clear();
            lapdItems.addAll(getSearchItems(text, language, "7"));
            nypdItems.clear();
            nypdItems.addAll(getSearchItems(text, language, "8"));
            chicagoItems.clear();
            chicagoItems.addAll(getSearchItems(text, language, "9"));
            sfpdItems.clear();
            sfpdItems.addAll(getSearchItems(text, language, "10"));

            polHorizontalAdapter.setSearchText(text);
            lapdHorizontalAdapter.setSearchText(text);
            nypdHorizontalAdapter.setSearchText(text);
            chicagoHorizontalAdapter.setSearchText(text);
            sfpdHorizontalAdapter.setSearchText(text);

            polHorizontalAdapter.itemsAddAll(polItems);
            lapdHorizontalAdapter.itemsAddAll(lapdItems);
            nypdHorizontalAdapter.itemsAddAll(nypdItems);
            chicagoHorizontalAdapter.itemsAddAll(chicagoItems);
            sfpdHorizontalAdapter.itemsAddAll(sfpdItems);

            setVisibleCard();

            // The empty card appears only when all five sections have no match. For example, a
            // search that matches one nypd rank leaves only the nypd card visible and keeps the
            // empty card hidden.
            if (polItems.isEmpty() && lapdItems.isEmpty() && nypdItems.isEmpty() &&
                    chicagoItems.isEmpty() && sfpdItems.isEmpty()) {
                emptyCardView.setVisibility(View.VISIBLE);
            } else {
                emptyCardView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    void setVisibleCard() {
        polCardView.setVisibility(polItems.isEmpty() ? View.GONE : View.VISIBLE);
        lapdCardView.setVisibility(lapdItems.isEmpty() ? View.GONE : View.VISIBLE);
        nypdCardView.setVisibility(nypdItems.isEmpty() ? View.GONE : View.VISIBLE);
        chicagoCardView.setVisibility(chicagoItems.isEmpty() ? View.GONE : View.VISIBLE);
        sfpdCardView.setVisibility(sfpdItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    RanksHorizontalAdapter.onItemClickListener polItemClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        // Looks up the tapped item by its position in the adapter, then passes the whole pol list,
        // its title, a logo id of 0 and that item's time stamp. When no callbacks are set, the tap
        // is ignored.
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) polHorizontalAdapter.getItem(position);
                callbacks.onItemClick(polItems, getString(R.string.pol_usa), 0, item.getTimeStamp());
            }
        }
    };

    RanksHorizontalAdapter.onItemClickListener lapdItemClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        // Sends the lapd list with the lapd_logo drawable, along with the time stamp of the item
        // at the tapped position.
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) lapdHorizontalAdapter.getItem(position);
                callbacks.onItemClick(lapdItems, getString(R.string.lapd_usa), R.drawable.lapd_logo, item.getTimeStamp());
            }
        }
    };

    RanksHorizontalAdapter.onItemClickListener  nypdItemClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        // Sends the nypd list with the nypd_logo drawable, along with the time stamp of the item
        // at the tapped position.
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) nypdHorizontalAdapter.getItem(position);
                callbacks.onItemClick(nypdItems, getString(R.string.nypd_usa), R.drawable.nypd_logo, item.getTimeStamp());
            }
        }
    };

    RanksHorizontalAdapter.onItemClickListener chicagoItemClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        // Sends the chicago list with the chicago_logo drawable, along with the time stamp of the
        // item at the tapped position.
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) chicagoHorizontalAdapter.getItem(position);
                callbacks.onItemClick(chicagoItems, getString(R.string.chicago_usa), R.drawable.chicago_logo, item.getTimeStamp());
            }
        }
    };

    RanksHorizontalAdapter.onItemClickListener sfpdItemClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        // Sends the sfpd list with the sfpd_logo drawable, along with the time stamp of the item
        // at the tapped position.
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) sfpdHorizontalAdapter.getItem(position);
                callbacks.onItemClick(sfpdItems, getString(R.string.sfpd_usa), R.drawable.sfpd_logo, item.getTimeStamp());
            }
        }
    };

    /**
     * Tapping a section's header opens its full list. The header's view id picks the same key
     * string that the loads use for that section, and the language travels along with it.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cases follow the view id, not their order in the switch, so sfpd coming before
            // chicago changes nothing. A view id outside these five is ignored.
            switch (view.getId()) {
                case R.id.polTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("6", getString(R.string.pol_usa), language);
                    }
                    break;
                case R.id.lapdTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("7", getString(R.string.lapd_usa), language);
                    }
                    break;
                case R.id.nypdTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("8", getString(R.string.nypd_usa), language);
                    }
                    break;
                case R.id.sfpdTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("10", getString(R.string.sfpd_usa), language);
                    }
                    break;
                case R.id.chicagoTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("9", getString(R.string.chicago_usa), language);
                    }
                    break;
            }
        }
    };

}

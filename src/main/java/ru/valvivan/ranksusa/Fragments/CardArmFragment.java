/*
 * Shows five horizontal rank strips for type codes "1" to "5" of the chosen language, each made of
 * a CardView, a RecyclerView, an adapter and a backing list. onCreateView reads the language
 * argument, wires views, layout managers, adapters and listeners, creates the database helper, and
 * then fills every strip through addItemFromDB. searchItem refills the same five lists with
 * matching titles only. Cards whose list is empty are hidden, and the shared empty card appears
 * only when a search finds nothing in any strip. Item and header taps are forwarded to the host
 * activity through callbacks.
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

public class CardArmFragment extends CardFragment {

    /**
     * Strip order is army, navy, air, marines, goast, and it matches type codes "1" to "5"
     * throughout this class.
     */
    private RecyclerView armyRecyclerView, navyRecyclerView, airRecyclerView, marinesRecyclerView, goastRecyclerView;
    private CardView armyCardView, navyCardView, airCardView, marinesCardView, goastCardView;
    private RanksHorizontalAdapter armyHorizontalAdapter, navyHorizontalAdapter, airHorizontalAdapter,
            marinesHorizontalAdapter, goastHorizontalAdapter;
    /**
     * These lists are refilled in place with clear then addAll, never replaced. The click
     * listeners therefore always pass the current contents of a strip to the activity.
     */
    private ArrayList<Ranks> armyItems, navyItems, airItems, marinesItems, goastItems;

    public CardArmFragment() {
    }

    /**
     * Storing the language in the arguments Bundle lets onCreateView read it even after the system
     * recreates the fragment.
     */
    public static CardArmFragment newInstance(String language) {
        CardArmFragment mFragment = new CardArmFragment();
        Bundle args = new Bundle();
        args.putString("language", language);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Maps the adapter position back to its Ranks. It then hands the activity the whole army list,
     * the group title, the logo and the clicked item's timestamp, so the receiver can find that
     * item in the list. Nothing happens while the fragment is detached and callbacks is null.
     */
    RanksHorizontalAdapter.onItemClickListener armyClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) armyHorizontalAdapter.getItem(position);
                callbacks.onItemClick(armyItems, getString(R.string.army_usa), R.drawable.army_logo, item.getTimeStamp());
            }
        }
    };

    /**
     * Same pattern as the army listener, using the navy list, title and logo.
     */
    RanksHorizontalAdapter.onItemClickListener navyClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) navyHorizontalAdapter.getItem(position);
                callbacks.onItemClick(navyItems, getString(R.string.flot_usa), R.drawable.navy_logo, item.getTimeStamp());
            }
        }
    };

    /**
     * Same pattern, using the air force list, title and logo.
     */
    RanksHorizontalAdapter.onItemClickListener airClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) airHorizontalAdapter.getItem(position);
                callbacks.onItemClick(airItems, getString(R.string.air_force_usa), R.drawable.air_logo, item.getTimeStamp());
            }
        }
    };

    /**
     * Same pattern, using the marines list, title and logo.
     */
    RanksHorizontalAdapter.onItemClickListener marinesClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) marinesHorizontalAdapter.getItem(position);
                callbacks.onItemClick(marinesItems, getString(R.string.marines_usa), R.drawable.marines_logo, item.getTimeStamp());
            }
        }
    };


    /**
     * Same pattern, using the goast list, the goast_guard_usa title and the goast logo.
     */
    RanksHorizontalAdapter.onItemClickListener goastClickListener = new RanksHorizontalAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (callbacks != null) {
                Ranks item = (Ranks) goastHorizontalAdapter.getItem(position);
                callbacks.onItemClick(goastItems, getString(R.string.goast_guard_usa), R.drawable.goast_logo, item.getTimeStamp());
            }
        }
    };

    /**
     * A tap on a strip's header text asks the activity to open the full list for that strip's type
     * code, passing the group title and the current language. The codes here must stay in step
     * with those in addItemFromDB and searchItem.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the five header ids are handled, so a click from any other view does nothing.
            switch (v.getId()) {

                case R.id.armyTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("1", getString(R.string.army_usa), language);
                    }
                    break;
                case R.id.navyTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("2", getString(R.string.flot_usa), language);
                    }
                    break;
                case R.id.airTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("3", getString(R.string.air_force_usa), language);
                    }
                    break;
                case R.id.marinesTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("4", getString(R.string.marines_usa), language);
                    }
                    break;
                case R.id.goastTextView:
                    if (callbacks != null) {
                        callbacks.onItemClickList("5", getString(R.string.goast_guard_usa), language);
                    }
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.list_fragment_horizontal, container, false);
        // Expects the language in the arguments, as newInstance puts it there. A fragment created
        // without arguments would fail here.
        language = getArguments().getString("language");

        armyCardView = (CardView) view.findViewById(R.id.armyCardView);
        navyCardView = (CardView) view.findViewById(R.id.navyCardView);
        airCardView = (CardView) view.findViewById(R.id.airCardView);
        marinesCardView = (CardView) view.findViewById(R.id.marinesCardView);
        goastCardView = (CardView) view.findViewById(R.id.goastCardView);

        armyRecyclerView = (RecyclerView) view.findViewById(R.id.armyRecyclerView);
        navyRecyclerView = (RecyclerView) view.findViewById(R.id.navyRecyclerView);
        airRecyclerView = (RecyclerView) view.findViewById(R.id.airRecyclerView);
        marinesRecyclerView = (RecyclerView) view.findViewById(R.id.marinesRecyclerView);
        goastRecyclerView = (RecyclerView) view.findViewById(R.id.goastRecyclerView);

        TextView armyTextView = (TextView) view.findViewById(R.id.armyTextView);
        TextView navyTextView = (TextView) view.findViewById(R.id.navyTextView);
        TextView airTextView = (TextView) view.findViewById(R.id.airTextView);
        TextView marinesTextView = (TextView) view.findViewById(R.id.marinesTextView);
        TextView goastTextView = (TextView) view.findViewById(R.id.goastTextView);

        emptyCardView = (CardView) view.findViewById(R.id.emptyCardView);
        // Starts hidden. Only searchItem makes it visible, when no strip has a result.
        emptyCardView.setVisibility(View.GONE);

        armyTextView.setOnClickListener(tabClickListener);
        navyTextView.setOnClickListener(tabClickListener);
        airTextView.setOnClickListener(tabClickListener);
        marinesTextView.setOnClickListener(tabClickListener);
        goastTextView.setOnClickListener(tabClickListener);

        // Each RecyclerView gets its own LinearLayoutManager, because one instance cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManagerArmy = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerNavy = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerAir = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerMarines = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerGoast = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        armyHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        navyHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        airHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        marinesHorizontalAdapter = new RanksHorizontalAdapter(getActivity());
        goastHorizontalAdapter = new RanksHorizontalAdapter(getActivity());

        armyRecyclerView.setLayoutManager(layoutManagerArmy);
        navyRecyclerView.setLayoutManager(layoutManagerNavy);
        airRecyclerView.setLayoutManager(layoutManagerAir);
        marinesRecyclerView.setLayoutManager(layoutManagerMarines);
        goastRecyclerView.setLayoutManager(layoutManagerGoast);

        armyRecyclerView.setAdapter(armyHorizontalAdapter);
        navyRecyclerView.setAdapter(navyHorizontalAdapter);
        airRecyclerView.setAdapter(airHorizontalAdapter);
        marinesRecyclerView.setAdapter(marinesHorizontalAdapter);
        goastRecyclerView.setAdapter(goastHorizontalAdapter);

        armyHorizontalAdapter.setOnItemClickListener(armyClickListener);
        navyHorizontalAdapter.setOnItemClickListener(navyClickListener);
        airHorizontalAdapter.setOnItemClickListener(airClickListener);
        marinesHorizontalAdapter.setOnItemClickListener(marinesClickListener);
        goastHorizontalAdapter.setOnItemClickListener(goastClickListener);

        // The helper and the five lists must exist before addItemFromDB runs, because getItems
        // queries through dbHelper and the loading code fills these lists.
        dbHelper = new DBHelper(getActivity());
        armyItems = new ArrayList<>();
        navyItems = new ArrayList<>();
        airItems = new ArrayList<>();
        marinesItems = new ArrayList<>();
        goastItems = new ArrayList<>();
        // The adapters are already assigned at this point, so the null guard in addItemFromDB
        // passes and every strip fills before the view is returned.
        addItemFromDB(language);
        return view;
    }

    /**
     * Runs the same per-type queries as addItemFromDB, filtered by a title LIKE. For example,
     * "ser" becomes "%ser%" and matches any title containing it. Calls made before onCreateView
     * has created the adapters are ignored.
     */
    @Override
    public void searchItem(String mSearch) {
        if (armyHorizontalAdapter != null) {
            armyItems.clear();
            armyItems.addAll(getSearchItems(mSearch, language, "1"));

            navyItems.clear();
            navyItems.addAll(getSearchItems(mSearch, language, "2"));

            airItems.clear();
            airItems.addAll(getSearchItems(mSearch, language, "3"));

            marinesItems.clear();
            marinesItems.addAll(getSearchItems(mSearch, language, "4"));

            goastItems.clear();
            goastItems.addAll(getSearchItems(mSearch, language, "5"));

            armyHorizontalAdapter.setSearchText(mSearch);
            navyHorizontalAdapter.setSearchText(mSearch);
            airHorizontalAdapter.setSearchText(mSearch);
            marinesHorizontalAdapter.setSearchText(mSearch);
            goastHorizontalAdapter.setSearchText(mSearch);

            armyHorizontalAdapter.itemsAddAll(armyItems);
            navyHorizontalAdapter.itemsAddAll(navyItems);
            airHorizontalAdapter.itemsAddAll(airItems);
            marinesHorizontalAdapter.itemsAddAll(marinesItems);
            goastHorizontalAdapter.itemsAddAll(goastItems);

            // The empty card is shown only when all five lists are empty, for example when a term
            // matches no title in any group. When only some strips are empty, setVisibleCard hides
            // just those cards.
            setVisibleCard();
            if (armyItems.isEmpty() && navyItems.isEmpty() && airItems.isEmpty()
                    && marinesItems.isEmpty() && goastItems.isEmpty()) {
                emptyCardView.setVisibility(View.VISIBLE);
            } else {
                emptyCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full reload for one language, called from onCreateView and from setLanguage. Before the view
     * exists the adapters are null, so setLanguage then only records the language and the load
     * happens later in onCreateView.
     */
    @Override
    public void addItemFromDB(String mLanguage) {
        if (armyHorizontalAdapter != null) {
            armyItems.clear();
            armyItems.addAll(getItems(mLanguage, "1"));

            navyItems.clear();
            navyItems.addAll(getItems(mLanguage, "2"));

            airItems.clear();
            airItems.addAll(getItems(mLanguage, "3"));

            marinesItems.clear();
            marinesItems.addAll(getItems(mLanguage, "4"));

            goastItems.clear();
            goastItems.addAll(getItems(mLanguage, "5"));

            armyHorizontalAdapter.itemsAddAll(armyItems);
            navyHorizontalAdapter.itemsAddAll(navyItems);
            airHorizontalAdapter.itemsAddAll(airItems);
            marinesHorizontalAdapter.itemsAddAll(marinesItems);
            goastHorizontalAdapter.itemsAddAll(goastItems);

            setVisibleCard();
            // Hidden after every full reload, which clears any "no results" state left by an
            // earlier search.
            emptyCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after the lists are refilled, because each card's visibility follows whether its
     * list is empty at that moment.
     */
    @Override
    public void setVisibleCard() {
        armyCardView.setVisibility(!armyItems.isEmpty() ? View.VISIBLE : View.GONE);
        navyCardView.setVisibility(!navyItems.isEmpty() ? View.VISIBLE : View.GONE);
        airCardView.setVisibility(!airItems.isEmpty() ? View.VISIBLE : View.GONE);
        marinesCardView.setVisibility(!marinesItems.isEmpty() ? View.VISIBLE : View.GONE);
        goastCardView.setVisibility(!goastItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

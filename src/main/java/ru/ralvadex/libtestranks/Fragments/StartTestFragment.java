/*
 * Shows the start screen: the last mark and a prompt chosen from SharedPreferences written by
 * ScoreTestFragment, a grid of selectable categories, and Yes/No buttons forwarded to the host
 * through OnButtonClick. Tapping a category toggles its checked flag in the shared list, redraws
 * the grid and sets the Yes button's enabled state from the adapter. The grid uses three columns
 * on large or extra-large screens and two otherwise.
 */
package ru.ralvadex.libtestranks.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import ru.ralvadex.libtestranks.Adapters.CategoryAdapter;
import ru.ralvadex.libtestranks.Model.CategoryModel;
import ru.ralvadex.libtestranks.R;

public class StartTestFragment extends Fragment {

    private TextView first_text, third_text, record_text;
    private RecyclerView categoryRecyclerView;
    private CategoryAdapter categoryAdapter;
    private ArrayList<CategoryModel> mCatList;
    private OnButtonClick onButtonClick;
    private SharedPreferences settings;
    private Context mContext;
    private Activity mActivity;
    private Button btn_vibro;
    private boolean isSoundOn, isVibrateOn;

    /**
     * The host activity implements this; Yes calls onItemPositiveClick and No calls
     * onItemNegativeClick.
     */
    public interface OnButtonClick {
        void onItemPositiveClick();
        void onItemNegativeClick();
    }

    /**
     * Masks screenLayout down to its size class; 4 is the extra-large class in Android's
     * Configuration, and large is compared by its named constant. Normal and small screens return
     * false.
     */
    static public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Column count for the category grid: 3 for tablets, 2 otherwise.
     */
    static public int getDisplayColumns(Activity activity){
        if(isTablet(activity))
            return 3;
        else
            return 2;
    }

    /**
     * The list is stored under "CATEGORY_LIST" and read back in onCreateView; the fragment must be
     * made this way or getArguments is null.
     */
    public static StartTestFragment newInstance(ArrayList<CategoryModel> categoryList) {
        StartTestFragment startFragment = new StartTestFragment();
        Bundle arg = new Bundle();
        arg.putParcelableArrayList("CATEGORY_LIST", categoryList);
        startFragment.setArguments(arg);
        return startFragment;
    }

    /**
     * Returns the list whose checked flags the grid toggles, so a caller can read the current
     * selection; it is null until onCreateView runs.
     */
    public ArrayList<CategoryModel> getCategoryList(){
        return mCatList;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException unless the host context implements OnButtonClick.
        onButtonClick = (OnButtonClick) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mCatList = getArguments().getParcelableArrayList("CATEGORY_LIST");

        final View rootView = inflater.inflate(R.layout.fragment_start_test, container, false);

        settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both values default to 0 until a result has been saved.
        int recordScore = settings.getInt("recordScore", 0);
        int actualScore = settings.getInt("actualScore", 0);

        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();

        first_text=(TextView)rootView.findViewById(R.id.first_text);
        third_text=(TextView)rootView.findViewById(R.id.third_text);

        categoryRecyclerView = (RecyclerView) rootView.findViewById(R.id.categoryRecyclerView);

        first_text.setText(String.valueOf(actualScore));
        // A stored record of 0, either because none is saved or because every mark so far was 0,
        // selects the description text; any positive record selects the other prompt.
        if (recordScore == 0){
            third_text.setText(getString(R.string.tv_description));
        } else {
            third_text.setText(getString(R.string.quiz_promt_third_text));
        }

        final Button btnYes = (Button) rootView.findViewById(R.id.btn_yes);
        Button btnNo = (Button) rootView.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers clicks after onDetach has cleared the listener.
                if (onButtonClick != null) {
                    onButtonClick.onItemPositiveClick();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onItemNegativeClick();
                }
            }
        });

        categoryAdapter = new CategoryAdapter(mContext, mActivity, mCatList);
        categoryAdapter.setItemClickListener(new CategoryAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Flips the checked flag on the shared list item itself, then redraws every row;
                // after each toggle the Yes button's enabled state follows the adapter's
                // getCheckedItem result.
                mCatList.get(position).setChecked(!mCatList.get(position).isChecked());
                categoryAdapter.notifyDataSetChanged();
                btnYes.setEnabled(categoryAdapter.getCheckedItem());
            }
        });
        categoryRecyclerView.setAdapter(categoryAdapter);
        // The layout manager is installed after the adapter, with the column count taken from
        // getDisplayColumns.
        setupGridLayoutManager(getDisplayColumns(getActivity()));

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, button clicks are dropped by the null checks in the click listeners.
        onButtonClick = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the listener set in onAttach; onDetach still clears it.
     */
    public void setOnButtonClickListener(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Each call installs a new GridLayoutManager, so it must run after categoryRecyclerView is
     * found in onCreateView.
     */
    public void setupGridLayoutManager(int SPAN_COUNT) {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        categoryRecyclerView.setLayoutManager(layoutManager);
    }

}

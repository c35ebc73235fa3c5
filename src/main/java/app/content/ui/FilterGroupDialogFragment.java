/*
 * Shows a titled three-column grid of groups, taken from the "title" and "ITEMS" arguments, each
 * paired with a color from GroupColors. A tap reports the tapped group's label to the host
 * activity through OnItemClickListener and then closes the dialog. The listener is taken from the
 * host in onAttach and cleared in onDetach.
 */
package app.content.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.group.adapter.GroupAdapter;
import app.settings.fontsize.SizeItem;
import app.theme.ResLayouts;
import app.theme.ViewIds;

import app.group.GroupColors;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupDialogFragment extends DialogFragment {

    public Activity activity;
    public Context context;
    public GroupAdapter adapter;
    public List<SizeItem> items;
    /**
     * Null before onAttach and after onDetach, and in that case a tap only dismisses the dialog.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String group);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle options = getArguments();
        String title = options.getString("title");
        // Each entry of "ITEMS" becomes one grid cell, in array order.
        String[] groups = options.getStringArray("ITEMS");
        activity =getActivity();
        context = activity.getApplicationContext();
        View rootView = inflater.inflate(ResLayouts.filter_group_dialog_fragment, container, false);
        TextView text = rootView.findViewById(ViewIds.text);
        RecyclerView recyclerView = rootView.findViewById(ViewIds.groupRecyclerView);
        text.setText(title);
        // The list order matches the adapter positions, so the click handler can index items by
        // the reported position.
        items = new ArrayList<>();
        for (String group : groups) {
            int color = GroupColors.getColor(group);
            items.add(new SizeItem(color, group));
        }

        adapter = new GroupAdapter(context, activity, items);
        // The listener is assigned before setAdapter because each view holder copies it at
        // creation.
        adapter.clickListener = new GroupAdapter.GroupClickListener() {
            @Override
            public void onItemClicked(final int position) {

                if (listener != null) {
                    listener.onItemClick(items.get(position).label);
                }
                // The dialog is dismissed after every tap, whether or not a listener received it.
                dismiss();
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnItemClickListener; any other context throws
        // ClassCastException here.
        listener = (OnItemClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}

/*
 * Feeds a RecyclerView a flat list in which rank rows and separator headers share one list,
 * picking the row layout by whether each item is a Ranks. Ranks appended one at a time through
 * itemsAdd get a separator ahead of them whenever their structure code differs from the group
 * opened last, tracked by four flags of which at most one is true. Clearing the list resets the
 * flags. A bound rank row highlights the first case-insensitive match of the search text in its
 * title and passes clicks to a registered listener by adapter position.
 */
package ru.valvivan.ranksusa.Adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.Data.Item;
import ru.valvivan.ranksusa.Data.Ranks;
import ru.valvivan.ranksusa.Data.Separator;
import ru.valvivan.ranksusa.R;

/**
 * Rows hold either Ranks or Separator items, so holders are typed as the base
 * RecyclerView.ViewHolder and cast back in onBindViewHolder.
 */
public class RanksHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Item> items;
    private onItemClickListener onItemClickListener;
    private String searchText;

    /**
     * These flags record which structure group the last appended rank opened. For example,
     * appending ranks with structures 1, 1, 2 gives five items: a separator, two ranks, a
     * separator and a rank. A return to an earlier group opens it again with a fresh separator.
     */
    private boolean structure_private;
    private boolean structure_officers;
    private boolean structure_warrant_officers;
    private boolean structure_general;
    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_SEPARATOR = 1;

    public RanksHorizontalAdapter()
    {
        structure_private = false;
        structure_officers = false;
        structure_warrant_officers = false;
        structure_general = false;
        searchText = "";
    }

    public RanksHorizontalAdapter(Context context )
    {
        // The list starts empty and mutable, so the add methods can be used at once.
        this.items = new ArrayList<>();
        this.context = context;
        structure_private = false;
        structure_officers = false;
        structure_warrant_officers = false;
        structure_general = false;
        searchText = "";
    }

    /**
     * List.get throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
     */
    public Item getItem( int position ){
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Every item that is not a Ranks gets the separator type, and onBindViewHolder later casts it
     * to Separator.
     */
    @Override
    public int getItemViewType(int position) {
        Item o = getItem(position);

        if (o instanceof Ranks)
            return TYPE_CONTENT;
        else
            return TYPE_SEPARATOR;
    }

    /**
     * Only this one row is removed, with a targeted notification. Any separator before it and the
     * group flags stay as they were.
     */
    public void itemRemove( int position ) {
        items.remove( position );
        notifyItemRemoved(position);
    }

    /**
     * The first equal element is removed. The index is unknown here, so the whole list is
     * refreshed.
     */
    public void itemRemove( Object object ) {
        items.remove(object);
        notifyDataSetChanged();
    }

    /**
     * The rank is inserted at that index as it is, with no separator check and no change to the
     * group flags.
     */
    public void itemsAdd( int position, Ranks rank ) {
        this.items.add(position , rank );
        notifyItemInserted( position );
    }

    public void itemsAdd( Ranks rank ) {

        // This stays null when the rank belongs to the group already open, or when its structure
        // code is not 1 to 4. In both cases only the rank is appended.
        Separator separator = null;

        // A separator is inserted before the first rank of each new structure group
        switch (rank.getRanksStructure())
        {
            case 1:
            {
                if(! structure_private)
                {
                    structure_private = true;
                    structure_officers = false;
                    structure_warrant_officers = false;
                    structure_general = false;
                    separator = new Separator(R.string.structure_private);
                }
                break;
            }
            case 2:
            {
                if(! structure_warrant_officers)
                {
                    structure_warrant_officers = true;
                    structure_general = false;
                    structure_private = false;
                    structure_officers = false;
                    separator = new Separator(R.string.structure_usa_uorent_officers);
                }
                break;
            }
            case 3:
            {
                if(! structure_officers)
                {
                    structure_officers = true;
                    structure_general = false;
                    structure_private = false;
                    structure_warrant_officers = false;
                    separator = new Separator(R.string.structure_usa_officers);
                }
                break;
            }
            case 4:
            {
                if(! structure_general)
                {
                    structure_general = true;
                    structure_officers = false;
                    structure_private = false;
                    structure_warrant_officers = false;
                    separator = new Separator(R.string.structure_usa_generals);
                }
                break;
            }
        }

        // When a separator was added, it is announced as inserted on its own before the rank.
        if(separator != null) {
         this.items.add( separator );
         // getItemCount() minus 1 is the index just filled. With 3 items before, the separator
         // lands at 3 and the rank at 4.
         notifyItemInserted( this.getItemCount()-1 );
        }

        this.items.add( rank );
        notifyItemInserted( this.getItemCount()-1 );
    }

    /**
     * Any previous rows are cleared first, then the ranks are added in one batch with no
     * separators between groups.
     */
    public void itemsAddAll( List<Ranks> items ) {
        itemsRemoveAll();
        this.items.addAll( items );
        notifyDataSetChanged();
    }

    // Возвращаем список элементов
    public List<Item> itemsGetAll(){
        // This returns the adapter's own list, so changes made through it skip the notify calls.
        return this.items;
    }

    public void itemsRemoveAll() {

        // The early return skips the refresh when there is nothing to clear. The flags are then
        // left as they are.
        if ( getItemCount() == 0 ) return;
        this.items.clear();
        structure_private = false;
        structure_officers = false;
        structure_warrant_officers = false;
        structure_general = false;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        // The holder stays null only for a view type other than the two constants, and
        // getItemViewType never returns one.
        RecyclerView.ViewHolder holder = null;
        View view;
        TextView textViewSeparator;
        TextView titleTextView;

        switch (viewType)
        {
            case TYPE_CONTENT:
            {
                // attachToRoot is false because the RecyclerView attaches row views itself, while
                // the parent still supplies the layout params.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item, parent, false);

                titleTextView = view.findViewById(R.id.textViewTitle);
                ImageView imageViewRanks = view.findViewById(R.id.imageViewRanks);

                holder = new ViewHolder(view, titleTextView, imageViewRanks);
                break;
            }
            case TYPE_SEPARATOR:
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.separator_item, parent, false);

                textViewSeparator = view.findViewById(R.id.textViewSeparator);

                holder = new RanksHorizontalAdapter.SeparatorViewHolder(view, textViewSeparator);
                break;
            }
        }

        return holder;
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position ) {
        Item item = items.get( position );

        // isContent decides the branch here, but instanceof Ranks decides the view type. The two
        // must agree, or the casts below fail.
        if ( item.isContent()) {
            holder.itemView.setEnabled(true);
            final Ranks rank = (Ranks) item;
            ViewHolder itemHolder = (ViewHolder) holder;

            final View item_card = itemHolder.itemView;
            item_card.setVisibility(View.VISIBLE);

            if(rank.getRanksTitle().toLowerCase().contains(searchText.toLowerCase()))
            {
                // Highlight the first match of the search text in the title
                int startPos = rank.getRanksTitle().toLowerCase().indexOf(searchText.toLowerCase());
                // For the title "Sergeant" and the search "geant", the lowercase match starts at
                // index 3. The span then covers indices 3 to 8, the five letters of the match.
                Spannable wordToSpan = new SpannableString( rank.getRanksTitle() );
                // EXCLUSIVE_EXCLUSIVE keeps the highlight from growing onto text inserted at
                // either edge.
                wordToSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#f1ffa500")), startPos, searchText.length() + startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemHolder.textViewTitle.setText(wordToSpan);
            }else
                itemHolder.textViewTitle.setText(rank.getRanksTitle());

            // getRanksImage supplies a drawable resource id.
            itemHolder.imageViewRanks.setImageResource(rank.getRanksImage());
            // The listener reads the row's current position, so inserts or removals since the bind
            // are taken into account.
            item_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (onItemClickListener != null) {
                        // The position is read before the full refresh, which invalidates it.
                        int current = itemHolder.getAdapterPosition();
                        RanksHorizontalAdapter.this.notifyDataSetChanged();
                        onItemClickListener.onItemClick(current);
                    }
                }
            });
        }else
        {
            Separator separator = (Separator) item;
            RanksHorizontalAdapter.SeparatorViewHolder separatorViewHolder;
            separatorViewHolder = (RanksHorizontalAdapter.SeparatorViewHolder)holder;

            // Separator rows are disabled so they do not act like clickable cards.
            holder.itemView.setEnabled(false);
            separatorViewHolder.titleSeparator.setText(separator.getTitleSeparator());

        }

    }

    // Интерфейс для обработки щелчков по карточкам
    public interface onItemClickListener {
        public void onItemClick(int position);
    } // Конец интерфейса

    /**
     * Only one listener is kept, and a later call replaces it. While it is null, clicks on rank
     * cards do nothing.
     */
    public void setOnItemClickListener(RanksHorizontalAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    } // Конец метода


    /**
     * This does not refresh anything. Rows already on screen show the new highlight only after the
     * caller notifies the adapter.
     */
    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }


    /**
     * The holder keeps the title and image views found in onCreateViewHolder, so binding avoids a
     * repeat findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageViewRanks;
        private TextView  textViewTitle;

        public ViewHolder( View view, TextView titleTextView,  ImageView rankImageView ) {

            super( view );
            this.textViewTitle = titleTextView;
            this.imageViewRanks = rankImageView;
        }

        /**
         * This constructor leaves both view fields null. onCreateViewHolder uses the
         * three-argument one.
         */
        public ViewHolder( View itemView ) {
            super(itemView);
        }


    }


    /**
     * The holder keeps the separator's title view for onBindViewHolder.
     */
    protected class SeparatorViewHolder extends RecyclerView.ViewHolder {

        private TextView titleSeparator;

        public SeparatorViewHolder(View view , TextView titleSeparatorTextView) {
            super(view);

            this.titleSeparator = titleSeparatorTextView;

        }

    }


}

/*
 * Shows comments on top of AdapterBase's row model. Comment rows get author name, text, photo and
 * a relative time, separator rows get their title, and native ad rows are filled by
 * populateNativeAdView. An empty list shows a dimmed placeholder with a no-comment message.
 * onCreateViewHolder inflates one layout per view type, and onBindViewHolder chooses the binding
 * from that same type code.
 */
package app.ranks.list;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvivan.ranksusa.R;

public class CommentAdapter extends app.ranks.list.AdapterBase {

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView authUserTextView;
        public android.widget.ImageView authUserImageView;
        public android.widget.TextView commentTextView;
        public android.widget.TextView dateTextView;

        public CommentViewHolder(android.view.View view, int viewType) {
            super(view);
            this.authUserTextView = (android.widget.TextView) view.findViewById(R.id.authUserTextView);
            this.commentTextView = (android.widget.TextView) view.findViewById(R.id.commentTextView);
            this.dateTextView = (android.widget.TextView) view.findViewById(R.id.dateTextView);
            this.authUserImageView = (android.widget.ImageView) view.findViewById(R.id.authUserImageView);
        }
    }

    /**
     * Starts with an empty list, so the placeholder shows until rows are added; Glide later loads
     * with the application context.
     */
    public CommentAdapter(android.app.Activity context) {
        this.mActivity = context;
        this.context = context.getApplicationContext();
        this.items = new java.util.ArrayList<>();
    }

    @Override
    public void addHeaderItem(app.model.Category category) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            holder.itemView.setEnabled(true);
            // Type 0 also covers rank entries and categories in AdapterBase, but here every such
            // row is cast to CommentItem.
            app.model.CommentItem item = (app.model.CommentItem) this.items.get(position);
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            android.view.View itemView = commentViewHolder.itemView;
            // The stored timeStamp is parsed as epoch milliseconds and shown relative to now, for
            // example "5 minutes ago".
            commentViewHolder.dateTextView.setText(android.text.format.DateUtils.getRelativeTimeSpanString(java.lang.Long.valueOf(item.getCommentTimeStamp().get("timeStamp").toString()).longValue()));
            commentViewHolder.authUserTextView.setText(item.getName());
            commentViewHolder.commentTextView.setText(item.getComent());
            android.net.Uri photo = android.net.Uri.parse(item.getPhotoUrl());
            if (photo != null) {
                com.bumptech.glide.Glide.with(this.context).load(photo).into(commentViewHolder.authUserImageView);
            }
            // The position is captured at bind time; all rows are rebound before the listener
            // receives that index.
            itemView.setOnClickListener(view1 -> {
                if (this.onItemClickListener != null) {
                    notifyDataSetChanged();
                    this.onItemClickListener.onItemClick(position);
                }
            });
            return;
        } else if (type == 1) {
            app.model.TitleSeparator separator = (app.model.TitleSeparator) this.items.get(position);
            app.ranks.list.AdapterBase.SeparatorViewHolder separatorViewHolder = (app.ranks.list.AdapterBase.SeparatorViewHolder) holder;
            // Separators are disabled so they do not act as clickable rows.
            holder.itemView.setEnabled(false);
            separatorViewHolder.titleSeparator.setText(separator.getTitleSeparator());
            return;
        } else if (type != 3) {
            if (type == 4) {
                populateNativeAdView((com.google.android.gms.ads.nativead.NativeAd) this.items.get(position), ((app.ranks.list.AdapterBase.AdViewHolder) holder).getAdView());
                return;
            }
            // Header rows (type 2) reach this point and are left unbound.
            return;
        } else {
            app.ranks.list.AdapterBase.EmptyViewHolder emptyViewHolder = (app.ranks.list.AdapterBase.EmptyViewHolder) holder;
            holder.itemView.setEnabled(false);
            // An alpha of 80 out of 255 dims the placeholder icon.
            emptyViewHolder.emptyImageView.setImageAlpha(80);
            emptyViewHolder.emptyTextView.setEnabled(false);
            emptyViewHolder.emptyImageView.setImageResource(R.drawable.ic_baseline_edit);
            emptyViewHolder.emptyTextView.setText(R.string.no_comment);
            return;
        }
    }

    /**
     * Each layout matches a code from getItemViewType: 0 for the comment layout, 1 for the
     * separator, 3 for the small empty view, 4 for the small native ad.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new app.ranks.list.CommentAdapter.CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false), viewType);
        }
        if (viewType == 1) {
            return new app.ranks.list.AdapterBase.SeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false), viewType);
        }
        if (viewType == 3) {
            return new app.ranks.list.AdapterBase.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_small, parent, false), viewType);
        }
        if (viewType != 4) {
            return null;
        }
        return new app.ranks.list.AdapterBase.AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_small, parent, false), viewType);
    }
}

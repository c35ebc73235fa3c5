/*
 * Binds a list of SizeItems to grid cells, each showing a label next to a square filled with the
 * item's color. Taps go from each view holder to a GroupClickListener with the cell's layout
 * position. The listener must be set on the adapter before view holders are created, since each
 * holder keeps the value it was given.
 */
package app.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.fontsize.SizeItem;
import app.theme.ResLayouts;
import app.theme.ViewIds;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

  public List<SizeItem> items;
  public Activity activity;
  /**
   * Copied into each holder by onCreateViewHolder, so setting it later does not reach holders that
   * already exist.
   */
  public GroupClickListener clickListener;

  public static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView nameTextView;
    public ImageView colorImageView;
    public GroupClickListener clickListener;

    public GroupViewHolder(View itemView, GroupClickListener itemClickListener) {
      super(itemView);
      this.clickListener = itemClickListener;
      colorImageView = (ImageView) itemView.findViewById(ViewIds.groupColorImageView);
      nameTextView = (TextView) itemView.findViewById(ViewIds.groupNameTextView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Reports the position as currently laid out, which the listener uses as an index into the
      // same list.
      if (clickListener != null) clickListener.onItemClicked(getLayoutPosition());
    }
  }

  public GroupAdapter(Context context, Activity activity, List<SizeItem> items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView = LayoutInflater.from(parent.getContext()).inflate(ResLayouts.item_group, parent, false);

    return new GroupViewHolder(itemView, clickListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    GroupAdapter.GroupViewHolder holder = (GroupAdapter.GroupViewHolder) viewHolder;
    SizeItem p = items.get(position);
    holder.nameTextView.setText(p.label);
    // p.size is used as a color resource id; a value that is not a valid resource id throws when
    // the color is looked up.
    // Small square filled with the group's color
    Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    c.drawColor(activity.getResources().getColor(p.size));
    // A new 40 by 40 pixel bitmap is created on every bind rather than reused across cells.
    holder.colorImageView.setImageBitmap(b);
  }

  @Override
  public int getItemCount() {
    // A null list is shown as empty.
    return items != null ? items.size() : 0;
  }

  public interface GroupClickListener {

    void onItemClicked(int position);
  }
}

/*
 * Turns a left swipe on a RecyclerView row into a strip of tappable buttons. ItemTouchHelper
 * reports the swipe to onSwiped, which records the row in swipedPos and asks the subclass for its
 * buttons; onChildDraw paints them behind the moving row, and each button keeps the rectangle it
 * was drawn in. The touch listener added in the constructor matches finger lifts against those
 * rectangles. A swipedPos of -1 means no row is open.
 */
package app.billing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left uncovers the buttons that instantiateUnderlayButton gives for it; a
 * tap on one calls its listener with the row's position, and a tap elsewhere closes the row.
 */
public abstract class SwipeButtonHelper extends ItemTouchHelper.SimpleCallback {
    /**
     * Width of each button in canvas pixels; it also caps how far a row slides, so two buttons
     * allow 400.
     */
    public static final int BUTTON_WIDTH = 200;
    public RecyclerView recyclerView;
    /**
     * Buttons of the open row, rightmost first; closeRow keeps them, so their regions are still
     * there when a tap is matched.
     */
    public List<UnderlayButton> buttons = new ArrayList<>();
    public int swipedPos = -1;

    public SwipeButtonHelper(Activity activity, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (swipedPos < 0 || e.getAction() != MotionEvent.ACTION_UP) return false;
                int pos = swipedPos;
                // Only a lift while a row is open gets here; the row closes before the hit test,
                // so a lift outside the buttons just closes it and the event passes on.
                closeRow();
                for (UnderlayButton button : buttons) {
                    if (button.region != null && button.region.contains(e.getX(), e.getY())) {
                        button.listener.onClick(pos);
                        return true;
                    }
                }
                return false;
            }
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public void closeRow() {
        int pos = swipedPos;
        swipedPos = -1;
        if (pos >= 0 && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemChanged(pos);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping another row closes the open one first.
        if (swipedPos != viewHolder.getAdapterPosition()) closeRow();
        swipedPos = viewHolder.getAdapterPosition();
        buttons.clear();
        instantiateUnderlayButton(viewHolder, buttons);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.5f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        if (dX < 0) {
            // Drawing can begin before onSwiped has filled the list, so the first leftward frame
            // builds it.
            if (buttons.isEmpty()) instantiateUnderlayButton(viewHolder, buttons);
            // The row moves no further than the width of its buttons.
            dX = Math.max(dX, -BUTTON_WIDTH * buttons.size());
            float right = itemView.getRight();
            for (UnderlayButton button : buttons) {
                // Laid from the right end leftward: with right at 1080 and two buttons, the first
                // fills 880 to 1080 and the second 680 to 880.
                button.draw(c, new RectF(right - BUTTON_WIDTH, itemView.getTop(), right, itemView.getBottom()));
                right -= BUTTON_WIDTH;
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Listener of an underlay button, told the position of the swiped row.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A coloured button with an image and a label, drawn behind a swiped row.
     */
    public static class UnderlayButton {
        public String text;
        public Bitmap image;
        public int color;
        public UnderlayButtonClickListener listener;
        public RectF region;

        public UnderlayButton(String text, Bitmap image, int color, UnderlayButtonClickListener listener) {
            this.text = text;
            this.image = image;
            this.color = color;
            this.listener = listener;
        }

        public void draw(Canvas c, RectF rect) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(rect, paint);
            if (image != null) {
                // The image is centred across the button with its bottom on the middle line; the
                // label sits 40 px below that line.
                c.drawBitmap(image, rect.centerX() - image.getWidth() / 2f, rect.centerY() - image.getHeight(), paint);
            }
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(36);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(text, rect.centerX(), rect.centerY() + 40, paint);
            // The rectangle is in the list's coordinates, the same ones the touch listener
            // receives, and stays null until the button is drawn.
            region = rect;
        }
    }
}

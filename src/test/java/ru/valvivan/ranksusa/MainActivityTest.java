/*
 * Starts MainActivity under Robolectric and checks that its main list opens on the seeded data:
 * U.S. Army as the first category, with Private first in its strip.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: MainActivity shows the main page with the seeded categories and ranks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFirstTabsCategoriesAndRanks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-thread work so both lists are laid out and their view holders exist.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMain);
        // Only a lower bound: at least five categories are required, not an exact count.
        assertTrue(list.getAdapter().getItemCount() >= 5);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("U.S. Army", ((TextView) first.itemView.findViewById(R.id.mainTextView)).getText().toString());
        RecyclerView strip = first.itemView.findViewById(R.id.mainRecyclerView);
        // The first row of the category's own horizontal list, checked for its rank title.
        RecyclerView.ViewHolder rank = strip.findViewHolderForAdapterPosition(0);
        assertEquals("Private", ((TextView) rank.itemView.findViewById(R.id.textViewTitle)).getText().toString());
        Screenshot.write(activity, "main");
    }
}

/*
 * Reports a click on a list item by its position.
 */
package app.contract;

public interface IndexClickListener {

    void onItemClick(int position);
}

/*
 * Reports a click on an item by position, or on a sub-item inside it.
 */
package app.contract;

public interface SubItemClickListener {

    void onItemClick(int position);

    void onItemSubClick(int position, int subPosition);
}

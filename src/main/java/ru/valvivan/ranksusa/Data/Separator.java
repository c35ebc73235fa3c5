/*
 * Marks a header row in a mixed Item list. Its title is an int, and the constants below equate it
 * with string resource ids, one per rank group, with STRUCTURE_EMPTY for none. It reports itself
 * as non-content, with a timestamp of 0 and a null rank title. List code must therefore check
 * isContent before it treats an Item as a Ranks.
 */
package ru.valvivan.ranksusa.Data;

import ru.valvivan.ranksusa.R;

public class Separator implements Item {

    public static final int STRUCTURE_POLDETECTIVES = R.string.structure_usa_pol_detectives;
    public static final int STRUCTURE_POLCOMOFFICER = R.string.structure_usa_pol_comand_officer;
    public static final int STRUCTURE_POLSTAFFOFFICER = R.string.structure_usa_pol_staff_officer;
    public static final int STRUCTURE_POLOFFICER = R.string.structure_usa_pol_officer;
    public static final int STRUCTURE_POLSERGEAT = R.string.structure_usa_pol_sergeant;
    public static final int STRUCTURE_BOYSCOUTS = R.string.boy_scouts_usa;
    public static final int STRUCTURE_USA_UORENT_OFFICERS = R.string.structure_usa_uorent_officers;
    public static final int STRUCTURE_USA_OFFICERS = R.string.structure_usa_officers;
    public static final int STRUCTURE_USA_GENERALS = R.string.structure_usa_generals;
    public static final int STRUCTURE_FLOT_PRIVATE = R.string.structure_flot_private;
    public static final int STRUCTURE_PRIVATE_AIR = R.string.structure_private_air;
    public static final int STRUCTURE_SER_PRIVATE = R.string.structure_ser_private;
    public static final int STRUCTURE_PRIVATE_JUN = R.string.structure_private_jun;
    public static final int STRUCTURE_PRIVATE = R.string.structure_private;
    public static final int STRUCTURE_ADMIRAL = R.string.structure_usa_admirals;
    public static final int STRUCTURE_EMPTY = R.string.structure_empty;


    /**
     * Holds a resource id such as STRUCTURE_ADMIRAL, not the text itself. It has to be resolved,
     * for example with getString, before it can be displayed.
     */
    private int titleSeparator;

    public Separator(int titleSeparator) {
        this.titleSeparator = titleSeparator;
    }

    public int getTitleSeparator() {
        return titleSeparator;
    }

    public void setTitleSeparator(int titleSeparator) {
        this.titleSeparator = titleSeparator;
    }

    @Override
    public boolean isContent() {
        return false;
    }

    @Override
    public long getTimeStamp() {
        // A separator has no database row, so it returns 0 here and null as its title. Code that
        // reads these values without checking isContent gets no usable record.
        return 0;
    }

    @Override
    public String getRanksTitle() {
        return null;
    }
}

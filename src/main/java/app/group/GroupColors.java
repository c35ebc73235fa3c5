package app.group;

import ru.valvivan.ranksusa.R;

/**
 * Colour resource of a rank group code: OR-n and E-n enlisted, WO-n warrant officers, OF-n and
 * O-n officers; any other code, or none, gets the neutral colour.
 */
public class GroupColors {

    public static int getColor(String group) {
        if (group == null) return R.color.colorGroupNone;
        // Prefixes are case-sensitive and need the dash: "or-1" or "E1" get the neutral colour.
        if (group.startsWith("OR-") || group.startsWith("E-")) return R.color.colorGroupEnlisted;
        if (group.startsWith("WO-")) return R.color.colorGroupWarrant;
        if (group.startsWith("OF-") || group.startsWith("O-")) return R.color.colorGroupOfficer;
        return R.color.colorGroupNone;
    }
}

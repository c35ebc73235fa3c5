package app.theme;

import ru.valvivan.ranksusa.R;

/** Layout ids of the content and group screens. */
public final class ResLayouts {
    /**
     * Aliases of the R layout ids of the content and group screens.
     */
    public static final int content_fragment = R.layout.content_fragment;
    public static final int filter_group_dialog_fragment = R.layout.filter_group_dialog_fragment;
    public static final int item_group = R.layout.item_group;
}

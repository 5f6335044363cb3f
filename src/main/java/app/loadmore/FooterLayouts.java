/*
 * Holds the footer layout resource id that LoadMoreAdapter inflates by default.
 */
package app.loadmore;

public final class FooterLayouts {
    public static final int footerLayout;

    static {
        footerLayout =R.layout.item_load_more_footer;
    }
}

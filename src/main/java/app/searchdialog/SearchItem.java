package app.searchdialog;

/**
 * One row of the searchable dialog: an id, the title shown and searched, and whether it is checked.
 * toString() is the title, which is how a tapped row is matched back to its item.
 */
public class SearchItem {
    private int id;
    private String title;
    public boolean selected;

    public SearchItem(int id, String title) {
        this(id, title, false);
    }

    public SearchItem(int id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return title;
    }
}

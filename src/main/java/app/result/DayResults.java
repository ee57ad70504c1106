package app.result;

import java.util.List;

/**
 * A named list of result entries.
 */
public final class DayResults {

    /**
     * Used both as the tab title and as the drawer menu item title.
     */
    public String label;


    public List<NumberEntry> entries;
}

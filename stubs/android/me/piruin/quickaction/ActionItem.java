package me.piruin.quickaction;

/**
 * Stand-in for the quickaction library's ActionItem: one entry (id, title, icon resource) of a
 * QuickAction popup.
 */
public class ActionItem {
    final int id;
    final String title;
    final int icon;

    public ActionItem(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}

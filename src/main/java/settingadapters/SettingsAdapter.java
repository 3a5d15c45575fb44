package settingadapters;

import adapters.RowsAdapter;

/** Adapter of the settings list; d takes each paged list delivered to the screen. */
public final class SettingsAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}

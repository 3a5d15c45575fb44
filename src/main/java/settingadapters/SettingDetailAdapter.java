package settingadapters;

import adapters.RowsAdapter;

/** Adapter of a setting's detail list; d takes each paged list delivered to the screen. */
public final class SettingDetailAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}

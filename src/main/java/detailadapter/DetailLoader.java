package detailadapter;

import adapters.RowsAdapter;

/** Adapter of the detail screen; differ takes each result delivered to the screen. */
public final class DetailLoader extends RowsAdapter {
    public final Results differ = new Results(this);
}

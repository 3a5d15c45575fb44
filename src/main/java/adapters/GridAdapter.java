package adapters;

/** Adapter of the entries grid screen; differ takes each result delivered to the screen. */
public final class GridAdapter extends RowsAdapter {
    public final Results differ = new Results(this);
}

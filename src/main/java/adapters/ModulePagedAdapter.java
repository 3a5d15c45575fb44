package adapters;

/** Adapter of the paged module screen; d takes each paged list delivered to the screen. */
public final class ModulePagedAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}

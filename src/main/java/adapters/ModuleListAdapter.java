package adapters;

/** Adapter of the module list screen; d takes each paged list delivered to the screen. */
public final class ModuleListAdapter extends RowsAdapter {
    public final Pages d = new Pages(this);
}

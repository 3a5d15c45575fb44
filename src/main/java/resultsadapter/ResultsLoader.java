package resultsadapter;

import adapters.RowsAdapter;

/** Adapter of the video results screen; differ takes each result delivered to the screen. */
public final class ResultsLoader extends RowsAdapter {
    public final Results differ = new Results(this);
}

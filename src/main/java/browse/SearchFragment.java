package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import app.ui.click.ActionClickHandler;

import com.zambianmusicc.app.R;

import search.SearchResultsFragment;

/** The browse search screen: a search box that keeps the last query and shows its feed search results, and a button that runs it again. */
public final class SearchFragment extends Fragment {
    /** The last query submitted. */
    public String query;
    public SearchView searchView;
    /** Where the feed search results for the submitted query show. */
    public FrameLayout feedResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchView = new SearchView(e0());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                query = text;
                showFeedResults(text);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return false;
            }
        });
        // Runs the last query again.
        Button again = new Button(e0());
        again.setText(R.string.search_again);
        again.setOnClickListener(new ActionClickHandler(this, 2));
        LinearLayout root = new LinearLayout(e0());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchView);
        root.addView(again);
        feedResults = new FrameLayout(e0());
        feedResults.setId(View.generateViewId());
        root.addView(feedResults);
        return root;
    }

    /** Shows the feed search results for text (SearchResultsFragment runs the feed search). */
    private void showFeedResults(String text) {
        Bundle args = new Bundle();
        args.putString("search_query", text);
        SearchResultsFragment results = new SearchResultsFragment();
        results.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(feedResults.getId(), results).commit();
    }
}

/*
 * On each submit, stores the text as query and puts the text under both "search_query" and "query"
 * in one argument bundle. It then commits a single child transaction that places six search
 * fragments in R.id.searches, which is this screen's own vertical layout, so their views follow
 * the box and the button. The button hands its clicks to ActionClickHandler kind 2.
 */
package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import app.ui.click.ActionClickHandler;

import com.zambianmusicc.app.R;

import mub.MubSearchFragment;
import muv.MuvSearchFragment;
import results.ResultsFragment;
import search.SearchResultsFragment;
import video.VideoFragment;
import youtube.YoutubeSearchFragment;

/**
 * The browse search screen: a search box that keeps the last query and shows its video, module and
 * feed search results, and a button that runs it again.
 */
public final class SearchFragment extends Fragment {
    /** The last query submitted. */
    public String query;
    public SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchView = new SearchView(requireContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                query = text;
                // The video, module and feed searches, under the box.
                Bundle args = new Bundle();
                args.putString("search_query", text);
                args.putString("query", text);
                // All six fragments receive the same args bundle.
                Fragment[] searches = {new VideoFragment(), new YoutubeSearchFragment(), new MubSearchFragment(),
                        new MuvSearchFragment(), new SearchResultsFragment(), new ResultsFragment()};
                // The replace removes any search fragments left in the container by an earlier
                // submit, so a new query does not stack a second set on top of the old one.
                android.app.FragmentTransaction shown = getChildFragmentManager().beginTransaction().replace(R.id.searches, searches[0]);
                for (Fragment search : searches) {
                    search.setArguments(args);
                    // The identity check skips the first fragment, which the replace has already
                    // placed.
                    if (search != searches[0]) shown.add(R.id.searches, search);
                }
                shown.commit();
                // Returning false leaves the submit to SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Typing alone runs no search; only a submit does.
                return false;
            }
        });
        // Runs the last query again.
        Button again = new Button(requireContext());
        again.setText(R.string.search_again);
        again.setOnClickListener(new ActionClickHandler(this, 2));
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchView);
        root.addView(again);
        // This id is the container that the child transactions above place the search fragments
        // in.
        root.setId(R.id.searches);
        return root;
    }
}

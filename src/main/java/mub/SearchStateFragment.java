package mub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.model.modules.web.Source;
import com.zambianmusicc.app.model.modules.web.WebSearch;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.RelatedPostAdapter;
import config.RemoteConfig;
import model.PostData;
import modules.ModuleFragment;
import refresh.RefreshFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.activity.ListUiRunnable;

/**
 * Base of the module search screens: the posts found, a "no results" notice and the flags the
 * search work's output sets (SharedCallback kinds 19 and 20 report its states). Once the web
 * search run has ended, the search page of the first source in the module's settings is read and
 * each post it links to is listed.
 */
public abstract class SearchStateFragment extends RefreshFragment implements RelatedPostAdapter.OnPostClickListener {
    public boolean noResultsFound;
    public boolean hasFailed;
    public View noResultsView;
    public RelatedPostAdapter adapter;
    /** The posts found; filled off the main thread, shown by showSearchResults. */
    public final List<PostData> results = new ArrayList<>();

    /** The remote config key of the module's web search settings. */
    protected abstract String settingsKey();

    /** The module the found posts belong to ("MUB", "MUV"). */
    protected abstract String module();

    @Override
    protected View createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView none = new TextView(context);
        none.setText(R.string.no_results);
        none.setVisibility(View.GONE);
        noResultsView = none;
        content.addView(none);
        adapter = new RelatedPostAdapter(context, this);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        content.addView(list);
        return content;
    }

    /** The search query the screen was opened with. */
    public String query() {
        return getArguments() == null ? "" : getArguments().getString("search_query", "");
    }

    /** Follows the web search run (tag) and reads its page once it has ended. */
    protected void followWebSearch(String tag) {
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(tag).observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> infos) {
                if (infos != null && !infos.isEmpty() && infos.get(0).state.isFinished()) {
                    readSearchPage();
                }
            }
        });
    }

    // Off the main thread: fetches the first configured source's search page and hands its result
    // elements (articles, else links) on.
    private void readSearchPage() {
        final String query = query();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Source source = null;
                Elements found = new Elements();
                try {
                    String json = RemoteConfig.getInstance().getString(settingsKey());
                    for (Source candidate : new Gson().fromJson(json, WebSearch.class).sources) {
                        if (candidate != null && !TextUtils.isEmpty(candidate.searchUrl)) {
                            source = candidate;
                            break;
                        }
                    }
                    if (source != null) {
                        Document page = Jsoup.connect(searchUrl(source, query))
                                .headers(source.headers == null ? Collections.<String, String>emptyMap() : source.headers)
                                .get();
                        found = page.select("article");
                        if (found.isEmpty()) {
                            found = page.select("a[href]");
                        }
                    }
                } catch (Exception e) {
                    hasFailed = true;
                }
                deliver(source, found);
            }
        }).start();
    }

    /** Turns the found elements into posts, then shows them on the main thread. */
    protected void deliver(Source source, Elements found) {
        parseSearchResults(requireContext(), source, found);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ListUiRunnable(this, 22));
        }
    }

    // The source's search address for query: listed characters removed, spaces replaced, encoded.
    static String searchUrl(Source source, String query) {
        if (source.removeChars != null) {
            for (String remove : source.removeChars) {
                if (!TextUtils.isEmpty(remove)) {
                    query = query.replace(remove, "");
                }
            }
        }
        if (!TextUtils.isEmpty(source.replaceSpace)) {
            query = query.replace(" ", source.replaceSpace);
        }
        return String.format(source.searchUrl, Uri.encode(query, "+"));
    }

    /**
     * Turns each found element into a post: its link (the element or its first link), the link's
     * text as title and the first image as thumbnail. A missing source finds nothing.
     */
    public void parseSearchResults(Context context, Source source, Elements elements) {
        List<PostData> posts = new ArrayList<>();
        if (source != null) {
            for (Element element : elements) {
                Element link = element.is("a[href]") ? element : element.selectFirst("a[href]");
                if (link == null || TextUtils.isEmpty(link.absUrl("href"))) {
                    continue;
                }
                PostData post = new PostData();
                post.module = module();
                post.postId = link.absUrl("href");
                post.url = link.absUrl("href");
                post.title = TextUtils.isEmpty(link.text()) ? element.text() : link.text();
                post.format = "post";
                Element image = element.selectFirst("img[src]");
                post.thumb = image == null ? "" : image.absUrl("src");
                posts.add(post);
            }
        }
        synchronized (results) {
            results.clear();
            results.addAll(posts);
        }
        noResultsFound = posts.isEmpty();
    }

    /** Shows the posts found, or the "no results" notice when there are none. */
    public void showSearchResults() {
        List<PostData> shown;
        synchronized (results) {
            shown = new ArrayList<>(results);
        }
        adapter.d.e(shown);
        noResultsView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        showError(hasFailed && shown.isEmpty() ? R.string.error : 0);
    }

    @Override
    public void onPostClick(int position) {
        ModuleFragment.openPost(this, adapter.posts.get(position));
    }

    @Override
    public void onPostMoreClick(int position) {
        onPostClick(position);
    }
}

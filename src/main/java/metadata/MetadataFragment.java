package metadata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zambianmusicc.app.model.imdb.IMDbJson;
import com.zambianmusicc.app.service.Http;
import com.zambianmusicc.app.service.ServerSettings;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import app.tasks.TaskRunner;
import lists.Screens;

/**
 * A title's IMDb information (the post's id in the arguments is its IMDb id), read in the background
 * (MetadataLoader through TaskRunner kind 20) from the server's imdb/{id}.
 */
public final class MetadataFragment extends Fragment {
    private TextView infoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        infoView = new TextView(requireContext());
        return infoView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Bundle args = getArguments();
        String imdbId = args != null ? args.getString("post_id") : null;
        if (imdbId != null) {
            Screens.BACKGROUND.execute(new TaskRunner(new MetadataLoader(this, imdbId), 20, this));
        }
    }

    /** Reads one title's information in the background; onLoaded shows it. */
    public static final class MetadataLoader {
        public final WeakReference<MetadataFragment> fragmentRef;
        public final String imdbId;

        public MetadataLoader(MetadataFragment fragment, String imdbId) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.imdbId = imdbId;
        }

        /** Fetches the title's JSON; throws when that fails. */
        public static IMDbJson loadImdbInfo(Context context, String imdbId) throws IOException {
            return new Gson().fromJson(Http.get(ServerSettings.baseUrl(context) + "/imdb/" + URLEncoder.encode(imdbId, "UTF-8"), null), IMDbJson.class);
        }

        /** The read information, on the main thread. */
        public void onLoaded(IMDbJson loaded) {
            MetadataFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded() || loaded == null) return;
            fragment.infoView.setText(new Gson().toJson(loaded));
        }
    }
}

package panels;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import adapters.RowsAdapter;
import app.callbacks2.DispatchTask;
import app.tasks.TaskRunner;
import app.util.ActionUtils;
import entity.EntryEntity;
import lists.Screens;
import androidx.activity.ActionRunnable;

/**
 * An entry's screen with its menu actions: the entry's title over the list of stored entries.
 * refreshContent reads both again in the background (PosterLoader through TaskRunner kind 18,
 * ContentLoader through DispatchTask kind 15).
 */
public final class MenuHolder extends Fragment {
    /** Scratch rectangle for layout checks. */
    public static final Rect TEMP_RECT = new Rect();
    /** A download to open once the interstitial shown for it closes. */
    public String pendingDownloadUrl;
    /** A link to open once the interstitial shown for it closes. */
    public String pendingUrl;
    /** A notice to show once the interstitial shown before it closes. */
    public String pendingNotice;
    /** Set once an interstitial opened over this screen. */
    public boolean interstitialOpened;
    private TextView titleView;
    private final RowsAdapter entries = new RowsAdapter();
    // Follows the refresh, font size and interstitial events (PrefChangeListener kind 3) while
    // the view exists; held here, as the preferences hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new app.callbacks.PrefChangeListener(this, 3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        root.addView(titleView);
        RecyclerView list = Screens.list(context, entries);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.prefs(requireContext()).registerOnSharedPreferenceChangeListener(prefListener);
        refreshContent();
    }

    @Override
    public void onDestroyView() {
        Screens.prefs(requireContext()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroyView();
    }

    /** Reads the entry (arguments' entry_id) and the entries list again. */
    public void refreshContent() {
        if (!isAdded()) return;
        Bundle args = getArguments();
        int entryId = args != null ? args.getInt("entry_id") : 0;
        Screens.BACKGROUND.execute(new TaskRunner(new PosterLoader(this, entryId), 18, this));
        Screens.BACKGROUND.execute(new DispatchTask(new ContentLoader(this), 15, this));
    }

    /** Interstitials come from the ad stand-ins, which load none, so none can show. */
    public boolean canShowInterstitial(Activity activity) {
        return false;
    }

    /** Shows the loaded interstitial; as none loads, the pending download opens at once. */
    public void showInterstitial(Activity activity) {
        String url = pendingDownloadUrl;
        pendingDownloadUrl = null;
        if (!TextUtils.isEmpty(url)) ActionUtils.openDownload(activity, url);
    }

    /** Opens a link in the browser. */
    public void openPendingUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Reads one entry by id in the background; onLoaded shows it. */
    public static final class PosterLoader {
        public final WeakReference<MenuHolder> fragmentRef;
        public final int entryId;

        public PosterLoader(MenuHolder holder, int entryId) {
            this.fragmentRef = new WeakReference<>(holder);
            this.entryId = entryId;
        }

        /** The read entry (null when missing), on the main thread. */
        public void onLoaded(EntryEntity loaded) {
            MenuHolder holder = fragmentRef.get();
            if (holder == null || !holder.isAdded()) return;
            if (holder.titleView == null) return;
            holder.titleView.setText(loaded != null ? loaded.title : "");
            // The menu actions follow the entry: the activity's menu is rebuilt (g kind 26).
            new ActionRunnable(holder, 26).run();
        }
    }

    /** Reads the stored entries in the background; onLoaded shows them. */
    public static final class ContentLoader {
        public final WeakReference<MenuHolder> fragmentRef;
        private final Context context;

        public ContentLoader(MenuHolder holder) {
            this.fragmentRef = new WeakReference<>(holder);
            this.context = holder.requireContext().getApplicationContext();
        }

        /** The stored entries, newest first. */
        public List<EntryEntity> load() {
            return Screens.database(context).entryDao().getAll();
        }

        /** The read entries, on the main thread. */
        public void onLoaded(List<EntryEntity> loaded) {
            MenuHolder holder = fragmentRef.get();
            if (holder != null && holder.isAdded()) holder.entries.show(loaded);
        }
    }
}

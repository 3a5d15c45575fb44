package app.detail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.BaseAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;
import com.zambianmusicc.app.db.AppDatabase;
import com.zambianmusicc.app.ui.activities.feed.EntryDetailsActivity;

import app.articles.ArticleDaoHolder;
import app.callbacks.BackgroundTask;
import app.callbacks2.MultiCallback;
import app.fragments.FragmentBase;

import entity.EntryEntity;
import lists.Screens;
import util.AdConfig;
import utils.AdBinder;
import web.FullscreenChromeClient;

/**
 * An entry's detail page (arguments' entry_id): its title and link in the font size the
 * "entry_detail_font_size" setting gives, its content in a web view, and buttons that save it
 * (BackgroundTask kind 1), delete it (BackgroundTask's default kind) and open its pages.
 * refreshContent reads the entry again. While the page's video is fullscreen (MultiCallback's
 * default kind), the window state it replaced is kept in the saved* fields.
 */
public final class EntryDetailFragment extends FragmentBase {
    /** Flag value the page starts with. */
    public static final int INIT_FLAG = 0;
    public int savedSystemUiVisibility;
    public int savedNavigationBarColor;
    public int savedOrientation;
    /** The AdMob banner, when one loaded (the ad stand-ins load none). */
    public BaseAdView adView;
    /** The Start.io banner, when one loaded (the ad stand-ins load none). */
    public BannerStandard startAppBanner;
    private TextView contentView;
    public WebView webView;
    // Follows the refresh and font size settings (PrefChangeListener kind 3) while the view
    // exists; held here, as the preferences hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new app.ui.PrefChangeListener(this, 3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int entryId = requireArguments().getInt("entry_id");
        contentView = new TextView(context);
        webView = new WebView(context);
        webView.setWebChromeClient(new FullscreenChromeClient(new MultiCallback(this, 8)));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView);
        button(root, R.string.save, v -> Screens.BACKGROUND.execute(new BackgroundTask(entryId, 1, this)));
        button(root, R.string.delete, v -> {
            Screens.BACKGROUND.execute(new BackgroundTask(entryId, 3, new ArticleDaoHolder(((MyApplication) context.getApplicationContext()).getAppContainer())));
            requireActivity().finish();
        });
        button(root, R.string.pages, v -> startActivity(new Intent(context, EntryDetailsActivity.class).putExtra("i_bundle", requireArguments())));
        root.addView(webView);
        return root;
    }

    private static void button(LinearLayout root, int label, View.OnClickListener click) {
        Button button = new Button(root.getContext());
        button.setText(label);
        button.setOnClickListener(click);
        root.addView(button);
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

    /** Reads the entry again (its saved copy once it is gone) and shows it in the current font size. */
    public void refreshContent() {
        if (!isAdded()) return;
        Context context = requireContext();
        Bundle args = getArguments();
        int entryId = args != null ? args.getInt("entry_id") : 0;
        AppDatabase db = Screens.database(context);
        Screens.load(this, () -> {
            EntryEntity entry = db.entryDao().findById(entryId);
            return entry != null ? entry : db.savedEntryDao().findById(entryId);
        }, this::show);
    }

    private void show(EntryEntity entry) {
        if (contentView == null) return;
        Object size = Screens.prefs(requireContext()).getAll().get("entry_detail_font_size");
        try {
            if (size != null) contentView.setTextSize(Float.parseFloat(size.toString()));
        } catch (NumberFormatException ignored) {
        }
        contentView.setText(entry == null ? "" : entry.title + "\n" + entry.link);
        if (entry != null) webView.loadDataWithBaseURL(entry.link, entry.summary, "text/html", "UTF-8", null);
    }

    /** Pauses and hides the banners while the video is fullscreen. */
    public void hideAds() {
        if (adView != null) adView.pause();
        if (startAppBanner != null) startAppBanner.hideBanner();
    }

    /** Requests an ironSource rectangle into the page's rectangle slot. */
    public void loadIronSourceRectangle() {
        AdBinder.loadIronSourceRectangle(requireActivity(), requireView(), IronSource.createBanner(requireActivity(), ISBannerSize.RECTANGLE),
                AdConfig.getIronSourceRectangleId());
    }
}

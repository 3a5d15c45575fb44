package app.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.BaseAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

import entity.EntryEntity;
import lists.Screens;
import util.AdConfig;
import utils.AdBinder;

/**
 * An entry's detail page (arguments' entry_id): its title and link in the font size the
 * "entry_detail_font_size" setting gives. refreshContent reads the entry again. While the page's
 * video is fullscreen, the window state it replaced is kept in the saved* fields.
 */
public final class EntryDetailFragment extends Fragment {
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
    // Follows the refresh and font size settings (PrefChangeListener kind 3) while the view
    // exists; held here, as the preferences hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new app.ui.PrefChangeListener(this, 3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = new TextView(e0());
        return contentView;
    }

    @Override
    public void Z(Bundle savedInstanceState, View view) {
        super.Z(savedInstanceState, view);
        Screens.prefs(e0()).registerOnSharedPreferenceChangeListener(prefListener);
        refreshContent();
    }

    @Override
    public void onDestroyView() {
        Screens.prefs(e0()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroyView();
    }

    /** Reads the entry again and shows it in the current font size. */
    public void refreshContent() {
        if (!G()) return;
        Context context = e0();
        Bundle args = getArguments();
        int entryId = args != null ? args.getInt("entry_id") : 0;
        Screens.load(this, () -> Screens.database(context).entryDao().findById(entryId), this::show);
    }

    private void show(EntryEntity entry) {
        if (contentView == null) return;
        Object size = Screens.prefs(e0()).getAll().get("entry_detail_font_size");
        try {
            if (size != null) contentView.setTextSize(Float.parseFloat(size.toString()));
        } catch (NumberFormatException ignored) {
        }
        contentView.setText(entry == null ? "" : entry.title + "\n" + entry.bUrl);
    }

    /** Pauses and hides the banners while the video is fullscreen. */
    public void hideAds() {
        if (adView != null) adView.pause();
        if (startAppBanner != null) startAppBanner.hideBanner();
    }

    /** Requests an ironSource rectangle into the page's rectangle slot. */
    public void loadIronSourceRectangle() {
        AdBinder.loadIronSourceRectangle(c0(), f0(), IronSource.createBanner(c0(), ISBannerSize.RECTANGLE),
                AdConfig.getIronSourceRectangleId());
    }
}

package com.zambianmusicc.app.ui.activities.feed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.callbacks.EntryAdLoadCallback;
import app.callbacks.PrefChangeListener;
import app.detail.EntryDetailFragment;
import app.ui.AdHostBase;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zambianmusicc.app.R;

import config.RemoteConfig;

import util.ActivityUtils2;
import androidx.preference.PreferenceManager;

/**
 * A feed entry's detail screen: hosts EntryDetailFragment for the entry of the extras (the
 * "i_bundle" extra of a deep link, or the intent's own extras). It asks for an interstitial on
 * open unless ads are disabled, and shows it when the user leaves; the screen closes once it is
 * dismissed.
 */
public final class EntryDetailActivity extends BaseActivity {
    /** The loaded interstitial, or null. */
    public InterstitialAd interstitialAd;
    /** Set while the screen waits for an interstitial to close before it finishes. */
    public boolean continueAfterAd;
    // Kept here because preferences hold their listeners weakly.
    SharedPreferences.OnSharedPreferenceChangeListener adEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        Bundle entry = getIntent().getBundleExtra("i_bundle");
        if (entry == null) {
            entry = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        }
        if (!TextUtils.isEmpty(entry.getString("title"))) {
            setTitle(entry.getString("title"));
        }
        if (savedInstanceState == null) {
            EntryDetailFragment page = new EntryDetailFragment();
            page.setArguments(entry);
            getFragmentManager().beginTransaction().add(R.id.content, page).commit();
        }
        adEvents = new PrefChangeListener(this, 0);
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).registerOnSharedPreferenceChangeListener(adEvents);
        if (!ActivityUtils2.adsDisabled(this)) {
            InterstitialAd.load(this, RemoteConfig.getInstance().getString("admob_interstitial_id"),
                    new AdRequest.Builder().build(), new EntryAdLoadCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        continueAfterAd = interstitialAd != null;
        if (continueAfterAd) {
            AdHostBase.showInterstitial(this, interstitialAd);
            interstitialAd = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(adEvents);
        super.onDestroy();
    }
}

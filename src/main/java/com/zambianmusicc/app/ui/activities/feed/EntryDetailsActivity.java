package com.zambianmusicc.app.ui.activities.feed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import app.callbacks.BackgroundTask;
import app.callbacks.DetailsAdLoadCallback;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zambianmusicc.app.R;

import config.RemoteConfig;

import panels.ImageFragment;

import util.ActivityUtils2;
import utils.TaskExecutor;

/**
 * The entry pages screen: hosts ImageFragment, which pages through a feed's entries. The action
 * bar shows the page counter ("3/10"); entryBundle holds the entry shown, rebuilt from its
 * database row whenever the page changes (BackgroundTask kind 0). An interstitial is asked for
 * on open unless ads are disabled; the stand-in SDK never fills, so interstitialAd stays null.
 */
public final class EntryDetailsActivity extends BaseActivity {
    public ActionBar actionBar;
    /** The page counter the action bar shows. */
    public String pageCounter;
    /** Runs the entry lookups off the main thread. */
    public TaskExecutor taskExecutor;
    /** The entry shown (extras "i_bundle", or the intent's extras). */
    public Bundle entryBundle;
    /** The loaded interstitial, or null. */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        actionBar = getSupportActionBar();
        taskExecutor = new TaskExecutor();
        entryBundle = getIntent().getBundleExtra("i_bundle");
        if (entryBundle == null) {
            entryBundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        }
        if (!TextUtils.isEmpty(entryBundle.getString("title"))) {
            setTitle(entryBundle.getString("title"));
        }
        if (savedInstanceState == null) {
            ImageFragment pages = new ImageFragment();
            pages.setArguments(entryBundle);
            getFragmentManager().beginTransaction().add(R.id.content, pages).commit();
        }
        taskExecutor.executor.execute(new BackgroundTask(entryBundle.getInt("entry_id"), 0, this));
        if (!ActivityUtils2.adsDisabled(this)) {
            InterstitialAd.load(this, RemoteConfig.getInstance().getString("admob_interstitial_id"),
                    new AdRequest.Builder().build(), new DetailsAdLoadCallback(this));
        }
    }
}

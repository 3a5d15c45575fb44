package com.zambianmusicc.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import app.ui.click.ReportClickHandler;

import base.BaseActivity;

import home.HomeFragment;

import com.zambianmusicc.app.R;

/**
 * The main screen: the app's name, the home list of latest posts, and the settings and exit buttons. Tapping
 * the title runs the main action (lists scroll back to the top); exit closes the app.
 * While it exists the app counts as running for deep links.
 */
public final class MyMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h6_activity_main);
        DeepLinkActivity.isAppRunning = true;
        findViewById(R.id.h6_title).setOnClickListener(new ReportClickHandler(this, 3));
        findViewById(R.id.h6_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.h6_exit).setOnClickListener(new ReportClickHandler(this, 2));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.h6_content, new HomeFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        DeepLinkActivity.isAppRunning = false;
        super.onDestroy();
    }
}

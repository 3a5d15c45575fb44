package com.zambianmusicc.app.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import app.callbacks2.DispatchCallback;

import app.ui.AdHostBase;

import com.zambianmusicc.app.R;

import settings.SettingsHolder;

import util.ActivityUtils2;

/**
 * The settings screen: its rows (SettingsFragment), the settings list and the current settings
 * under the toolbar, a tap on which scrolls the list to its top. It asks AdMob for an interstitial,
 * shown before a setting's choices open.
 */
public final class SettingsActivity extends AdHostBase {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        findViewById(R.id.toolbar).setOnClickListener(v -> ActivityUtils2.handleMainAction(this));
        loadInterstitial(this, "admob");
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.content, new SettingsFragment())
                    .add(R.id.content, new settings.SettingsFragment()).add(R.id.content, new SettingsHolder()).commit();
        }
    }

    /** The settings rows; "Terms and privacy" opens the legal documents dialog. */
    public static final class SettingsFragment extends androidx.fragment.app.Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout rows = new LinearLayout(inflater.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            TextView legal = new TextView(inflater.getContext());
            legal.setText(R.string.legal_docs);
            legal.setTextSize(18);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            legal.setPadding(pad, pad, pad, pad);
            // The row shows the legal-docs preference; a tap clicks it.
            Preference legalDocs = new Preference(inflater.getContext());
            legalDocs.setOnPreferenceClickListener(new DispatchCallback(this, 0));
            legal.setOnClickListener(v -> legalDocs.performClick());
            rows.addView(legal);
            return rows;
        }
    }
}

package com.zambianmusicc.app.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import app.callbacks2.DispatchCallback;

import base.BaseActivity;

import com.zambianmusicc.app.R;

/** The settings screen: hosts SettingsFragment under the toolbar. */
public final class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        setTitle(R.string.settings);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.content, new SettingsFragment()).commit();
        }
    }

    /** The settings rows; "Terms and privacy" opens the legal documents dialog. */
    public static final class SettingsFragment extends androidx.fragment.app.q {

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

package com.zambianmusicc.app.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.click.ToggleClickHandler;

import base.BaseActivity;

import com.zambianmusicc.app.R;

/** Screen for a link or module the app has nothing for: says so; a tap anywhere closes it. */
public final class NoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        findViewById(R.id.loading).setVisibility(android.view.View.GONE);
        TextView title = findViewById(R.id.title);
        title.setText(R.string.error);
        title.setOnClickListener(new ToggleClickHandler(this, 2));
        findViewById(android.R.id.content).setOnClickListener(new app.ui.click.ShareClickHandler(this, 2));
    }
}

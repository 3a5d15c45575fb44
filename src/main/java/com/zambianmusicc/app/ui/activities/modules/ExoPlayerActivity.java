package com.zambianmusicc.app.ui.activities.modules;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks2.CallbackDispatcher;
import app.ui.DetailActivity;
import app.ui.DismissResetListener;
import app.ui.TrackSelectionClickListener;
import app.ui.TrackSelectionDialog;

import com.google.common.collect.ImmutableList;
import com.zambianmusicc.app.MyApplication;
import com.zambianmusicc.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.Format;

import pf.ExecutorHolder;

import ud.AppContainer;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * Base of the in-app player screens: plays the post of the extras (b_url) in the player
 * library's player under its controls, shows its title and text, saves it with the save button
 * (whose label follows the saved state) and opens the track selection dialog when the player has tracks of a type the
 * dialog offers.
 */
public abstract class ExoPlayerActivity extends DetailActivity {
    /** Request code of the screens a player starts for a result. */
    public static final int requestCode = 7003;

    /** The post bundle the player plays (the screen's extras). */
    public Bundle playerExtras;
    public ExecutorHolder executorHolder;
    /** The save button. */
    public View saveView;

    /** The click that saves or unsaves the post (run off the main thread by the handler). */
    protected abstract View.OnClickListener saveAction();

    /** Whether the post is saved in this player's table (off the main thread). */
    protected abstract boolean isSaved(AppContainer container, String postId);

    @Override
    public int getLayoutResource() {
        return R.layout.activity_player;
    }

    @Override
    protected int historyType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playerExtras = extras == null ? new Bundle() : extras;
        executorHolder = new ExecutorHolder();
        // The player tells the controls (its listener) what changed.
        ExoPlayerImpl exo = new ExoPlayerImpl(tracksOf(playerExtras));
        PlayerControlView controls = new PlayerControlView(this);
        ((ViewGroup) findViewById(R.id.controls)).addView(controls);
        controls.h0 = exo;
        exo.addListener(controls);
        exo.prepare(new source.ProgressiveMediaSource());
        player = new Playback(exo);
        player.u0(true);
        ((TextView) findViewById(R.id.title)).setText(playerExtras.getString("title", ""));
        ((TextView) findViewById(R.id.text)).setText(Html.fromHtml(playerExtras.getString("content", ""), Html.FROM_HTML_MODE_COMPACT));
        saveView = findViewById(R.id.save);
        View.OnClickListener save = saveAction();
        saveView.setOnClickListener(v -> {
            save.onClick(v);
            updateSaveState(saveView);
        });
        updateSaveState(saveView);
        View tracks = findViewById(R.id.tracks);
        tracks.setVisibility(TrackSelectionDialog.hasTrackOfAllowedType(player.exo) ? View.VISIBLE : View.GONE);
        tracks.setOnClickListener(v -> openTrackSelection());
    }

    @Override
    public void onDestroy() {
        player.exo.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        resumePlayback = player != null && player.playWhenReady;
        super.onPause();
    }

    /** The post's tracks: one video group for a video post, one audio group otherwise. */
    static Tracks tracksOf(Bundle post) {
        boolean video = "video".equalsIgnoreCase(post.getString("format"));
        String label = post.getString("title", "");
        TrackGroup group = video ? new TrackGroup(2, new Format("0", label, "video/mp4")) : new TrackGroup(1, new Format("0", label, "audio/mpeg"));
        return new Tracks(ImmutableList.of(new Tracks.Group(group)));
    }

    /** Shows "Saved" or "Save" on view, after looking the post up off the main thread. */
    public void updateSaveState(View view) {
        String postId = playerExtras.getString("post_id");
        executorHolder.executor.execute(() -> {
            boolean saved = isSaved(((MyApplication) getApplicationContext()).getAppContainer(), postId);
            runOnUiThread(() -> ((TextView) view).setText(saved ? R.string.saved : R.string.save));
        });
    }

    /**
     * Opens the track selection dialog: one page per offered track type the player has, holding
     * that type's groups, its disabled flag and its overrides; OK sets the choice on the player.
     */
    void openTrackSelection() {
        ExoPlayerImpl exo = player.exo;
        if (dialogShowing || !TrackSelectionDialog.hasTrackOfAllowedType(exo)) {
            return;
        }
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.titleRes = R.string.track_selection_title;
        for (Tracks.Group group : exo.C().a) {
            int type = group.b.c;
            if (!TrackSelectionDialog.ALLOWED_TYPES.contains(type)) {
                continue;
            }
            TrackSelectionDialog.TrackSelectionPage page = dialog.selections.get(type);
            if (page == null) {
                page = new TrackSelectionDialog.TrackSelectionPage();
                page.groups = new ArrayList<>();
                page.allowAdaptiveSelections = true;
                page.allowMultipleOverrides = false;
                page.disableOption = exo.parameters.disabledTrackTypes.contains(type);
                Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();
                for (Map.Entry<TrackGroup, TrackSelectionOverride> e : exo.parameters.overrides.entrySet()) {
                    if (e.getKey().c == type) {
                        overrides.put(e.getKey(), e.getValue());
                    }
                }
                page.overrides = overrides;
                dialog.selections.put(type, page);
                dialog.selectedIndices.add(type);
            }
            page.groups.add(group);
        }
        dialog.positiveListener = new TrackSelectionClickListener(exo.parameters, dialog, new CallbackDispatcher(exo, 0));
        dialog.dismissListener = new DismissResetListener(this);
        dialogShowing = true;
        dialog.s0(getSupportFragmentManager(), "track_selection_dialog");
    }
}

// Stand-in for the media player library's PlayerControlView:
// a settings button and a subtitles button that open lists in a popup (k) anchored at the
// settings button (z). The settings list (f) leads to the speed list (g) and the audio track list
// (i); the audio "Auto" row and the subtitles "None" row reset that track type on the player
// (h0). The speed button opens the settings list too. The rows' clicks go through the app's click
// handlers, as in the app's build. As a player listener it shows whether the player plays.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zambianmusicc.app.R;

import app.ui.click.ActionClickHandler;
import app.ui.click.ReportClickHandler;
import app.ui.click.RewardAdClickHandler;
import app.ui.click.ShareClickHandler;
import app.ui.click.ToggleClickHandler;
import media.Player;

public class PlayerControlView extends FrameLayout implements androidx.media3.common.Player.Listener, Player.EventListener {
    // the player the controls act on; null until set
    public Player h0;
    // the popup the lists are shown in
    public final PopupWindow k;
    // settings rows: speed (0) and audio (1); e holds the value shown for each
    public final RowAdapter f;
    // playback speeds
    public final RowAdapter g;
    // audio tracks
    public final RowAdapter i;
    // the settings button; the popup opens at it
    public final View z;
    // subtitle tracks
    private final RowAdapter textAdapter;
    private final TextView status;

    public PlayerControlView(Context context) {
        super(context);
        f = new RowAdapter(this, RowAdapter.SETTINGS,
                new String[] {context.getString(R.string.exo_controls_playback_speed),
                        context.getString(R.string.exo_track_selection_title_audio)},
                new String[] {context.getString(R.string.exo_controls_playback_speed_normal),
                        context.getString(R.string.exo_track_selection_auto)});
        g = new RowAdapter(this, RowAdapter.SPEED,
                new String[] {context.getString(R.string.exo_controls_playback_speed_normal)}, null);
        i = new RowAdapter(this, RowAdapter.AUDIO,
                new String[] {context.getString(R.string.exo_track_selection_auto)}, null);
        textAdapter = new RowAdapter(this, RowAdapter.TEXT,
                new String[] {context.getString(R.string.exo_track_selection_none)}, null);
        LinearLayout bar = new LinearLayout(context);
        Button settings = new Button(context);
        settings.setText(R.string.exo_controls_settings);
        settings.setOnClickListener(new ActionClickHandler(this, 0));
        z = settings;
        Button subtitles = new Button(context);
        subtitles.setText(R.string.exo_controls_subtitles);
        subtitles.setOnClickListener(v -> e(textAdapter, z));
        Button speed = new Button(context);
        speed.setText(R.string.exo_controls_playback_speed);
        speed.setOnClickListener(new RewardAdClickHandler(this, 0));
        status = new TextView(context);
        bar.addView(status);
        bar.addView(speed);
        bar.addView(subtitles);
        bar.addView(settings);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
        k = new PopupWindow(context);
        k.setFocusable(true);
        k.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        status.setText(isPlaying ? R.string.exo_playing : R.string.exo_paused);
    }

    /** Opens the settings list. */
    public static void a(PlayerControlView view) {
        view.e(view.f, view.z);
    }

    /** Shows the adapter's rows in the popup, below the anchor. */
    public final void e(BaseAdapter adapter, View anchor) {
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        k.dismiss();
        k.setContentView(list);
        k.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        k.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        k.showAsDropDown(anchor);
    }

    /** A list's rows: label (d) and, for settings rows, the current value (e). */
    public static final class RowAdapter extends BaseAdapter {
        static final int SETTINGS = 0, SPEED = 1, AUDIO = 2, TEXT = 3;
        final PlayerControlView owner;
        final int kind;
        public final String[] d;
        public final String[] e;

        RowAdapter(PlayerControlView owner, int kind, String[] labels, String[] values) {
            this.owner = owner;
            this.kind = kind;
            this.d = labels;
            this.e = values;
        }

        @Override
        public int getCount() {
            return d.length;
        }

        @Override
        public Object getItem(int position) {
            return d[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            row.setText(e == null ? d[position] : d[position] + "  " + e[position]);
            switch (kind) {
                case SETTINGS:
                    row.setOnClickListener(new ShareClickHandler(new SettingViewHolder(owner, position), 0));
                    break;
                case AUDIO:
                    row.setOnClickListener(new ToggleClickHandler(new AudioTrackSelectionAdapter(owner), 0));
                    break;
                case TEXT:
                    row.setOnClickListener(new ReportClickHandler(new TextTrackSelectionAdapter(owner), 0));
                    break;
                default:
                    row.setOnClickListener(v -> owner.k.dismiss());
                    break;
            }
            return row;
        }
    }

    /** The audio list's "Auto" row. */
    public static final class AudioTrackSelectionAdapter {
        public final PlayerControlView this$0$;

        public AudioTrackSelectionAdapter(PlayerControlView owner) {
            this.this$0$ = owner;
        }
    }

    /** One row of the settings list. */
    public static final class SettingViewHolder {
        public final PlayerControlView this$0;
        private final int position;

        public SettingViewHolder(PlayerControlView owner, int position) {
            this.this$0 = owner;
            this.position = position;
        }

        /** The row's position in the list. */
        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    /** The subtitles list's "None" row. */
    public static final class TextTrackSelectionAdapter {
        public final PlayerControlView this$0$;

        public TextTrackSelectionAdapter(PlayerControlView owner) {
            this.this$0$ = owner;
        }
    }
}

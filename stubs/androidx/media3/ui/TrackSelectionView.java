// Stand-in for the media player library's TrackSelectionView (androidx.media3.ui): a list with a
// "None" row (when shown), an "Auto" row and one checkable row per track of the given groups,
// named by the app's track name provider (the library's default). A click updates the disabled
// flag (l) and the overrides (g) and reports both to the listener (n).
package androidx.media3.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.zambianmusicc.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.Format;

public class TrackSelectionView extends LinearLayout {
    // the track groups shown
    public final ArrayList<Tracks.Group> f = new ArrayList<>();
    // the forced tracks, by group
    public final HashMap<TrackGroup, TrackSelectionOverride> g = new HashMap<>();
    // whether groups other than the last clicked one keep their overrides
    public boolean i;
    // whether the track types are switched off ("None" checked)
    public boolean l;
    // order of a group's rows; null keeps the group's order
    public Comparator<Format> m;
    // told about every change
    public TrackSelectionListener n;
    private final app.ui.click.TrackNameProvider trackNameProvider = new app.ui.click.TrackLabelFormatter(getResources());

    private boolean allowAdaptiveSelections;
    private final CheckedTextView disableView;
    private final CheckedTextView defaultView;
    private final List<CheckedTextView> trackViews = new ArrayList<>();

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        disableView = newRow(context.getString(R.string.exo_track_selection_none), true);
        disableView.setOnClickListener(v -> onRowClicked(v));
        disableView.setVisibility(GONE);
        addView(disableView);
        defaultView = newRow(context.getString(R.string.exo_track_selection_auto), true);
        defaultView.setOnClickListener(v -> onRowClicked(v));
        addView(defaultView);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        if (i != allowMultipleOverrides) {
            i = allowMultipleOverrides;
            if (!allowMultipleOverrides && g.size() > 1) {
                Map<TrackGroup, TrackSelectionOverride> kept = a(f, g, false);
                g.clear();
                g.putAll(kept);
            }
            c();
        }
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        if (this.allowAdaptiveSelections != allowAdaptiveSelections) {
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            c();
        }
    }

    /**
     * The overrides that apply to the given groups; without multiple overrides only the first
     * such override is kept.
     */
    public static Map<TrackGroup, TrackSelectionOverride> a(List<Tracks.Group> groups, Map<TrackGroup, TrackSelectionOverride> overrides, boolean allowMultipleOverrides) {
        Map<TrackGroup, TrackSelectionOverride> filtered = new LinkedHashMap<>();
        if (overrides == null) {
            return filtered;
        }
        for (Tracks.Group group : groups) {
            TrackSelectionOverride override = overrides.get(group.b);
            if (override != null && (allowMultipleOverrides || filtered.isEmpty())) {
                filtered.put(group.b, override);
            }
        }
        return filtered;
    }

    /** Rebuilds the track rows from f and sets every row's check from l and g. */
    public final void c() {
        for (CheckedTextView view : trackViews) {
            removeView(view);
        }
        trackViews.clear();
        for (Tracks.Group group : f) {
            TrackGroup trackGroup = group.b;
            Integer[] order = new Integer[trackGroup.a];
            for (int t = 0; t < order.length; t++) {
                order[t] = t;
            }
            if (m != null) {
                Arrays.sort(order, (x, y) -> m.compare(trackGroup.d[x], trackGroup.d[y]));
            }
            boolean multiple = allowAdaptiveSelections && trackGroup.a > 1;
            for (int t : order) {
                CheckedTextView row = newRow(trackNameProvider.getTrackName(trackGroup.d[t]), !multiple);
                row.setTag(new int[] {f.indexOf(group), t});
                row.setOnClickListener(v -> onRowClicked(v));
                trackViews.add(row);
                addView(row);
            }
        }
        updateChecks();
    }

    private CheckedTextView newRow(String text, boolean single) {
        CheckedTextView row = new CheckedTextView(getContext());
        row.setText(text);
        // the theme's radio mark for one choice, check box for several
        TypedArray marks = getContext().obtainStyledAttributes(
                new int[] {single ? android.R.attr.listChoiceIndicatorSingle : android.R.attr.listChoiceIndicatorMultiple});
        row.setCheckMarkDrawable(marks.getDrawable(0));
        marks.recycle();
        row.setPadding(32, 24, 32, 24);
        row.setClickable(true);
        return row;
    }

    private void updateChecks() {
        disableView.setChecked(l);
        defaultView.setChecked(!l && g.isEmpty());
        for (CheckedTextView row : trackViews) {
            int[] tag = (int[]) row.getTag();
            TrackSelectionOverride override = g.get(f.get(tag[0]).b);
            row.setChecked(!l && override != null && override.b.contains(tag[1]));
        }
    }

    private void onRowClicked(View view) {
        if (view == disableView) {
            l = true;
            g.clear();
        } else if (view == defaultView) {
            l = false;
            g.clear();
        } else {
            l = false;
            int[] tag = (int[]) view.getTag();
            TrackGroup trackGroup = f.get(tag[0]).b;
            int track = tag[1];
            TrackSelectionOverride override = g.get(trackGroup);
            if (override == null || !(allowAdaptiveSelections && trackGroup.a > 1)) {
                if (!i) {
                    g.clear();
                }
                g.put(trackGroup, new TrackSelectionOverride(trackGroup, Collections.singletonList(track)));
            } else {
                List<Integer> tracks = new ArrayList<>(override.b);
                if (tracks.contains(track)) {
                    tracks.remove(Integer.valueOf(track));
                } else {
                    tracks.add(track);
                }
                if (tracks.isEmpty()) {
                    g.remove(trackGroup);
                } else {
                    g.put(trackGroup, new TrackSelectionOverride(trackGroup, tracks));
                }
            }
        }
        updateChecks();
        if (n != null) {
            n.onTrackSelectionChanged(l, new HashMap<>(g));
        }
    }

    /** Told when the selection changes: whether the types are off, and the forced tracks. */
    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides);
    }
}

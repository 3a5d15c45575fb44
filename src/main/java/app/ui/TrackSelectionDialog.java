/*
 * Dialog fragment that shows one tab per track-selection page in a ViewPager, with cancel and OK
 * buttons. The caller fills selections, keyed by track type, and selectedIndices, which gives the
 * page order; TrackPagerAdapter turns positions into pages through both. Each TrackSelectionPage
 * keeps the latest choice from its TrackSelectionView, and TrackSelectionClickListener reads those
 * pages when OK is pressed. The dialog and its pages retain their instances, so these fields
 * survive configuration changes.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import app.dialogs.ConfirmClickHandler;
import app.ui.click.ActionClickHandler;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.zambianmusicc.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.appcompat.app.AppCompatDialog;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayer;

public final class TrackSelectionDialog extends DialogFragment {
    // Track types that the dialog offers for selection.
    public static final ImmutableList<Integer> ALLOWED_TYPES = ImmutableList.of(2, 3);
    /**
     * Must be set before the dialog is dismissed, because onDismiss calls it without a null check.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public final SparseArray<TrackSelectionPage> selections;
    /**
     * Position order for the pager; each entry must be a key present in selections, or the adapter
     * hands back null for that position.
     */
    public final ArrayList<Integer> selectedIndices;
    public DialogInterface.OnClickListener positiveListener;
    public int titleRes;

    public interface TrackSelectionListener {
    }

    public TrackSelectionDialog() {
        this.selections = new SparseArray<>();
        this.selectedIndices = new ArrayList<>();
        // Keeps selections and selectedIndices, which are plain fields and not arguments, across
        // configuration changes.
        setRetainInstance(true);
    }

    /**
     * controller must be a ExoPlayerImpl. Returns true on the first group whose type is allowed; no
     * groups gives false.
     */
    public static boolean hasTrackOfAllowedType(ExoPlayer controller) {
        ImmutableList<Tracks.Group> trackGroups = ((ExoPlayerImpl) controller).C().a;
        boolean found = false;
        UnmodifiableListIterator<Tracks.Group> iterator = trackGroups.listIterator(0);
        while (iterator.hasNext()) {
            // The loop stops at the first group whose type is in ALLOWED_TYPES; a player with no
            // groups returns the initial false.
            Integer type = iterator.next().b.c;
            if (ALLOWED_TYPES.contains(type)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.track_selection_dialog, group, false);
        TabLayout layout = view.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager pager = view.findViewById(R.id.track_selection_dialog_view_pager);
        View cancelButton = (Button) view.findViewById(R.id.track_selection_dialog_cancel_button);
        View okButton = (Button) view.findViewById(R.id.track_selection_dialog_ok_button);
        pager.setAdapter(new TrackPagerAdapter(u()));
        layout.setupWithViewPager(pager);
        // One page or none sets the tab strip to View.GONE (8), more pages set it to View.VISIBLE
        // (0); the count comes from selections.
        layout.setVisibility(this.selections.size() <= 1 ? 8 : 0);
        // The cancel and OK handlers both get this dialog; they are given separate kind numbers, 3
        // and 2.
        cancelButton.setOnClickListener(new ActionClickHandler(this, 3));
        okButton.setOnClickListener(new ConfirmClickHandler(this, 2));
        return view;
    }

    @Override
    public final Dialog o0() {
        // The title comes from titleRes, so it must be assigned before the dialog is created; zero
        // would not name a valid string resource.
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(this.titleRes);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // super.onDismiss runs first, then the caller's listener is told.
        this.dismissListener.onDismiss(dialogInterface);
    }

    /**
     * One page per track type; the caller sets groups and the two allow flags before the view is
     * created, and overrides and disableOption hold the choice reported back by the view.
     */
    public static final class TrackSelectionPage extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public List<Tracks.Group> groups;
        public boolean allowMultipleOverrides;
        public boolean allowAdaptiveSelections;
        public Map<TrackGroup, TrackSelectionOverride> overrides;
        public boolean disableOption;

        public TrackSelectionPage() {
            setRetainInstance(true);
        }

        /** Keeps the view's choice, which the OK handler reads back. */
        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            this.disableOption = isDisabled;
            this.overrides = overrides;
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
            View view = inflater.inflate(R.layout.dialog_exo_track_selection, group, false);
            TrackSelectionView selectionView = view.findViewById(R.id.exo_track_selection_view);
            // Every page shows the disable option, while multiple overrides and adaptive
            // selections follow this page's flags.
            selectionView.setShowDisableOption(true);
            selectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            selectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            // Values are read into locals before being passed to the view, which gets this page as
            // its listener, so later changes reach onTrackSelectionChanged.
            List<Tracks.Group> list = this.groups;
            boolean disableOption = this.disableOption;
            Map<TrackGroup, TrackSelectionOverride> overrides = this.overrides;
            // Set up the selection view directly from the stored groups and overrides.
            selectionView.l = disableOption;
            selectionView.m = null;
            selectionView.n = this;
            ArrayList tracks = selectionView.f;
            tracks.clear();
            tracks.addAll(list);
            HashMap trackOverrides = selectionView.g;
            trackOverrides.clear();
            trackOverrides.putAll(TrackSelectionView.a(list, overrides, selectionView.i));
            selectionView.c();
            return view;
        }
    }

    /**
     * Built on the dialog's selections and selectedIndices, so it shows what they hold when it is
     * queried.
     */
    public final class TrackPagerAdapter extends FragmentStatePagerAdapter {
        public TrackPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int b() {
            return TrackSelectionDialog.this.selectedIndices.size();
        }

        @Override
        public final Fragment a(int position) {
            // Position maps through selectedIndices to a key in selections: with selectedIndices
            // [3, 2], position 0 returns the page stored under 3.
            return TrackSelectionDialog.this.selections.get(TrackSelectionDialog.this.selectedIndices.get(position));
        }
    }
}

/*
 * Handles the confirm click of TrackSelectionDialog: starting from selectionBuilder, it walks
 * ALLOWED_TYPES and, for each type, feeds the page the dialog holds under that type into the
 * builder, then builds the result and passes it to T on the Player held by callback. The pages are
 * only read, never changed.
 */
package app.ui;

import android.content.DialogInterface;

import app.callbacks2.CallbackDispatcher;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.Iterator;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters selectionBuilder;
    public final TrackSelectionDialog trackSelector;
    public final TrackSelectionDialog.TrackSelectionListener callback;

    // Applies the per-type disable flags and overrides chosen in the dialog to the player.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TrackSelectionParameters.Builder builder = this.selectionBuilder.b();
        int index = 0;
        while (true) {
            ImmutableList<Integer> types = TrackSelectionDialog.ALLOWED_TYPES;
            // One pass per allowed type: with the two types in ALLOWED_TYPES, k, c and the
            // override loop each run twice.
            if (index >= types.size()) {
                break;
            }
            int type = types.get(index);
            TrackSelectionDialog dialog = this.trackSelector;
            TrackSelectionDialog.TrackSelectionPage page = dialog.selections.get(type);
            // A type without a page passes false to k and iterates an empty map, so of its calls
            // only k and c have any effect.
            builder.k(type, page != null && page.disableOption);
            builder.c(type);
            TrackSelectionDialog.TrackSelectionPage currentPage = dialog.selections.get(type);
            // Overrides are added after c for the same type, and in the order of the page's map
            // values.
            for (Iterator iterator = (currentPage == null ? Collections.emptyMap() : currentPage.overrides).values().iterator(); iterator.hasNext();) {
                TrackSelectionOverride override = (TrackSelectionOverride) iterator.next();
                builder.a(override);
            }
            index++;
        }
        // callback must be a CallbackDispatcher whose target is an Player, or the cast below throws
        // ClassCastException.
        TrackSelectionParameters tracks = builder.b();
        ((Player) ((CallbackDispatcher) this.callback).target).T(tracks);
    }

    /**
     * The parameter type is CallbackDispatcher and the field is final, so the first cast in
     * onClick always holds; only the cast of its target to Player can fail.
     */
    public TrackSelectionClickListener(TrackSelectionParameters selectionBuilder, TrackSelectionDialog trackSelector, CallbackDispatcher callback) {
        this.selectionBuilder = selectionBuilder;
        this.trackSelector = trackSelector;
        this.callback = callback;
    }
}

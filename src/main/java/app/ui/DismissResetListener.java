/*
 * Sets the owner's dialogShowing flag back to false each time the dialog it listens to is
 * dismissed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    public final DetailActivity owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialogShowing = false;
    }

    public DismissResetListener(DetailActivity owner) {
        this.owner = owner;
    }
}

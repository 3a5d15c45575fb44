// Stands in for AndroidX's DialogFragment: a fragment added without a container whose view is
// shown in a Dialog (o0 creates it, p0 returns it, s0 shows, n0 dismisses).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    Dialog dialog;
    boolean dismissed = true;

    /** Creates the dialog the view is shown in (onCreateDialog). */
    public Dialog o0() {
        return new Dialog(requireContext());
    }

    /** The dialog while shown (requireDialog). */
    public Dialog p0() {
        if (dialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return dialog;
    }

    /** Adds this fragment under tag to the manager, which then shows the dialog. */
    public void s0(FragmentManager manager, String tag) {
        dismissed = false;
        mTag = tag;
        manager.a.beginTransaction().add(this, tag).commit();
    }

    /** Dismisses the dialog and removes the fragment (dismissInternal). */
    public void n0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            // A dismiss not started by the dialog itself still tells onDismiss, as AndroidX does.
            if (!fromOnDismiss) onDismiss(dialog);
        }
        android.app.FragmentManager manager = getFragmentManager();
        if (manager != null) {
            android.app.FragmentTransaction tx = manager.beginTransaction().remove(this);
            if (allowStateLoss) tx.commitAllowingStateLoss(); else tx.commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        n0(true, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = o0();
            View view = getView();
            if (view != null && view.getParent() == null) dialog.setContentView(view);
            dialog.setOnDismissListener(this);
        }
        if (!dismissed) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissed = false;
    }
}

/*
 * Shows a scrollable text dialog for one of two legal documents, chosen by a boolean that
 * newInstance stores in the arguments. Both the title in o0 and the body in onCreateView read that
 * same flag through privacyPolicy(), so title and text always match.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zambianmusicc.app.R;

/** Dialog showing the app's privacy policy (true) or terms of use (false). */
public final class LegalDocsDialog extends DialogFragment {

    /**
     * Build the dialog through this factory so that the choice sits in the arguments bundle rather
     * than in a field.
     */
    public static LegalDocsDialog newInstance(boolean privacyPolicy) {
        LegalDocsDialog dialog = new LegalDocsDialog();
        Bundle args = new Bundle();
        args.putBoolean("is_privacy_policy", privacyPolicy);
        dialog.setArguments(args);
        return dialog;
    }

    private boolean privacyPolicy() {
        // With no arguments bundle, or no is_privacy_policy key in it, the dialog falls back to
        // the privacy policy.
        return getArguments() == null || getArguments().getBoolean("is_privacy_policy", true);
    }

    @Override
    public Dialog o0() {
        Dialog dialog = super.o0();
        dialog.setTitle(privacyPolicy() ? R.string.privacy_policy : R.string.terms);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        text.setPadding(32, 24, 32, 24);
        text.setText(privacyPolicy() ? R.string.privacy_policy_text : R.string.terms_text);
        scroll.addView(text);
        return scroll;
    }
}

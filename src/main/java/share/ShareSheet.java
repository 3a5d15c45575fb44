/*
 * A dialog fragment that reads its share text from the arguments newInstance sets and builds one
 * labelled row per share target. The sharing itself is left to performShare, which turns a target
 * into a clipboard copy or an intent. Every intent path ends in a chooser started from the given
 * context.
 */
package share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zambianmusicc.app.R;

import app.ui.click.ActionClickHandler;
import app.ui.click.ReportClickHandler;
import app.ui.click.RewardAdClickHandler;
import app.ui.click.ShareClickHandler;
import app.ui.click.ToggleClickHandler;
import model.ShareTarget;

/**
 * Sheet that shares a post's text: one row per target, each wired to the click handler kind that
 * calls performShare with that target and then dismisses the sheet.
 */
public final class ShareSheet extends DialogFragment {
    public String shareContent;
    public Dialog shareDialog;

    /** A sheet sharing content (title and link of a post). */
    public static ShareSheet newInstance(String content) {
        // The text travels in the arguments bundle under share_content, which onCreate reads back.
        ShareSheet sheet = new ShareSheet();
        Bundle args = new Bundle();
        args.putString("share_content", content);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments, or no such key, leaves an empty string rather than null.
        shareContent = getArguments() == null ? "" : getArguments().getString("share_content", "");
    }

    @Override
    public Dialog o0() {
        // Keeps the dialog the base creates and titles it with the share label.
        shareDialog = super.o0();
        shareDialog.setTitle(R.string.share);
        return shareDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows appear top to bottom in this order.
        addRow(list, R.string.share_telegram, new ActionClickHandler(this, 6));
        addRow(list, R.string.share_facebook, new RewardAdClickHandler(this, 3));
        addRow(list, R.string.share_message, new ToggleClickHandler(this, 3));
        addRow(list, R.string.share_copy, new ShareClickHandler(this, 5));
        addRow(list, R.string.share_report, new ReportClickHandler(this, 4));
        return list;
    }

    private static void addRow(LinearLayout list, int label, View.OnClickListener listener) {
        TextView row = new TextView(list.getContext());
        row.setText(label);
        // Padding is in pixels, not density-independent units.
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(listener);
        list.addView(row);
    }

    /**
     * Shares content with target: COPY puts it on the clipboard, REPORT opens a mail to the report
     * address, MESSAGE an SMS, and TELEGRAM/FACEBOOK a chooser for a plain-text send aimed at that
     * app when it is installed.
     */
    public void performShare(Context context, String content, ShareTarget target) {
        // Without a context nothing is shared and no error is raised.
        if (context == null) {
            return;
        }
        // A null content is shared as an empty text.
        String text = content == null ? "" : content;
        Intent intent;
        switch (target) {
            case COPY: {
                // The clipboard service can be null, in which case nothing is copied and no toast
                // shows.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
                    Toast.makeText(context, R.string.share_copied, Toast.LENGTH_SHORT).show();
                }
                // Copying starts no activity, so it returns before the chooser.
                return;
            }
            case REPORT: {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps;
                // EXTRA_EMAIL takes an array of addresses.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.report_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_subject));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                break;
            }
            case MESSAGE: {
                // The smsto: scheme picks messaging apps, and sms_body fills the message text.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", text);
                break;
            }
            default: {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Any target other than TELEGRAM in this branch gets the second package, so an
                // unexpected target here is aimed at it too.
                String app = target == ShareTarget.TELEGRAM ? "org.telegram.messenger" : "com.facebook.katana";
                intent.setPackage(app);
                // Without the app installed the chooser offers every app that takes plain text.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent.setPackage(null);
                }
                break;
            }
        }
        // Every path that reaches this point wraps its intent in a chooser titled with the share
        // label.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it Android throws instead of opening the chooser.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

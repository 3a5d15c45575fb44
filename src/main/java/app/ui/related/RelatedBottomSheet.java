/*
 * Builds the two rows of the sheet in code, share above save, and reads the post from the
 * fragment's arguments, so it must be made through newInstance with a bundle. Share joins title
 * and b_url into one text for ShareSheet; save toggles the post in the saved posts on a new thread
 * and toasts the outcome back on the main thread. Each row calls n0(false, false) right after
 * starting its action.
 */
package app.ui.related;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.MuvPostRunnable;

import com.zambianmusicc.app.R;

import share.ShareSheet;

/** Sheet of a related post's "more" menu: share it, or save it to (or remove it from) the saved posts. */
public final class RelatedBottomSheet extends DialogFragment {

    /** A sheet for the post in bundle (the keys of createPostBundle). */
    public static RelatedBottomSheet newInstance(Bundle bundle) {
        RelatedBottomSheet sheet = new RelatedBottomSheet();
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView share = row(list, R.string.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle post = requireArguments();
                // Missing keys fall back to empty strings and trim removes the stray newline, e.g.
                // title "Song" with no b_url gives "Song\n", shared as "Song".
                String text = post.getString("title", "") + "\n" + post.getString("b_url", "");
                ShareSheet.newInstance(text.trim()).s0(requireActivity().getSupportFragmentManager(), "share_sheet");
                n0(false, false);
            }
        });
        TextView save = row(list, R.string.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Context and arguments are read here on the main thread, before the thread
                // starts; requireContext throws once the sheet is detached, and the application
                // context is not tied to the sheet.
                final Context app = requireContext().getApplicationContext();
                final Bundle post = requireArguments();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The toggle runs off the main thread, and its result picks which message
                        // the toast shows.
                        final boolean saved = MuvPostRunnable.toggleSavedPost(app, post);
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(app, saved ? R.string.saved : R.string.unsaved, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
                n0(false, false);
            }
        });
        return list;
    }

    /**
     * Padding is in raw pixels, and rows are added in call order.
     */
    private static TextView row(LinearLayout list, int label) {
        TextView row = new TextView(list.getContext());
        row.setText(label);
        row.setPadding(32, 24, 32, 24);
        list.addView(row);
        return row;
    }
}

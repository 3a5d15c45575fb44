package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import share.ShareSheet;

/** The share sheet's rows share the post and close the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    @Test
    public void eachRowSharesThePostAndClosesTheSheet() {
        String[] sent = {"SEND;", "SEND;", "smsto:", null, "mailto:"};
        for (int row = 0; row < 5; row++) {
            FragmentActivity a = Host.activity();
            ShareSheet sheet = ShareSheet.newInstance("Song http://x/1");
            sheet.s0(a.getSupportFragmentManager(), "share");
            Host.idle();
            ((ViewGroup) sheet.getView()).getChildAt(row).performClick();
            Host.idle();
            assertFalse(sheet.shareDialog.isShowing());
            Intent chooser = shadowOf(a).getNextStartedActivity();
            if (sent[row] == null) {
                assertNull(chooser);
                ClipData clip = a.getSystemService(ClipboardManager.class).getPrimaryClip();
                assertEquals("Song http://x/1", clip.getItemAt(0).getText().toString());
                continue;
            }
            String share = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0);
            assertTrue(share, share.contains(sent[row]) && share.contains("=Song%20http"));
        }
    }

    /** Tapped before the sheet has a dialog (screen not started): shares, nothing to dismiss. */
    @Test
    public void rowWorksBeforeTheDialogExists() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).create().get();
        ShareSheet sheet = ShareSheet.newInstance("Song");
        sheet.s0(a.getSupportFragmentManager(), "share");
        a.getFragmentManager().executePendingTransactions();
        assertNull(sheet.shareDialog);
        ((ViewGroup) sheet.getView()).getChildAt(4).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }
}

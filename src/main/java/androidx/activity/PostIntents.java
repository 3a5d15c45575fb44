package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

/** Builds the intents the app's screens open posts with. */
public final class PostIntents {
    private PostIntents() {
    }

    /** An intent carrying bundle under key; the caller sets the target class. */
    public static Intent withBundle(String key, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra(key, bundle);
        return intent;
    }
}

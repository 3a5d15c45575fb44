package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

/** Builds the intents the app's screens open posts with. */
public final class m_2 {
    private m_2() {
    }

    /** An intent carrying bundle under key; the caller sets the target class. */
    public static Intent a(String key, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra(key, bundle);
        return intent;
    }
}

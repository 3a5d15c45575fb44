package androidx.fragment.app;

import androidx.appcompat.widget.DelayedUiRunnable;
import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;
import base.BaseFragment;
import config.ConfigEntry;

/**
 * Observer of a related screen's refresh work states, read as ConfigEntry rows (kind 22
 * RelatedMuvFragment, 23 RelatedMuvExoFragment):
 * loading shows while it runs, and a failed refresh is reported once it ends.
 */
public final class RelatedWorkObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public RelatedWorkObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        BaseFragment fragment;
        switch (kind) {
            case 22:
                fragment = (RelatedMuvFragment) target;
                break;
            default:
                fragment = (RelatedMuvExoFragment) target;
                break;
        }
        List<?> infos = (List<?>) value;
        if (infos == null || infos.isEmpty()) {
            return;
        }
        ConfigEntry info = (ConfigEntry) infos.get(0);
        if (!info.state.isFinished()) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        if (info.values.getBoolean("is_has_failed", false)) {
            DelayedUiRunnable.showLoadError(fragment);
        }
    }
}

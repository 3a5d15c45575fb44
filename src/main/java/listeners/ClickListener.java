package listeners;

import android.view.View;

import app.ui.related.RelatedMuvExoFragment;
import app.ui.related.RelatedMuvFragment;

/** Click listener of the related screens; kind selects the screen whose list loads more posts. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7:
                ((RelatedMuvFragment) target).relatedViewModel.loadMore();
                break;
            default:
                ((RelatedMuvExoFragment) target).relatedViewModel.loadMore();
                break;
        }
    }
}

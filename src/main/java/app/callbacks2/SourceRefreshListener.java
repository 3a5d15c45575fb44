package app.callbacks2;

import media.Timeline;
import source.MediaSource;

/**
 * The caller a MediaSourceList prepares its child sources with. A child's new timeline is already
 * kept by its masking source, and MediaSourceList.Listener declares no callback, so a refresh
 * needs no further step.
 */
public final class SourceRefreshListener implements MediaSource.SourceInfoRefreshListener {
    public final MediaSourceList list;

    public SourceRefreshListener(MediaSourceList list) {
        this.list = list;
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
    }
}

package app.articles;

import ud.AppContainer;

/** Holds the container whose article table the background deletes (BackgroundTask) use. */
public final class ArticleDaoHolder {
    public final AppContainer appContainer;

    public ArticleDaoHolder(AppContainer appContainer) {
        this.appContainer = appContainer;
    }
}

package com.zambianmusicc.app.model.streaming;

/**
 * One streaming server of a post, read with Gson from the post's server list. The player checks
 * the fetched page for checkElementsCss and retries after checkElementsDelaySeconds;
 * isRepeatAutoPlay restarts autoplay once the page has loaded.
 */
public final class Server {
    public boolean isRepeatAutoPlay;
    public String checkElementsCss;
    public long checkElementsDelaySeconds;
}

/*
 * Relays player state to an EventListener: kind 0 reports owner.isPlaying(), and any other kind
 * sends onLoadingChanged followed by onIsLoadingChanged with the owner's isLoading field.
 */
package app.callbacks2;

import common.Callbacks;
import media.Player.EventListener;

public final class PlayerCallbackInvoker implements
        Callbacks.Callback2 {

    public final int kind;
    public final PlayerState owner;

    public PlayerCallbackInvoker(PlayerState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object p) {
        switch (kind) {
            case 0: {
                EventListener l = (EventListener) p;
                l.onIsPlayingChanged(owner.isPlaying());
                break;
            }
            default: {
                EventListener l = (EventListener) p;
                boolean on = owner.isLoading;
                // Both loading callbacks fire, the one with no argument first.
                l.onLoadingChanged();
                l.onIsLoadingChanged(owner.isLoading);
                break;
            }
        }
    }
}

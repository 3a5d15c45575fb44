package app.callbacks2;

import ids.PlayerSession;

/** A message sent to a player component on the playback thread. */
public final class PlayerMessage {
    private PlayerMessage() {}

    /** Receives player messages of a given type. */
    public interface Target {
        void handleMessage(int messageType, PlayerSession payload);
    }
}

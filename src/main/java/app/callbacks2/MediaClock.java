package app.callbacks2;

/** A renderer that keeps the playback position (e.g. audio) exposes it as a media clock. */
public interface MediaClock {
}

// Stand-in for the media player library's player id (renamed copy ids.PlayerSession), the
// payload of renderer messages.
package ids;

public final class PlayerSession {
}

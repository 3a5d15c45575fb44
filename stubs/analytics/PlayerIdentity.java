// Stand-in for the player library's PlayerId: identifies one player to its media sources.
package analytics;

public final class PlayerIdentity {
}

// Stand-in for Nearby Connections' ConnectionsClient interface (not served), under the shrunk name ArenaApp uses.
package g8;

public interface d {
}

// Stand-in for the LayaAir engine (not served by the registry): no game script runs.
package layaair.game.IMarket;

/** What the host app gives the engine to reach back to it. */
public interface IPluginRuntimeProxy {
}

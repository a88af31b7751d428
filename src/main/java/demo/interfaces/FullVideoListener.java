package demo.interfaces;

/**
 * Told when a full-screen ad starts showing, and when it is over: closed, failed to load or
 * timed out.
 */
public interface FullVideoListener {
    void show();

    /**
     * May come without show, when the ad fails to load or times out.
     */
    void end();
}

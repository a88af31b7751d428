package demo.interfaces;

/**
 * Answered once per reward video: true when the user earned the reward, false otherwise.
 */
public interface RewardVideoListener {
    /**
     * JSBridge replies "1" to the script for true and "0" for false.
     */
    void getAward(boolean isGetAward);
}

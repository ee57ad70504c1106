package d2;

/**
 * Stand-in for the rewarded-ad SDK's reward listener (not served).
 */
public interface l_2 {

    /** The user earned the reward. */
    void a();
}

package d2;

/**
 * Stand-in for the rewarded-ad SDK's video controller (not served).
 */
public class p_2 {

    /**
     * Stand-in for its video callbacks.
     */
    public abstract static class a_2 {

        public void c() {
        }
    }
}

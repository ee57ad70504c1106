package d2;

/**
 * Stand-in for the rewarded-ad SDK's ad request (not served).
 */
public class e_2 {

    public e_2(a_2 builder) {
    }

    /**
     * Stand-in for the request's builder.
     */
    public static class a_2 {
    }
}

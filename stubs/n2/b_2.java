package n2;

/**
 * Stand-in for the rewarded-ad SDK's load callback (not served).
 */
public abstract class b_2 {

    /** The ad has loaded. */
    public abstract void g(Object ad);

    /** The ad failed to load. */
    public abstract void d(d2.i_2 loadError);
}

package d2;

/**
 * Stand-in for the rewarded-ad SDK's ad error (not served).
 */
public class a_2 {
}

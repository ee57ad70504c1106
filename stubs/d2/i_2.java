package d2;

/**
 * Stand-in for the rewarded-ad SDK's load error (not served).
 */
public class i_2 {
}

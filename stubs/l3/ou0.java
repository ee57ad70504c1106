package l3;

/**
 * Stand-in for a shrunk outside class (not served) that HexUtils holds.
 */
public class ou0 {

    public ou0(int value) {
    }
}

package z0;

/**
 * Stand-in for a shrunk outside marker (not served) that HexUtils holds: a code and a name.
 */
public class c_2 {

    public c_2(int code, String name) {
    }
}

package l3;

/**
 * Stand-in for a shrunk outside interface (not served) that HexUtils implements.
 */
public interface is0 {

    void d(Object obj);
}

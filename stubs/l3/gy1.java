package l3;

/**
 * Stand-in for a shrunk outside interface (not served) that HexUtils implements.
 */
public interface gy1 {

    Object zza_5();
}

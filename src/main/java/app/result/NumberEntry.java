/*
 * A day and number pair, Serializable so lists of it fit in a Bundle.
 */
package app.result;

public final class NumberEntry implements java.io.Serializable {

    public String day;
    public String number;
}

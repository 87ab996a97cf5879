/*
 * Holds DEFAULT_INDEX, an int set to 0 in a static block, so it is not a compile-time constant.
 */
package app.network;

public class Constants
{
    public static final int DEFAULT_INDEX;
    
    static {
        DEFAULT_INDEX = 0;
    }
}

/*
 * Two global static boolean flags, both false until some code sets them.
 */
package app.event;

public class Flags {
    public static boolean ready;
    public static boolean enabled;
}

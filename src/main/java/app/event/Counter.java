/*
 * One global mutable int counter in a static field, starting at zero.
 */
package app.event;

public class Counter {
    public static int count=0;
}

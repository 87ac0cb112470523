/*
 * Carries one int value as an event posted on RxBus; the no-argument constructor leaves it at 0.
 */
package app.event;

public class IntEvent {
    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
    public IntEvent(){

    }
}

/*
 * Holds one int code fixed at construction, exposing no accessor.
 */
package app.safetynet;

public class ErrorCode {
    private int code;

    public ErrorCode(int code) {
        this.code = code;
    }
}

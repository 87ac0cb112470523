package app.task;

/**
 * Outcome of a request: code 0 for success, else the HTTP status or -1 without an answer.
 */
public class HttpResult {
    public final int code;
    public final String body;

    HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}

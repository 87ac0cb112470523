/*
 * Plain public-field record of a log level, a message and two int file markers; the constructor
 * takes fileEnd before fileStart.
 */
package app.model2;

public class LogRecord {
    public int level;
    public String msg;
    public int fileEnd;
    public int fileStart;

    public LogRecord(int level, String msg, int fileEnd, int fileStart) {
        this.level = level;
        this.msg = msg;
        this.fileEnd = fileEnd;
        this.fileStart = fileStart;
    }
}

/*
 * Groups the events recorded under one tid, together with an event name, start and end times, a
 * count, a session id and a completion flag. Equality and hashCode use only tid, so two sets with
 * the same tid count as the same entry in hash-based collections even when their lists or counts
 * differ. Every field is public and writable.
 */
package app.model2;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class TidEventSet {
    public long tid;
    public List<TidEvent> eventList;
    public String event;
    public long startTime;
    public long endTime;
    public int eventCount;
    public int sessionId;
    public boolean complete;

    public TidEventSet(long tid, String event, List<TidEvent> eventList, long startTime, long endTime, int eventCount, int sessionId, boolean complete) {
        this.tid = tid;
        this.eventList = eventList;
        this.event = event;
        this.startTime = startTime;
        this.endTime = endTime;
        this.eventCount = eventCount;
        this.sessionId = sessionId;
        this.complete = complete;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof TidEventSet) {
            TidEventSet entry = (TidEventSet) obj;
            return this.tid == entry.tid;
        }
        return false;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // eventList must be non-null here, or toString throws a NullPointerException.
        for (TidEvent tidEvent : eventList) {
            sb.append(tidEvent.toString());
        }
        // eventCount is printed as stored and is not derived from the list's size.
        return "TidEventSet{" +
                "tid=" + tid +
                ", event='" + event + '\'' +
                ", eventList="+ sb +
                ", eventCount=" + eventCount +
                '}';
    }

    @Override
    public int hashCode() {
        return Objects.hash(tid);
    }

    /**
     * One entry of the list: an event name with its timestamp, a sequence number and an extra
     * string.
     */
    public static class TidEvent {
        public String event;
        public long timestamp;
        public int seq;
        public String extra;

        public TidEvent(String event, long timestamp, int seq, String extra) {
            this.event = event;
            this.timestamp = timestamp;
            this.seq = seq;
            this.extra = extra;
        }

        @Override
        public String toString() {
            // Leaves out seq and extra.
            return "TidEvent{" + "event='" + event + '\'' + ", ts=" + timestamp + '}';
        }
    }
}

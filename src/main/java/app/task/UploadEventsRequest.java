/*
 * Bundles what one event upload carries: the target host, the data bytes, their line count, the
 * app ids covered, a packet uid and a dupid. Instances come only from the static create factory,
 * which passes its arguments through unchanged. The fields stay public and writable afterwards.
 */
package app.task;

import java.util.Arrays;
import java.util.List;

public class UploadEventsRequest {
    public String host;
    public byte[] data;
    public int lineNumber;
    public List<Integer> appidList;
    public String packetUid;
    public String dupid;

    private UploadEventsRequest(String host, byte[] data, int lineNumber, List<Integer> appidList, String packetUid, String dupid) {
        this.host = host;
        this.data = data;
        this.lineNumber = lineNumber;
        this.appidList = appidList;
        this.packetUid = packetUid;
        this.dupid = dupid;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte as a number, so the output grows with the size of the
        // data.
        return "UploadEventsRequest{" +
                "host='" + host + '\'' +
                ", data=" + Arrays.toString(data) +
                ", lineNumber=" + lineNumber +
                ", appidList=" + appidList +
                ", packetUid='" + packetUid + '\'' +
                ", dupid='" + dupid + '\'' +
                '}';
    }

    public static UploadEventsRequest create(String host, byte[] data, int lineNumber, List<Integer> appId, String packetUid, String dupid) {
        return new UploadEventsRequest(host, data, lineNumber, appId, packetUid, dupid);
    }
}

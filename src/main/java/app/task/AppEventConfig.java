/*
 * Describes an app's event configuration: the raw text, app id, package name and a list of typed
 * versions. Both constructors are package-private, so instances are built only within app.task.
 */
package app.task;

import java.util.List;

public class AppEventConfig {
    public String rawData;
    public int appId;
    public String packageName;
    public List<AppVersion> versions;

    AppEventConfig() {
    }

    AppEventConfig(String rd) {
        this.rawData = rd;
    }

    public static class AppVersion {
        public int appId;
        public int type;
        public long version;

        AppVersion(int appId, int type, long version) {
            this.appId = appId;
            this.type = type;
            this.version = version;
        }

        /**
         * Joins type and version with a dash; for example, type 2 and version 15 give "2-15".
         */
        public String getTypeVersion() {
            return type + "-" + version;
        }

        @Override
        public String toString() {
            return "{appId=" + appId + ", type=" + type + ", version=" + version + "}";
        }
    }
}

package app.model;

import java.util.Objects;

/**
 * One cell seen by the radio: operator codes, cell and area ids, signal level (ASU).
 */
public class SettingsKey {
    public final String mcc;
    public final String mnc;
    public final int cid;
    public final int lac;
    public final int asu;
    public final boolean registered;

    public SettingsKey(String mcc, String mnc, int cid, int lac, int asu, boolean registered) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.cid = cid;
        this.lac = lac;
        this.asu = asu;
        this.registered = registered;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SettingsKey)) {
            return false;
        }
        SettingsKey k = (SettingsKey) o;
        return cid == k.cid && lac == k.lac && Objects.equals(mcc, k.mcc) && Objects.equals(mnc, k.mnc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mcc, mnc, cid, lac);
    }
}

/*
 * Wraps a native status record that holds only a UTC time string, read and written through a
 * native getter and setter. refnum ties this proxy to its native counterpart through Seq, and
 * every comparison or print reads the time again from native code.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PTZStatus implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PTZStatus(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * The public constructor asks the native side for a new object through __New. The
     * package-private constructor instead adopts a handle that already exists.
     */
    public PTZStatus() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getUtcTime();
    public final native void setUtcTime(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZStatus)) {
            return false;
        }
        PTZStatus that = (PTZStatus)o;
        String thisUtcTime = this.getUtcTime();
        String thatUtcTime = that.getUtcTime();
        // A null time equals only another null time, so two null times compare equal.
        if (thisUtcTime == null) {
            if (thatUtcTime != null) {
                return false;
            }
        } else if (!thisUtcTime.equals(thatUtcTime)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getUtcTime()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZStatus").append("{");
        b.append("UtcTime:").append(getUtcTime()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

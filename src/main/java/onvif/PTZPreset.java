/*
 * A Java proxy for an object whose data lives on the native side, reached through the integer
 * handle refnum and the go.Seq reference tracker. The token and name are not stored in Java
 * fields; native accessors read and write them. equals, hashCode and toString all go through those
 * accessors, so each call sees the current native values.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PTZPreset implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    /**
     * Handle that identifies the native object. It never changes for this proxy, and both
     * constructors register it with Seq.
     */
    private final int refnum;

    PTZPreset(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PTZPreset() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getToken();
    public final native void setToken(String v);

    public final native String getName();
    public final native void setName(String v);

    /**
     * Two presets are equal when both token and name match, and a null value equals only another
     * null value.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZPreset)) {
            return false;
        }
        PTZPreset that = (PTZPreset)o;
        String thisToken = this.getToken();
        String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        String thisName = this.getName();
        String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getToken(), getName()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZPreset").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("Name:").append(getName()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

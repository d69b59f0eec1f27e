/*
 * Wraps a native vector object with no fields visible to Java, so the value methods treat all
 * instances as one value. Only refnum tells instances apart, through Seq's reference tracking.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PTZVector implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PTZVector(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PTZVector() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    /**
     * Returns true for any PTZVector, even one with a different handle, and false for null or any
     * other type.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZVector)) {
            return false;
        }
        PTZVector that = (PTZVector)o;
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZVector").append("{");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

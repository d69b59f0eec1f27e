/*
 * A proxy for a native limits object that exposes no fields to Java. It follows the same handle
 * pattern as the other proxies: __New creates the native object, and trackGoRef registers the
 * proxy under that handle.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PanTiltLimits implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PanTiltLimits(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PanTiltLimits() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();


    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PanTiltLimits)) {
            return false;
        }
        PanTiltLimits that = (PanTiltLimits)o;
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        // Prints only the type name in braces, "PanTiltLimits{}", because no fields are exposed.
        StringBuilder b = new StringBuilder();
        b.append("PanTiltLimits").append("{");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

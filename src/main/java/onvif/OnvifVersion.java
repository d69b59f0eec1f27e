/*
 * Holds a major and minor version number as native long fields behind a reference-number proxy. A
 * proxy comes either from the public constructor, which asks the native side for a fresh object,
 * or from the package-private one, which wraps an existing number; both register it with Seq for
 * lifetime tracking.
 */
package onvif;

import go.Seq;

public final class OnvifVersion implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public OnvifVersion() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    OnvifVersion(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native long getMajor();
    public final native void setMajor(long v);

    public final native long getMinor();
    public final native void setMinor(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OnvifVersion)) {
            return false;
        }
        OnvifVersion that = (OnvifVersion)o;
        if (this.getMajor() != that.getMajor()) {
            return false;
        }
        if (this.getMinor() != that.getMinor()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Each long is boxed to Long before hashing, so Major 1 and Minor 0 give 31*(31*1+1)+0 =
        // 992; it uses the same two fields as equals, so equal versions hash alike.
        return java.util.Arrays.hashCode(new Object[] {getMajor(), getMinor()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OnvifVersion").append("{");
        b.append("Major:").append(getMajor()).append(",");
        b.append("Minor:").append(getMinor()).append(",");
        return b.append("}").toString();
    }
}

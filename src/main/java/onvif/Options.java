/*
 * Wraps a native object holding one mode string, read and written through native accessors.
 * Equality, hashing and printing all depend on that string alone.
 */
package onvif;

import go.Seq;

public final class Options implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Options() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    /**
     * Wraps an object that already exists natively without allocating a new one; it is still
     * registered with Seq so the proxy participates in lifetime tracking.
     */
    Options(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getMode();
    public final native void setMode(java.lang.String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Options)) {
            return false;
        }
        Options that = (Options)o;
        java.lang.String thisMode = this.getMode();
        java.lang.String thatMode = that.getMode();
        if (thisMode == null) {
            if (thatMode != null) {
                return false;
            }
        } else if (!thisMode.equals(thatMode)) {
            return false;
        }
        return true;
    }

    /**
     * A single-element array hashes to 31 + mode.hashCode(), or exactly 31 when the mode is null.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getMode()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Options").append("{");
        b.append("Mode:").append(getMode()).append(",");
        return b.append("}").toString();
    }
}

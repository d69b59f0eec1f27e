/*
 * Wraps one native address string for PTZ capabilities. Equality and hashing rest only on that
 * string, compared null-safely. As in the other proxies, the value is read from the native side on
 * each call.
 */
package onvif;

import go.Seq;

public final class PTZCapabilities implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTZCapabilities() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    PTZCapabilities(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * No Java-side field stores the address; the setter writes straight to the native object, and
     * later getter calls on any proxy holding the same reference number read the new value.
     */
    public final native java.lang.String getXAddr();
    public final native void setXAddr(java.lang.String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZCapabilities)) {
            return false;
        }
        PTZCapabilities that = (PTZCapabilities)o;
        java.lang.String thisXAddr = this.getXAddr();
        java.lang.String thatXAddr = that.getXAddr();
        if (thisXAddr == null) {
            if (thatXAddr != null) {
                return false;
            }
        } else if (!thisXAddr.equals(thatXAddr)) {
            return false;
        }
        return true;
    }

    /**
     * A null address yields 31; otherwise the result is 31 plus the string's hash.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getXAddr()});
    }

    /**
     * Prints e.g. PTZCapabilities{XAddr:null,} when no address is set.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZCapabilities").append("{");
        b.append("XAddr:").append(getXAddr()).append(",");
        return b.append("}").toString();
    }
}

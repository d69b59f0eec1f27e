/*
 * Carries three address strings (media, PTZ and event) for a device, each stored natively and read
 * through a native getter. equals, hashCode and toString visit the fields in the same order:
 * media, PTZ, event. Every comparison treats null as equal only to null. Since the proxy holds no
 * field values, each call re-reads the native side.
 */
package onvif;

import go.Seq;

public final class OnvifXAddress implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    /**
     * Raises the native reference count for this object and returns its number, so a caller
     * handing this proxy across the boundary keeps the native object alive while both sides hold
     * it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public OnvifXAddress() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    OnvifXAddress(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getMediaXAddress();
    public final native void setMediaXAddress(java.lang.String v);

    public final native java.lang.String getPtzXAddress();
    public final native void setPtzXAddress(java.lang.String v);

    public final native java.lang.String getEventXAddress();
    public final native void setEventXAddress(java.lang.String v);

    /**
     * Stops at the first differing address, so a media mismatch means the PTZ and event getters
     * are never called.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OnvifXAddress)) {
            return false;
        }
        OnvifXAddress that = (OnvifXAddress)o;
        java.lang.String thisMediaXAddress = this.getMediaXAddress();
        java.lang.String thatMediaXAddress = that.getMediaXAddress();
        if (thisMediaXAddress == null) {
            if (thatMediaXAddress != null) {
                return false;
            }
        } else if (!thisMediaXAddress.equals(thatMediaXAddress)) {
            return false;
        }
        java.lang.String thisPtzXAddress = this.getPtzXAddress();
        java.lang.String thatPtzXAddress = that.getPtzXAddress();
        if (thisPtzXAddress == null) {
            if (thatPtzXAddress != null) {
                return false;
            }
        } else if (!thisPtzXAddress.equals(thatPtzXAddress)) {
            return false;
        }
        java.lang.String thisEventXAddress = this.getEventXAddress();
        java.lang.String thatEventXAddress = that.getEventXAddress();
        if (thisEventXAddress == null) {
            if (thatEventXAddress != null) {
                return false;
            }
        } else if (!thisEventXAddress.equals(thatEventXAddress)) {
            return false;
        }
        return true;
    }

    /**
     * A null address adds 0 at its step, so all three null hash to ((31)*31)*31 = 29791.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getMediaXAddress(), getPtzXAddress(), getEventXAddress()});
    }

    /**
     * Each field is followed by a comma and null prints as "null", e.g.
     * OnvifXAddress{MediaXAddress:a,PtzXAddress:null,EventXAddress:b,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OnvifXAddress").append("{");
        b.append("MediaXAddress:").append(getMediaXAddress()).append(",");
        b.append("PtzXAddress:").append(getPtzXAddress()).append(",");
        b.append("EventXAddress:").append(getEventXAddress()).append(",");
        return b.append("}").toString();
    }
}

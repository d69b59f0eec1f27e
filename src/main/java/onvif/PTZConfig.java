/*
 * Holds a name, a token and a node token as native strings behind a reference-number proxy. equals
 * compares them null-safely in that order, and hashCode and toString use the same order. No values
 * are cached in Java.
 */
package onvif;

import go.Seq;

public final class PTZConfig implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTZConfig() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    /**
     * Used for objects that already exist natively; unlike the public constructor it calls no
     * __New, so no new native object is made.
     */
    PTZConfig(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    public final native java.lang.String getNodeToken();
    public final native void setNodeToken(java.lang.String v);

    /**
     * Up to six native reads happen here, three per side; a name mismatch returns false after only
     * two.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZConfig)) {
            return false;
        }
        PTZConfig that = (PTZConfig)o;
        java.lang.String thisName = this.getName();
        java.lang.String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        java.lang.String thisToken = this.getToken();
        java.lang.String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        java.lang.String thisNodeToken = this.getNodeToken();
        java.lang.String thatNodeToken = that.getNodeToken();
        if (thisNodeToken == null) {
            if (thatNodeToken != null) {
                return false;
            }
        } else if (!thisNodeToken.equals(thatNodeToken)) {
            return false;
        }
        return true;
    }

    /**
     * Fields go in the same order as equals so equal configs hash alike; with all three null the
     * result is (31*31)*31 = 29791.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getName(), getToken(), getNodeToken()});
    }

    /**
     * Nulls print as "null", and every field, including the last, is followed by a comma.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZConfig").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Token:").append(getToken()).append(",");
        b.append("NodeToken:").append(getNodeToken()).append(",");
        return b.append("}").toString();
    }
}

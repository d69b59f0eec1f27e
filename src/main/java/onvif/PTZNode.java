/*
 * Describes a PTZ node: token and name strings, three capability booleans and a maximum preset
 * count, all kept natively. equals checks token, the fixed-home and geo-move flags, name, the
 * preset limit and home support in that order, stopping at the first difference. hashCode and
 * toString walk the same order. Strings compare null-safely, while booleans and the long compare
 * by value.
 */
package onvif;

import go.Seq;

public final class PTZNode implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTZNode() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    /**
     * Wraps an existing native node by reference number; no new native object is created.
     */
    PTZNode(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    /**
     * The fixed-home, geo-move and home-supported flags are plain booleans with no null state, so
     * equals tests them with !=.
     */
    public final native boolean getFixedHomePosition();
    public final native void setFixedHomePosition(boolean v);

    public final native boolean getGeoMove();
    public final native void setGeoMove(boolean v);

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    /**
     * The preset limit is a long, boxed to Long when hashed; a limit of 0 adds nothing at its
     * step.
     */
    public final native long getMaximumNumberOfPresets();
    public final native void setMaximumNumberOfPresets(long v);

    public final native boolean getHomeSupported();
    public final native void setHomeSupported(boolean v);

    /**
     * Strings and primitives interleave in this order, so a token mismatch returns after just two
     * native reads.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZNode)) {
            return false;
        }
        PTZNode that = (PTZNode)o;
        java.lang.String thisToken = this.getToken();
        java.lang.String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) {
                return false;
            }
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        if (this.getFixedHomePosition() != that.getFixedHomePosition()) {
            return false;
        }
        if (this.getGeoMove() != that.getGeoMove()) {
            return false;
        }
        java.lang.String thisName = this.getName();
        java.lang.String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        if (this.getMaximumNumberOfPresets() != that.getMaximumNumberOfPresets()) {
            return false;
        }
        if (this.getHomeSupported() != that.getHomeSupported()) {
            return false;
        }
        return true;
    }

    /**
     * With the token and name null, every flag false and a limit of 0, the fold is 1 then 31,
     * 2198, 69375, 2150625, 66669375, 2066751862; Java int arithmetic wraps on overflow.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getToken(), getFixedHomePosition(), getGeoMove(), getName(), getMaximumNumberOfPresets(), getHomeSupported()});
    }

    /**
     * Prints six fields with trailing commas, e.g.
     * PTZNode{Token:t,FixedHomePosition:false,GeoMove:false,Name:null,MaximumNumberOfPresets:0,HomeSupported:true,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZNode").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("FixedHomePosition:").append(getFixedHomePosition()).append(",");
        b.append("GeoMove:").append(getGeoMove()).append(",");
        b.append("Name:").append(getName()).append(",");
        b.append("MaximumNumberOfPresets:").append(getMaximumNumberOfPresets()).append(",");
        b.append("HomeSupported:").append(getHomeSupported()).append(",");
        return b.append("}").toString();
    }
}

/*
 * Wraps three native boolean flags for a PTZ service. Equality compares them one by one, and the
 * hash combines their Boolean hashes in the same order. Each flag read crosses the native
 * boundary.
 */
package onvif;

import go.Seq;

public final class PTZCapabilitiesService implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTZCapabilitiesService() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    PTZCapabilitiesService(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native boolean getGetCompatibleConfigurations();
    public final native void setGetCompatibleConfigurations(boolean v);

    public final native boolean getReverse();
    public final native void setReverse(boolean v);

    public final native boolean getEFlip();
    public final native void setEFlip(boolean v);

    /**
     * Checks GetCompatibleConfigurations, then Reverse, then EFlip, returning false at the first
     * flag that differs.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZCapabilitiesService)) {
            return false;
        }
        PTZCapabilitiesService that = (PTZCapabilitiesService)o;
        if (this.getGetCompatibleConfigurations() != that.getGetCompatibleConfigurations()) {
            return false;
        }
        if (this.getReverse() != that.getReverse()) {
            return false;
        }
        if (this.getEFlip() != that.getEFlip()) {
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so all three false gives
     * ((31+1237)*31+1237)*31+1237 = 1258132; any change in order changes the value.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getGetCompatibleConfigurations(), getReverse(), getEFlip()});
    }

    /**
     * Booleans print as true or false, e.g.
     * PTZCapabilitiesService{GetCompatibleConfigurations:false,Reverse:true,EFlip:false,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZCapabilitiesService").append("{");
        b.append("GetCompatibleConfigurations:").append(getGetCompatibleConfigurations()).append(",");
        b.append("Reverse:").append(getReverse()).append(",");
        b.append("EFlip:").append(getEFlip()).append(",");
        return b.append("}").toString();
    }
}

/*
 * Holds four native boolean flags for pan-tilt and zoom status and position support, each read and
 * written by a native accessor pair. equals compares the flags in a fixed order and stops at the
 * first mismatch. hashCode and toString read the same four flags, so all three methods agree on
 * which values matter. refnum and the Seq calls bind this proxy to its native object.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class PTZStatusFilterOptions implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    PTZStatusFilterOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public PTZStatusFilterOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native boolean getPanTiltStatusSupported();
    public final native void setPanTiltStatusSupported(boolean v);

    public final native boolean getZoomStatusSupported();
    public final native void setZoomStatusSupported(boolean v);

    public final native boolean getPanTiltPositionSupported();
    public final native void setPanTiltPositionSupported(boolean v);

    public final native boolean getZoomPositionSupported();
    public final native void setZoomPositionSupported(boolean v);

    /**
     * Each getter is a native call, so comparing two equal objects takes eight crossings. Two
     * objects with the same flags compare equal even when their handles differ.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTZStatusFilterOptions)) {
            return false;
        }
        PTZStatusFilterOptions that = (PTZStatusFilterOptions)o;
        boolean thisPanTiltStatusSupported = this.getPanTiltStatusSupported();
        boolean thatPanTiltStatusSupported = that.getPanTiltStatusSupported();
        if (thisPanTiltStatusSupported != thatPanTiltStatusSupported) {
            return false;
        }
        boolean thisZoomStatusSupported = this.getZoomStatusSupported();
        boolean thatZoomStatusSupported = that.getZoomStatusSupported();
        if (thisZoomStatusSupported != thatZoomStatusSupported) {
            return false;
        }
        boolean thisPanTiltPositionSupported = this.getPanTiltPositionSupported();
        boolean thatPanTiltPositionSupported = that.getPanTiltPositionSupported();
        if (thisPanTiltPositionSupported != thatPanTiltPositionSupported) {
            return false;
        }
        boolean thisZoomPositionSupported = this.getZoomPositionSupported();
        boolean thatZoomPositionSupported = that.getZoomPositionSupported();
        if (thisZoomPositionSupported != thatZoomPositionSupported) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The booleans are boxed, and Boolean hashes true as 1231 and false as 1237. With all four
        // flags false, the steps run 31+1237=1268, then 40545, then 1258132, and end at 39003329.
        return Arrays.hashCode(new Object[] {getPanTiltStatusSupported(), getZoomStatusSupported(), getPanTiltPositionSupported(), getZoomPositionSupported()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTZStatusFilterOptions").append("{");
        b.append("PanTiltStatusSupported:").append(getPanTiltStatusSupported()).append(",");
        b.append("ZoomStatusSupported:").append(getZoomStatusSupported()).append(",");
        b.append("PanTiltPositionSupported:").append(getPanTiltPositionSupported()).append(",");
        b.append("ZoomPositionSupported:").append(getZoomPositionSupported()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

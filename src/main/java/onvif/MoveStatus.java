/*
 * Proxy for two String fields, PanTilt and Zoom, stored in a Go object under refnum. The
 * package-private constructor wraps a refnum obtained elsewhere, and the public one asks __New for
 * a fresh one. Both constructors register the proxy with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class MoveStatus implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MoveStatus(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MoveStatus() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getPanTilt();
    public final native  void setPanTilt(String v);

    public final native  String getZoom();
    public final native  void setZoom(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MoveStatus)) {
            return false;
        }
        MoveStatus that = (MoveStatus) o;
        boolean eq = true;
		{
			String a = this.getPanTilt();
			String b = that.getPanTilt();
			// Null-tolerant comparison: two nulls match through ==, a null against a non-null
			// fails, and otherwise String.equals decides.
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		{
			String a = this.getZoom();
			String b = that.getZoom();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		return eq;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getPanTilt(), getZoom()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MoveStatus").append("{");
        b.append("PanTilt:").append(getPanTilt()).append(",");
        b.append("Zoom:").append(getZoom()).append(",");
        return b.append("}").toString();
    }
}

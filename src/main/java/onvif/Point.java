/*
 * A two-coordinate point whose X and Y are 64-bit longs stored natively. equals needs both
 * coordinates to match, and hashCode and toString read the same pair through the native getters, X
 * first.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Point implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    Point(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Point() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getX();
    public final native void setX(long v);

    public final native long getY();
    public final native void setY(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Point)) {
            return false;
        }
        Point that = (Point)o;
        long thisX = this.getX();
        long thatX = that.getX();
        if (thisX != thatX) {
            return false;
        }
        long thisY = this.getY();
        long thatY = that.getY();
        if (thisY != thatY) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // A small non-negative long hashes to its own value, so X=1 and Y=2 give 31*(31*1+1)+2 =
        // 994.
        return Arrays.hashCode(new Object[] {getX(), getY()});
    }

    @Override public String toString() {
        // The output keeps a comma after the last field, so X=1 and Y=2 print "Point{X:1,Y:2,}".
        StringBuilder b = new StringBuilder();
        b.append("Point").append("{");
        b.append("X:").append(getX()).append(",");
        b.append("Y:").append(getY()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

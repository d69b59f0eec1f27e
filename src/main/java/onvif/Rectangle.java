/*
 * Holds a rectangle's four edges (top, bottom, left, right) as native longs. The Java side keeps
 * only the handle and forwards each read and write to native code. Values are stored, compared and
 * printed as given, with no ordering between opposite edges assumed.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Rectangle implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    Rectangle(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Rectangle() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native long getTop();
    public final native void setTop(long v);

    public final native long getBottom();
    public final native void setBottom(long v);

    public final native long getLeft();
    public final native void setLeft(long v);

    public final native long getRight();
    public final native void setRight(long v);

    /**
     * Compares edges in the order top, bottom, left, right and returns at the first mismatch. Two
     * rectangles that differ only in Right still take eight native reads.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Rectangle)) {
            return false;
        }
        Rectangle that = (Rectangle)o;
        long thisTop = this.getTop();
        long thatTop = that.getTop();
        if (thisTop != thatTop) {
            return false;
        }
        long thisBottom = this.getBottom();
        long thatBottom = that.getBottom();
        if (thisBottom != thatBottom) {
            return false;
        }
        long thisLeft = this.getLeft();
        long thatLeft = that.getLeft();
        if (thisLeft != thatLeft) {
            return false;
        }
        long thisRight = this.getRight();
        long thatRight = that.getRight();
        if (thisRight != thatRight) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The order of the elements matters to the result. All four edges at zero give 31^4 =
        // 923521, because each zero adds nothing after the multiply.
        return Arrays.hashCode(new Object[] {getTop(), getBottom(), getLeft(), getRight()});
    }

    @Override public String toString() {
        // Fields print in the same order equals uses, each followed by a comma, as in
        // "Rectangle{Top:0,Bottom:0,Left:0,Right:0,}".
        StringBuilder b = new StringBuilder();
        b.append("Rectangle").append("{");
        b.append("Top:").append(getTop()).append(",");
        b.append("Bottom:").append(getBottom()).append(",");
        b.append("Left:").append(getLeft()).append(",");
        b.append("Right:").append(getRight()).append(",");
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
}

/*
 * Mirrors a native-side rectangle with long X, Y, Width and Height fields behind refnum, and every
 * accessor crosses to native code. The public constructor asks __New for a fresh reference. The
 * package-private one adopts a reference that is already held, and both register this proxy for it
 * with Seq.
 */
package onvif;

import go.Seq;

public final class IntRectangle implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    IntRectangle(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public IntRectangle() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IntRectangle)) {
            return false;
        }
        IntRectangle that = (IntRectangle) o;
        // Compares X, Y, Width and Height in that order and returns on the first mismatch, so the
        // remaining getters are skipped once a difference shows.
        if (this.getX() != that.getX()) {
            return false;
        }
        if (this.getY() != that.getY()) {
            return false;
        }
        if (this.getWidth() != that.getWidth()) {
            return false;
        }
        if (this.getHeight() != that.getHeight()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {this.getX(), this.getY(), this.getWidth(), this.getHeight()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IntRectangle").append("{");
        // Each field is followed by a comma, so X 0, Y 0, Width 640 and Height 480 give
        // "IntRectangle{X:0,Y:0,Width:640,Height:480,}".
        b.append("X:").append(this.getX()).append(",");
        b.append("Y:").append(this.getY()).append(",");
        b.append("Width:").append(this.getWidth()).append(",");
        b.append("Height:").append(this.getHeight()).append(",");
        return b.append("}").toString();
    }

    public final native long getX();
    public final native void setX(long v);

    public final native long getY();
    public final native void setY(long v);

    public final native long getWidth();
    public final native void setWidth(long v);

    public final native long getHeight();
    public final native void setHeight(long v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

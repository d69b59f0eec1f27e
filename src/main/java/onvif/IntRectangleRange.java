/*
 * Proxy for a native-side value that exposes no fields here, tracked by refnum through Seq.
 */
package onvif;

import go.Seq;

public final class IntRectangleRange implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    IntRectangleRange(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public IntRectangleRange() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IntRectangleRange)) {
            return false;
        }
        IntRectangleRange that = (IntRectangleRange) o;
        // No fields are read, so any two IntRectangleRange instances compare equal whatever their
        // refnum.
        return true;
    }

    @Override
    public int hashCode() {
        // An empty array hashes to 1, so every instance returns 1, which matches equals.
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IntRectangleRange").append("{");
        // Always yields "IntRectangleRange{}".
        return b.append("}").toString();
    }

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

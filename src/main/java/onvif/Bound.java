/*
 * Proxies a Go-side pair of long values, Min and Max, read and written through native calls on the
 * refnum handle. Nothing in this class checks that Min is at most Max; both are stored as given.
 */
package onvif;

import go.Seq;

public final class Bound implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    Bound(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Bound() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native long getMax();
    public final native void setMax(long v);

    public final native long getMin();
    public final native void setMin(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Bound)) {
            return false;
        }
        Bound that = (Bound)o;
        // Min is compared before Max, and both must match exactly.
        if (getMin() != that.getMin()){
            return false;
        }
        if (getMax() != that.getMax()){
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: Min 1 and Max 2 hash to (31 * 1 + 1) * 31 + 2 = 994.
        return java.util.Arrays.hashCode(new Object[]{getMin(), getMax()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Bound").append("{");
        b.append("Min:").append(getMin()).append(",");
        b.append("Max:").append(getMax()).append(",");
        // Min 1 and Max 2 print Bound{Min:1,Max:2,}.
        return b.append("}").toString();
    }
}

/*
 * Wraps a native-side record of a long Min and a long Max, reached through the reference number
 * refnum, and reads or writes both only through native accessors, so equals, hashCode and toString
 * always use the current values and follow any later setter call.
 */
package onvif;

import go.Seq;

public final class IntRange implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    /**
     * Reference number of the native-side value this proxy stands for; it is fixed for the proxy's
     * life and backs every accessor.
     */
    private final int refnum;

    IntRange(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public IntRange() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IntRange)) {
            return false;
        }
        IntRange that = (IntRange) o;
        if (this.getMin() != that.getMin()) {
            return false;
        }
        if (this.getMax() != that.getMax()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With Min 1 and Max 5 the boxed longs hash to 31*(31+1)+5 = 997.
        return java.util.Arrays.hashCode(new Object[] {this.getMin(), this.getMax()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IntRange").append("{");
        b.append("Min:").append(this.getMin()).append(",");
        b.append("Max:").append(this.getMax()).append(",");
        return b.append("}").toString();
    }

    public final native long getMin();
    public final native void setMin(long v);

    public final native long getMax();
    public final native void setMax(long v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

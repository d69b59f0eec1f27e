/*
 * Proxies a native pair of strings, Min and Max, kept exactly as stored; nothing here parses or
 * orders them. Both values are read live through native accessors for equality, hashing and
 * printing.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DurationRange implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    /**
     * Adopts an existing native object by number.
     */
    DurationRange(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DurationRange() {
        // Allocates a new native object, then tracks it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DurationRange)) {
            return false;
        }
        DurationRange that = (DurationRange) o;
        // Compares Min and then Max as strings, with null equal only to null.
        String thisMin = getMin();
        String thatMin = that.getMin();
        if (thisMin == null) {
            if (thatMin != null) {
                return false;
            }
        } else if (!thisMin.equals(thatMin)) {
            return false;
        }
        String thisMax = getMax();
        String thatMax = that.getMax();
        if (thisMax == null) {
            if (thatMax != null) {
                return false;
            }
        } else if (!thisMax.equals(thatMax)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For Min "a" and Max null, the hash is 31 * (31 * 1 + 97) + 0 = 3968, since "a" hashes to
        // 97.
        return Arrays.hashCode(new Object[]{getMin(), getMax()});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DurationRange").append("{");
        b.append("Min:").append(getMin()).append(",");
        // Yields e.g. DurationRange{Min:x,Max:y,} with a comma after each field.
        b.append("Max:").append(getMax()).append(",");
        return b.append("}").toString();
    }

    public final native String getMin();

    public final native void setMin(String v);

    public final native String getMax();

    public final native void setMax(String v);

}

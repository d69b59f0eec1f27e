/*
 * Proxies a native object that exposes no fields to Java, so the reference number is its only
 * state. As a result, every instance compares equal and prints the same.
 */
package onvif;

import go.Seq;

public final class PTControlDirection implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public PTControlDirection() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    PTControlDirection(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * With nothing to compare, any non-null PTControlDirection equals any other, whatever native
     * object each wraps.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PTControlDirection)) {
            return false;
        }
        PTControlDirection that = (PTControlDirection)o;
        return true;
    }

    /**
     * Arrays.hashCode of an empty array is 1, so every instance hashes to 1, consistent with
     * equals.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PTControlDirection").append("{");
        return b.append("}").toString();
    }
}

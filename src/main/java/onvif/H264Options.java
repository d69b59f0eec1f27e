/*
 * Holds a handle to a native record that exposes no fields to Java, so every instance prints and
 * compares the same.
 */
package onvif;

public final class H264Options implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    H264Options(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public H264Options() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("H264Options").append("{");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof H264Options)) {
            return false;
        }
        H264Options that = (H264Options)o;
        // With no fields to compare, any H264Options equals any other.
        return true;
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every instance hashes to 1.
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
}

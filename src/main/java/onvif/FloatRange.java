/*
 * Holds a handle to a native record with a minimum and a maximum double, read and written only
 * through native accessors, and equality and hashing use those two values.
 */
package onvif;

public final class FloatRange implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, which both constructors register with go.Seq.trackGoRef.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    FloatRange(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public FloatRange() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * No check ties Min to Max, and either setter accepts any double.
     */
    public final native double getMin();
    public final native void setMin(double Min);
    
    public final native double getMax();
    public final native void setMax(double Max);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FloatRange").append("{");
        // Output looks like FloatRange{Min:1.0,Max:2.0,}, with a comma after the last field.
        b.append("Min:").append(getMin()).append(",");
        b.append("Max:").append(getMax()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FloatRange)) {
            return false;
        }
        FloatRange that = (FloatRange)o;
            if (!(this.getMin() == that.getMin())) {
                return false;
            }
            if (!(this.getMax() == that.getMax())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {this.getMin(), this.getMax()});
    }
    
}

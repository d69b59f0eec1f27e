/*
 * Holds a handle to a native record with two long counts, TotalNumber and H264, accessed only
 * through native getters and setters, and equals and hashCode use both.
 */
package onvif;

public final class GuaranteedNumberOfVideoEncoderInstances implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a go.Seq reference for this handle each time it is handed out.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    GuaranteedNumberOfVideoEncoderInstances(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public GuaranteedNumberOfVideoEncoderInstances() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * No relation between TotalNumber and H264 is enforced here, and each setter passes its value
     * on as given.
     */
    public final native long getTotalNumber();
    public final native void setTotalNumber(long TotalNumber);
    
    public final native long getH264();
    public final native void setH264(long H264);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GuaranteedNumberOfVideoEncoderInstances").append("{");
        // For counts 3 and 2 the output is
        // GuaranteedNumberOfVideoEncoderInstances{TotalNumber:3,H264:2,}.
        b.append("TotalNumber:").append(getTotalNumber()).append(",");
        b.append("H264:").append(getH264()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof GuaranteedNumberOfVideoEncoderInstances)) {
            return false;
        }
        GuaranteedNumberOfVideoEncoderInstances that = (GuaranteedNumberOfVideoEncoderInstances)o;
            if (!(this.getTotalNumber() == that.getTotalNumber())) {
                return false;
            }
            if (!(this.getH264() == that.getH264())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Both longs are boxed, so the result is Arrays.hashCode of the two Long values.
        return java.util.Arrays.hashCode(new Object[] {this.getTotalNumber(), this.getH264()});
    }
    
}

/*
 * Holds a handle to a native record with a GovLength long and an H264Profile string, read and
 * written through native calls, and toString, equals and hashCode use both fields.
 */
package onvif;

public final class H264Configuration implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing record, and go.Seq.trackGoRef links the handle to this object.
     */
    H264Configuration(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public H264Configuration() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getGovLength();
    public final native void setGovLength(long GovLength);
    
    public final native String getH264Profile();
    public final native void setH264Profile(String H264Profile);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("H264Configuration").append("{");
        b.append("GovLength:").append(getGovLength()).append(",");
        // A null profile prints as H264Profile:null,.
        b.append("H264Profile:").append(getH264Profile()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof H264Configuration)) {
            return false;
        }
        H264Configuration that = (H264Configuration)o;
            // GovLength is a long compared with ==, while the profile string, which may be null,
            // is compared with Objects.equals.
            if (!(this.getGovLength() == that.getGovLength())) {
                return false;
            }
            if (!(java.util.Objects.equals(this.getH264Profile(), that.getH264Profile()))) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the length and then the profile, the same order equals checks them.
        return java.util.Arrays.hashCode(new Object[] {this.getGovLength(), this.getH264Profile()});
    }
    
}

/*
 * Holds a handle to a native record with one ImageStabilization boolean, read and written through
 * native calls, and toString, equals and hashCode use only that value.
 */
package onvif;

/**
 * The static initializer runs Onvif.touch() once, before this class's constructors or native
 * methods are used.
 */
public final class ImagingCapabilitiesService implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    ImagingCapabilitiesService(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a handle for a new record from __New, then tracks it with go.Seq.
     */
    public ImagingCapabilitiesService() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native boolean getImageStabilization();
    public final native void setImageStabilization(boolean ImageStabilization);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ImagingCapabilitiesService").append("{");
        b.append("ImageStabilization:").append(getImageStabilization()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ImagingCapabilitiesService)) {
            return false;
        }
        ImagingCapabilitiesService that = (ImagingCapabilitiesService)o;
            // Two wrappers are equal when both report the same ImageStabilization value.
            if (!(this.getImageStabilization() == that.getImageStabilization())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {this.getImageStabilization()});
    }
    
}

/*
 * Holds a handle to a native record with an AutoFocusMode string and three doubles: default speed,
 * near limit and far limit. All access is native. equals and hashCode read the same four values
 * through the getters, so two wrappers over matching records are equal.
 */
package onvif;

public final class FocusConfiguration implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, fixed for this object's life and shared with go.Seq.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing record by its handle, whereas the public constructor asks __New for a new
     * one.
     */
    FocusConfiguration(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public FocusConfiguration() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getAutoFocusMode();
    public final native void setAutoFocusMode(String AutoFocusMode);
    
    public final native double getDefaultSpeed();
    public final native void setDefaultSpeed(double DefaultSpeed);
    
    public final native double getNearLimit();
    public final native void setNearLimit(double NearLimit);
    
    public final native double getFarLimit();
    public final native void setFarLimit(double FarLimit);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FocusConfiguration").append("{");
        b.append("AutoFocusMode:").append(getAutoFocusMode()).append(",");
        b.append("DefaultSpeed:").append(getDefaultSpeed()).append(",");
        b.append("NearLimit:").append(getNearLimit()).append(",");
        b.append("FarLimit:").append(getFarLimit()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FocusConfiguration)) {
            return false;
        }
        FocusConfiguration that = (FocusConfiguration)o;
            // The mode string is compared with Objects.equals, so two null modes match, while the
            // doubles use ==.
            if (!(java.util.Objects.equals(this.getAutoFocusMode(), that.getAutoFocusMode()))) {
                return false;
            }
            if (!(this.getDefaultSpeed() == that.getDefaultSpeed())) {
                return false;
            }
            if (!(this.getNearLimit() == that.getNearLimit())) {
                return false;
            }
            if (!(this.getFarLimit() == that.getFarLimit())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Boxes the mode and the three doubles in declaration order for Arrays.hashCode.
        return java.util.Arrays.hashCode(new Object[] {this.getAutoFocusMode(), this.getDefaultSpeed(), this.getNearLimit(), this.getFarLimit()});
    }
    
}

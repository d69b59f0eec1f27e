/*
 * Holds a handle to one natively stored record of exposure settings: two strings, minimum and
 * maximum limits for exposure time, gain and iris, and a current value for each. Every accessor is
 * a native call. toString, equals and hashCode read only through those accessors, so equality
 * depends on the record's contents, not on object identity.
 */
package onvif;

/**
 * The static initializer runs Onvif.touch() once, before any constructor or native call of this
 * class.
 */
public final class Exposure implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, fixed for this object's life.
     */
    private final int refnum;
    
    /**
     * Raises the go.Seq reference count for this handle, then returns it.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native record by its handle, and go.Seq.trackGoRef ties that handle to
     * this object.
     */
    Exposure(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new native record through __New and tracks its handle.
     */
    public Exposure() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Mode and Priority are the only reference-typed fields, so they are the only ones equals
     * compares with Objects.equals, which treats two nulls as equal.
     */
    public final native String getMode();
    public final native void setMode(String Mode);
    
    public final native String getPriority();
    public final native void setPriority(String Priority);
    
    /**
     * The eight numeric fields are doubles: equals compares them with == and hashCode boxes each
     * to Double.
     */
    public final native double getMinExposureTime();
    public final native void setMinExposureTime(double MinExposureTime);
    
    public final native double getMaxExposureTime();
    public final native void setMaxExposureTime(double MaxExposureTime);
    
    public final native double getMinGain();
    public final native void setMinGain(double MinGain);
    
    public final native double getMaxGain();
    public final native void setMaxGain(double MaxGain);
    
    public final native double getMinIris();
    public final native void setMinIris(double MinIris);
    
    public final native double getMaxIris();
    public final native void setMaxIris(double MaxIris);
    
    public final native double getExposureTime();
    public final native void setExposureTime(double ExposureTime);
    
    public final native double getGain();
    public final native void setGain(double Gain);
    
    public final native double getIris();
    public final native void setIris(double Iris);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Exposure").append("{");
        // A null string prints as null, and each field, the last one included, ends with a comma.
        b.append("Mode:").append(getMode()).append(",");
        b.append("Priority:").append(getPriority()).append(",");
        b.append("MinExposureTime:").append(getMinExposureTime()).append(",");
        b.append("MaxExposureTime:").append(getMaxExposureTime()).append(",");
        b.append("MinGain:").append(getMinGain()).append(",");
        b.append("MaxGain:").append(getMaxGain()).append(",");
        b.append("MinIris:").append(getMinIris()).append(",");
        b.append("MaxIris:").append(getMaxIris()).append(",");
        b.append("ExposureTime:").append(getExposureTime()).append(",");
        b.append("Gain:").append(getGain()).append(",");
        b.append("Iris:").append(getIris()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Exposure)) {
            return false;
        }
        Exposure that = (Exposure)o;
            // Checks run in declaration order, strings first, and stop at the first mismatch.
            if (!(java.util.Objects.equals(this.getMode(), that.getMode()))) {
                return false;
            }
            if (!(java.util.Objects.equals(this.getPriority(), that.getPriority()))) {
                return false;
            }
            if (!(this.getMinExposureTime() == that.getMinExposureTime())) {
                return false;
            }
            if (!(this.getMaxExposureTime() == that.getMaxExposureTime())) {
                return false;
            }
            if (!(this.getMinGain() == that.getMinGain())) {
                return false;
            }
            if (!(this.getMaxGain() == that.getMaxGain())) {
                return false;
            }
            if (!(this.getMinIris() == that.getMinIris())) {
                return false;
            }
            if (!(this.getMaxIris() == that.getMaxIris())) {
                return false;
            }
            if (!(this.getExposureTime() == that.getExposureTime())) {
                return false;
            }
            if (!(this.getGain() == that.getGain())) {
                return false;
            }
            if (!(this.getIris() == that.getIris())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the eleven values in declaration order, the same order equals uses.
        return java.util.Arrays.hashCode(new Object[] {this.getMode(), this.getPriority(), this.getMinExposureTime(), this.getMaxExposureTime(), this.getMinGain(), this.getMaxGain(), this.getMinIris(), this.getMaxIris(), this.getExposureTime(), this.getGain(), this.getIris()});
    }
    
}

/*
 * Holds a handle to a native record of image settings: four doubles for brightness, color
 * saturation, contrast and sharpness, plus an IrCutFilter string. All access is native. toString,
 * equals and hashCode read through the getters, so equality follows the record's values rather
 * than object identity.
 */
package onvif;

public final class ImagingSettings implements go.Seq.Proxy {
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
    
    ImagingSettings(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public ImagingSettings() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native double getBrightness();
    public final native void setBrightness(double Brightness);
    
    public final native double getColorSaturation();
    public final native void setColorSaturation(double ColorSaturation);
    
    public final native double getContrast();
    public final native void setContrast(double Contrast);
    
    /**
     * IrCutFilter is the one string field, and equals uses Objects.equals for it, so two nulls
     * match.
     */
    public final native String getIrCutFilter();
    public final native void setIrCutFilter(String IrCutFilter);
    
    public final native double getSharpness();
    public final native void setSharpness(double Sharpness);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ImagingSettings").append("{");
        b.append("Brightness:").append(getBrightness()).append(",");
        b.append("ColorSaturation:").append(getColorSaturation()).append(",");
        b.append("Contrast:").append(getContrast()).append(",");
        // Fields print in declaration order, each followed by a comma, with the string shown as
        // null when it is null.
        b.append("IrCutFilter:").append(getIrCutFilter()).append(",");
        b.append("Sharpness:").append(getSharpness()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ImagingSettings)) {
            return false;
        }
        ImagingSettings that = (ImagingSettings)o;
            // Comparisons stop at the first differing field, and the doubles use ==.
            if (!(this.getBrightness() == that.getBrightness())) {
                return false;
            }
            if (!(this.getColorSaturation() == that.getColorSaturation())) {
                return false;
            }
            if (!(this.getContrast() == that.getContrast())) {
                return false;
            }
            if (!(java.util.Objects.equals(this.getIrCutFilter(), that.getIrCutFilter()))) {
                return false;
            }
            if (!(this.getSharpness() == that.getSharpness())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the five values in the same order equals uses them.
        return java.util.Arrays.hashCode(new Object[] {this.getBrightness(), this.getColorSaturation(), this.getContrast(), this.getIrCutFilter(), this.getSharpness()});
    }
    
}

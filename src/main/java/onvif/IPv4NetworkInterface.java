/*
 * Holds a handle to a native record with one Enabled boolean, accessed through native calls, and
 * equality and hashing depend on that flag alone.
 */
package onvif;

public final class IPv4NetworkInterface implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, fixed for this object's life.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing record, and go.Seq.trackGoRef ties the handle to this wrapper.
     */
    IPv4NetworkInterface(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public IPv4NetworkInterface() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native boolean getEnabled();
    public final native void setEnabled(boolean Enabled);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IPv4NetworkInterface").append("{");
        b.append("Enabled:").append(getEnabled()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IPv4NetworkInterface)) {
            return false;
        }
        IPv4NetworkInterface that = (IPv4NetworkInterface)o;
            // Any two wrappers with the same Enabled value are equal, even when they sit over
            // different records.
            if (!(this.getEnabled() == that.getEnabled())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {this.getEnabled()});
    }
    
}

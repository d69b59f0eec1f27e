/*
 * Holds a handle to a native record with a Name string and a FromDHCP boolean. Both are accessed
 * through native calls and used by toString, equals and hashCode.
 */
package onvif;

public final class HostnameInformation implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    /**
     * Handle of the native record, fixed for this object's life.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    HostnameInformation(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public HostnameInformation() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getName();
    public final native void setName(String Name);
    
    public final native boolean getFromDHCP();
    public final native void setFromDHCP(boolean FromDHCP);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("HostnameInformation").append("{");
        // A null name appears as Name:null, for example
        // HostnameInformation{Name:null,FromDHCP:true,}.
        b.append("Name:").append(getName()).append(",");
        b.append("FromDHCP:").append(getFromDHCP()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof HostnameInformation)) {
            return false;
        }
        HostnameInformation that = (HostnameInformation)o;
            // Name is compared with Objects.equals, so two null names match.
            if (!(java.util.Objects.equals(this.getName(), that.getName()))) {
                return false;
            }
            if (!(this.getFromDHCP() == that.getFromDHCP())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Boxes the name and the flag in the order equals compares them.
        return java.util.Arrays.hashCode(new Object[] {this.getName(), this.getFromDHCP()});
    }
    
}

/*
 * Holds a handle to a native record with one DHCP boolean, read and written through native calls,
 * and toString, equals and hashCode use only that flag.
 */
package onvif;

public final class IPv4Configuration implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    /**
     * Adds a go.Seq reference for the handle before returning it.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    IPv4Configuration(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public IPv4Configuration() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native boolean getDHCP();
    public final native void setDHCP(boolean DHCP);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IPv4Configuration").append("{");
        // Prints as IPv4Configuration{DHCP:true,}, or the same with false.
        b.append("DHCP:").append(getDHCP()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IPv4Configuration)) {
            return false;
        }
        IPv4Configuration that = (IPv4Configuration)o;
            if (!(this.getDHCP() == that.getDHCP())) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes a one-element array holding the boxed flag, so only two hash values can occur.
        return java.util.Arrays.hashCode(new Object[] {this.getDHCP()});
    }
    
}

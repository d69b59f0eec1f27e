/*
 * Holds a handle to a native record with two strings, Type and IPv4Address, reached only through
 * native accessors, and toString, equals and hashCode read both.
 */
package onvif;

public final class IPAddress implements go.Seq.Proxy {
    static { Onvif.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing record by its handle, whereas the public constructor creates a new one
     * through __New.
     */
    IPAddress(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public IPAddress() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getType();
    public final native void setType(String Type);
    
    public final native String getIPv4Address();
    /**
     * The address is a String, and nothing in this class parses or checks it.
     */
    public final native void setIPv4Address(String IPv4Address);
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("IPAddress").append("{");
        b.append("Type:").append(getType()).append(",");
        b.append("IPv4Address:").append(getIPv4Address()).append(",");
        return b.append("}").toString();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof IPAddress)) {
            return false;
        }
        IPAddress that = (IPAddress)o;
            // Both fields are strings compared with Objects.equals, so null matches only null.
            if (!(java.util.Objects.equals(this.getType(), that.getType()))) {
                return false;
            }
            if (!(java.util.Objects.equals(this.getIPv4Address(), that.getIPv4Address()))) {
                return false;
            }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Applies Arrays.hashCode to the two strings, and a null one contributes 0.
        return java.util.Arrays.hashCode(new Object[] {this.getType(), this.getIPv4Address()});
    }
    
}

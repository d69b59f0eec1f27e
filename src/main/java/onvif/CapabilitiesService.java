/*
 * Proxies a Go-side service entry that holds only a Name string, read and written natively through
 * the refnum handle.
 */
package onvif;

import go.Seq;

public final class CapabilitiesService implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Package-private wrapper for a handle the Go side already owns.
     */
    CapabilitiesService(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public CapabilitiesService() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getName();
    public final native void setName(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CapabilitiesService)) {
            return false;
        }
        CapabilitiesService that = (CapabilitiesService)o;
        // Name alone decides equality, so two distinct Go objects with the same name compare
        // equal.
        String thiz_getName = getName();
        String that_getName = that.getName();
        if (thiz_getName == null) {
            if (that_getName != null) {
                return false;
            }
        } else if (!thiz_getName.equals(that_getName)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // A null Name hashes to 31: the one-element Arrays.hashCode starts at 1, multiplies by 31
        // and adds 0.
        return java.util.Arrays.hashCode(new Object[]{getName()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CapabilitiesService").append("{");
        b.append("Name:").append(getName()).append(",");
        // Name "a" prints CapabilitiesService{Name:a,}.
        return b.append("}").toString();
    }
}

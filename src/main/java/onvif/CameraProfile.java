/*
 * Proxies a Go-side result that pairs an Authorize flag with a LastError string, both read and
 * written by native calls on the refnum handle. Equality, hashing and printing use the two values
 * in that order.
 */
package onvif;

import go.Seq;

public final class CameraProfile implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing Go object by its handle.
     */
    CameraProfile(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public CameraProfile() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native boolean getAuthorize();
    public final native void setAuthorize(boolean v);

    public final native String getLastError();
    public final native void setLastError(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CameraProfile)) {
            return false;
        }
        CameraProfile that = (CameraProfile)o;
        // The flag is compared first, so profiles with different Authorize values are told apart
        // without fetching LastError.
        if (getAuthorize() != that.getAuthorize()){
            return false;
        }
        String thiz_getLastError = getLastError();
        String that_getLastError = that.getLastError();
        if (thiz_getLastError == null) {
            if (that_getLastError != null) {
                return false;
            }
        } else if (!thiz_getLastError.equals(that_getLastError)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The boolean boxes to Boolean, which hashes to 1231 for true and 1237 for false;
        // Authorize true with LastError null gives (31 + 1231) * 31 + 0 = 39122.
        return java.util.Arrays.hashCode(new Object[]{getAuthorize(), getLastError()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CameraProfile").append("{");
        b.append("Authorize:").append(getAuthorize()).append(",");
        b.append("LastError:").append(getLastError()).append(",");
        // Authorize true and LastError null print CameraProfile{Authorize:true,LastError:null,}.
        return b.append("}").toString();
    }
}

/*
 * Proxies a Go-side response that carries a single Result string, accessed through native calls on
 * the refnum handle; equality, hashing and printing all reduce to that one value.
 */
package onvif;

import go.Seq;

public final class CameraProfileCommandResponse implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    CameraProfileCommandResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a new Go-side response through __New and tracks the handle.
     */
    public CameraProfileCommandResponse() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getResult();
    public final native void setResult(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CameraProfileCommandResponse)) {
            return false;
        }
        CameraProfileCommandResponse that = (CameraProfileCommandResponse)o;
        // Two responses are equal when both results are null or both are equal strings.
        String thiz_getResult = getResult();
        String that_getResult = that.getResult();
        if (thiz_getResult == null) {
            if (that_getResult != null) {
                return false;
            }
        } else if (!thiz_getResult.equals(that_getResult)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // With one element, the hash is 31 plus the hash of Result, or exactly 31 when Result is
        // null.
        return java.util.Arrays.hashCode(new Object[]{getResult()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CameraProfileCommandResponse").append("{");
        b.append("Result:").append(getResult()).append(",");
        // Result "ok" prints CameraProfileCommandResponse{Result:ok,}.
        return b.append("}").toString();
    }
}

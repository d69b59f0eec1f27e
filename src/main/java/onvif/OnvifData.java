/*
 * Wraps an object whose only field, an error string, lives on the native side; getError and
 * setError are native calls and no Java copy is kept, so equals, hashCode and toString always read
 * the current native value. The Java proxy holds just a reference number, which Seq tracks so the
 * native object's lifetime follows this proxy.
 */
package onvif;

import go.Seq;

public final class OnvifData implements Seq.Proxy {
    static { Onvif.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public OnvifData() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    private static native int __New();

    OnvifData(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public final native java.lang.String getError();
    public final native void setError(java.lang.String v);

    /**
     * Compares content, not identity: two proxies for different native objects are equal when both
     * errors are null or the strings match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OnvifData)) {
            return false;
        }
        OnvifData that = (OnvifData)o;
        java.lang.String thisError = this.getError();
        java.lang.String thatError = that.getError();
        if (thisError == null) {
            if (thatError != null) {
                return false;
            }
        } else if (!thisError.equals(thatError)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getError()});
    }

    /**
     * A null error prints as "null", giving OnvifData{Error:null,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OnvifData").append("{");
        b.append("Error:").append(getError()).append(",");
        return b.append("}").toString();
    }
}

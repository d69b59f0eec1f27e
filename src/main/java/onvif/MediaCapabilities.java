/*
 * Wraps a single native-side string, XAddr, behind refnum; two proxies are equal when their XAddr
 * values are equal or both null.
 */
package onvif;

import go.Seq;

public final class MediaCapabilities implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaCapabilities(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaCapabilities() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaCapabilities)) {
            return false;
        }
        MediaCapabilities that = (MediaCapabilities) o;
        {
            java.lang.String a = this.getXAddr();
            java.lang.String b = that.getXAddr();
            // A null XAddr equals only another null XAddr; a non-null one defers to String.equals.
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode uses 0 for a null element, so a null XAddr gives 31*1+0 = 31.
        return java.util.Arrays.hashCode(new Object[] {this.getXAddr()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaCapabilities").append("{");
        // A null XAddr prints as "MediaCapabilities{XAddr:null,}".
        b.append("XAddr:").append(this.getXAddr()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getXAddr();
    public final native void setXAddr(java.lang.String v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

/*
 * Wraps a native-side metadata configuration with three string fields, Token, Name and
 * SessionTimeout, addressed by refnum. The public constructor obtains a fresh reference from
 * __New, while the package-private one wraps a reference that is already held. Both register the
 * proxy with Seq before any accessor can run, and equals, hashCode and toString read the three
 * strings live in the same order.
 */
package onvif;

import go.Seq;

public final class MetadataConfiguration implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MetadataConfiguration(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MetadataConfiguration() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MetadataConfiguration)) {
            return false;
        }
        MetadataConfiguration that = (MetadataConfiguration) o;
        {
            // Token is checked first, then Name, then SessionTimeout; the first mismatch returns
            // false without further native calls.
            java.lang.String a = this.getToken();
            java.lang.String b = that.getToken();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        {
            java.lang.String a = this.getName();
            java.lang.String b = that.getName();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        {
            // SessionTimeout is compared as text, so values that differ only in spelling are
            // unequal.
            java.lang.String a = this.getSessionTimeout();
            java.lang.String b = that.getSessionTimeout();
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
        // Three null strings hash to 31*31*31 = 29791, since each null adds 0.
        return java.util.Arrays.hashCode(new Object[] {this.getToken(), this.getName(), this.getSessionTimeout()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MetadataConfiguration").append("{");
        b.append("Token:").append(this.getToken()).append(",");
        b.append("Name:").append(this.getName()).append(",");
        b.append("SessionTimeout:").append(this.getSessionTimeout()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    public final native java.lang.String getSessionTimeout();
    public final native void setSessionTimeout(java.lang.String v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

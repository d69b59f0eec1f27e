/*
 * Represents a native-side profile record with string Name and Token, reached through refnum and
 * compared, hashed and printed field by field.
 */
package onvif;

import go.Seq;

public final class MediaProfile implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaProfile(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Gets a new reference from __New and registers this proxy with Seq before any accessor can
     * run.
     */
    public MediaProfile() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaProfile)) {
            return false;
        }
        MediaProfile that = (MediaProfile) o;
        {
            // Name is compared before Token; both use the null-safe rule under which two nulls
            // match.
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
        return true;
    }

    @Override
    public int hashCode() {
        // A null Token adds 0 at the last step, so the hash becomes 31 times (31 plus the hash of
        // Name).
        return java.util.Arrays.hashCode(new Object[] {this.getName(), this.getToken()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaProfile").append("{");
        b.append("Name:").append(this.getName()).append(",");
        b.append("Token:").append(this.getToken()).append(",");
        // The closing brace follows a trailing comma, as in "MediaProfile{Name:main,Token:null,}".
        return b.append("}").toString();
    }

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

/*
 * Wraps a native-side source configuration made of three strings, Name, Token and SourceToken,
 * addressed by refnum. equals walks the strings in that order with a null-safe comparison and
 * stops at the first mismatch. hashCode folds the same three values and toString prints them, so
 * all three methods agree on which fields define a value.
 */
package onvif;

import go.Seq;

public final class MediaSourceConfig implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaSourceConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaSourceConfig() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaSourceConfig)) {
            return false;
        }
        MediaSourceConfig that = (MediaSourceConfig) o;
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
            // Token and SourceToken are separate fields, so an equal Token with a differing
            // SourceToken still makes the objects unequal.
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
            java.lang.String a = this.getSourceToken();
            java.lang.String b = that.getSourceToken();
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
        // Values are read live, so calling a setter after the object is placed in a hash-based
        // collection changes its hash and can make it unfindable there.
        return java.util.Arrays.hashCode(new Object[] {this.getName(), this.getToken(), this.getSourceToken()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaSourceConfig").append("{");
        b.append("Name:").append(this.getName()).append(",");
        b.append("Token:").append(this.getToken()).append(",");
        // A null string prints as "null" here.
        b.append("SourceToken:").append(this.getSourceToken()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getName();
    public final native void setName(java.lang.String v);

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    public final native java.lang.String getSourceToken();
    public final native void setSourceToken(java.lang.String v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

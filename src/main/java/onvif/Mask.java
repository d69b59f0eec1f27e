/*
 * Holds a mask record on the native side with string Token, ConfigurationToken and Type plus a
 * boolean Enabled, reached through the reference in refnum. Callers build one with the public
 * constructor or receive one wrapped around an existing reference, then read and write fields
 * through the native getters and setters. Equality, hashing and the text form each pull all four
 * values fresh from native code in the same order.
 */
package onvif;

import go.Seq;

public final class Mask implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    Mask(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Mask() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Mask)) {
            return false;
        }
        Mask that = (Mask) o;
        {
            // Null-safe string comparison: two nulls match, a null against a non-null does not,
            // and otherwise String.equals decides; the same pattern repeats for each string field
            // below.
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
            java.lang.String a = this.getConfigurationToken();
            java.lang.String b = that.getConfigurationToken();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        {
            java.lang.String a = this.getType();
            java.lang.String b = that.getType();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        // Enabled is compared only after all three strings have matched.
        if (this.getEnabled() != that.getEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The boolean is boxed, so Enabled adds 1231 when true and 1237 when false at the last
        // step of the hash.
        return java.util.Arrays.hashCode(new Object[] {this.getToken(), this.getConfigurationToken(), this.getType(), this.getEnabled()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Mask").append("{");
        // A null string field is printed as the text "null".
        b.append("Token:").append(this.getToken()).append(",");
        b.append("ConfigurationToken:").append(this.getConfigurationToken()).append(",");
        b.append("Type:").append(this.getType()).append(",");
        b.append("Enabled:").append(this.getEnabled()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getToken();
    public final native void setToken(java.lang.String v);

    public final native java.lang.String getConfigurationToken();
    public final native void setConfigurationToken(java.lang.String v);

    public final native java.lang.String getType();
    public final native void setType(java.lang.String v);

    public final native boolean getEnabled();
    public final native void setEnabled(boolean v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

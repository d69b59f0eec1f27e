/*
 * Holds a native-side stream address record: the strings URI and Timeout plus the booleans
 * InvalidAfterConnect and InvalidAfterReboot, reached through refnum. Equality compares the two
 * strings with a null-safe check and then the two booleans. hashCode folds all four in the same
 * order and toString prints them.
 */
package onvif;

import go.Seq;

public final class MediaURI implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    MediaURI(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Allocates a new native value through __New and registers this proxy for it with Seq.
     */
    public MediaURI() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaURI)) {
            return false;
        }
        MediaURI that = (MediaURI) o;
        {
            java.lang.String a = this.getURI();
            java.lang.String b = that.getURI();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        {
            // Timeout is compared as text, so two values that differ only in spelling are unequal.
            java.lang.String a = this.getTimeout();
            java.lang.String b = that.getTimeout();
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (!a.equals(b)) {
                return false;
            }
        }
        // The booleans are checked only after both strings match.
        if (this.getInvalidAfterConnect() != that.getInvalidAfterConnect()) {
            return false;
        }
        if (this.getInvalidAfterReboot() != that.getInvalidAfterReboot()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string contributes its String.hashCode or 0 when null, and each boolean contributes
        // 1231 or 1237.
        return java.util.Arrays.hashCode(new Object[] {this.getURI(), this.getTimeout(), this.getInvalidAfterConnect(), this.getInvalidAfterReboot()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaURI").append("{");
        b.append("URI:").append(this.getURI()).append(",");
        b.append("Timeout:").append(this.getTimeout()).append(",");
        b.append("InvalidAfterConnect:").append(this.getInvalidAfterConnect()).append(",");
        b.append("InvalidAfterReboot:").append(this.getInvalidAfterReboot()).append(",");
        return b.append("}").toString();
    }

    public final native java.lang.String getURI();
    public final native void setURI(java.lang.String v);

    public final native java.lang.String getTimeout();
    public final native void setTimeout(java.lang.String v);

    public final native boolean getInvalidAfterConnect();
    public final native void setInvalidAfterConnect(boolean v);

    public final native boolean getInvalidAfterReboot();
    public final native void setInvalidAfterReboot(boolean v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

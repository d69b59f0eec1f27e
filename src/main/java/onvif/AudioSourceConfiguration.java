/*
 * Proxies a Go-side audio source configuration made of three strings: Name, Token and SourceToken.
 * Each value is fetched or stored through a native call on the refnum handle. The equality, hash
 * and text methods all read the strings in the order Token, Name, SourceToken, so changing that
 * order in one method alone would make the output and the comparison order disagree.
 */
package onvif;

import go.Seq;

public final class AudioSourceConfiguration implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    /**
     * Returns the same handle after adding a Go reference; the handle value itself never changes.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    AudioSourceConfiguration(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * The no-argument form is what callers on the Java side use to build a configuration from
     * scratch before setting its strings.
     */
    public AudioSourceConfiguration() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getName();
    public final native void setName(String v);

    public final native String getSourceToken();
    public final native void setSourceToken(String v);

    public final native String getToken();
    public final native void setToken(String v);

    /**
     * All three fields are compared null-safely: null matches only null, otherwise String.equals
     * decides, so an empty string and null count as different.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AudioSourceConfiguration)) {
            return false;
        }
        AudioSourceConfiguration that = (AudioSourceConfiguration)o;
        String thiz_getToken = getToken();
        String that_getToken = that.getToken();
        if (thiz_getToken == null) {
            if (that_getToken != null) {
                return false;
            }
        } else if (!thiz_getToken.equals(that_getToken)) {
            return false;
        }
        String thiz_getName = getName();
        String that_getName = that.getName();
        if (thiz_getName == null) {
            if (that_getName != null) {
                return false;
            }
        } else if (!thiz_getName.equals(that_getName)) {
            return false;
        }
        String thiz_getSourceToken = getSourceToken();
        String that_getSourceToken = that.getSourceToken();
        if (thiz_getSourceToken == null) {
            if (that_getSourceToken != null) {
                return false;
            }
        } else if (!thiz_getSourceToken.equals(that_getSourceToken)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Uses the equals order, so equal instances always share a hash.
        return java.util.Arrays.hashCode(new Object[]{getToken(), getName(), getSourceToken()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AudioSourceConfiguration").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("Name:").append(getName()).append(",");
        b.append("SourceToken:").append(getSourceToken()).append(",");
        // Example: Token "t1", Name null and SourceToken "s1" print
        // AudioSourceConfiguration{Token:t1,Name:null,SourceToken:s1,}.
        return b.append("}").toString();
    }
}

/*
 * Proxies a Go-side audio source that has a token string and a channel count, both reached through
 * native accessors on the refnum handle. Instances are compared, hashed and printed by fetching
 * those two values.
 */
package onvif;

import go.Seq;

public final class AudioSource implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Package-private: wraps the handle of an object the Go side hands back.
     */
    AudioSource(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public AudioSource() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native long getChannels();
    public final native void setChannels(long v);

    public final native String getToken();
    public final native void setToken(String v);

    /**
     * Token is checked first, then Channels: two sources with token "a" and channels 1 and 2 pass
     * the token check and fail on channels.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AudioSource)) {
            return false;
        }
        AudioSource that = (AudioSource)o;
        String thiz_getToken = getToken();
        String that_getToken = that.getToken();
        if (thiz_getToken == null) {
            if (that_getToken != null) {
                return false;
            }
        } else if (!thiz_getToken.equals(that_getToken)) {
            return false;
        }
        if (getChannels() != that.getChannels()){
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: token null and channels 0 hash to 31 * (31 * 1 + 0) + 0 = 961, since
        // Arrays.hashCode maps null to 0.
        return java.util.Arrays.hashCode(new Object[]{getToken(), getChannels()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AudioSource").append("{");
        b.append("Token:").append(getToken()).append(",");
        b.append("Channels:").append(getChannels()).append(",");
        return b.append("}").toString();
    }
}

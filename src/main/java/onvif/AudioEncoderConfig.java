/*
 * Holds an audio encoder configuration whose six values live in a Go-side object reached through
 * the integer handle refnum; Java keeps no copy of them. Each getter and setter is a native call
 * that reads or writes that object directly, so equals, hashCode and toString fetch fresh values
 * every time they run. An instance either wraps a handle passed in from the binding or asks __New
 * for a new Go object, and both paths register the proxy with Seq.trackGoRef.
 */
package onvif;

import go.Seq;

public final class AudioEncoderConfig implements Seq.Proxy {
    static {
        // Runs once, when the class initializes, so Onvif.touch() has completed before any native
        // method of this class can be called.
        Onvif.touch();
    }

    /**
     * Handle of the backing Go object; it is fixed for the life of the proxy and is the only state
     * this class keeps in Java.
     */
    private final int refnum;

    /**
     * Adds a Go-side reference for this handle before returning it, so the Go object stays alive
     * while the handle is passed across the binding.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a Go object that already exists; tracking it lets the Go side drop its reference once
     * this proxy is collected.
     */
    AudioEncoderConfig(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a new Go object through __New and tracks the returned handle in the same way as the
     * wrapping constructor.
     */
    public AudioEncoderConfig() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native long getBitrate();
    public final native void setBitrate(long v);

    public final native String getEncoding();
    public final native void setEncoding(String v);

    public final native String getName();
    public final native void setName(String v);

    public final native long getSampleRate();
    public final native void setSampleRate(long v);

    /**
     * SessionTimeout is kept as a String; this class never parses it.
     */
    public final native String getSessionTimeout();
    public final native void setSessionTimeout(String v);

    public final native String getToken();
    public final native void setToken(String v);

    /**
     * Compares Name, Token, Encoding, Bitrate, SampleRate and SessionTimeout in that order and
     * returns false at the first difference; a string pair matches when both are null or
     * String.equals agrees.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AudioEncoderConfig)) {
            return false;
        }
        AudioEncoderConfig that = (AudioEncoderConfig)o;
        String thiz_getName = getName();
        String that_getName = that.getName();
        if (thiz_getName == null) {
            if (that_getName != null) {
                return false;
            }
        } else if (!thiz_getName.equals(that_getName)) {
            return false;
        }
        String thiz_getToken = getToken();
        String that_getToken = that.getToken();
        if (thiz_getToken == null) {
            if (that_getToken != null) {
                return false;
            }
        } else if (!thiz_getToken.equals(that_getToken)) {
            return false;
        }
        String thiz_getEncoding = getEncoding();
        String that_getEncoding = that.getEncoding();
        if (thiz_getEncoding == null) {
            if (that_getEncoding != null) {
                return false;
            }
        } else if (!thiz_getEncoding.equals(that_getEncoding)) {
            return false;
        }
        if (getBitrate() != that.getBitrate()){
            return false;
        }
        if (getSampleRate() != that.getSampleRate()){
            return false;
        }
        String thiz_getSessionTimeout = getSessionTimeout();
        String that_getSessionTimeout = that.getSessionTimeout();
        if (thiz_getSessionTimeout == null) {
            if (that_getSessionTimeout != null) {
                return false;
            }
        } else if (!thiz_getSessionTimeout.equals(that_getSessionTimeout)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Hashes the same six values in the same order as equals, so equal objects hash alike; a
        // later setter call changes the hash, so a mutated instance is no longer found where a
        // hash set or map stored it.
        return java.util.Arrays.hashCode(new Object[]{getName(), getToken(), getEncoding(), getBitrate(), getSampleRate(), getSessionTimeout()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AudioEncoderConfig").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Token:").append(getToken()).append(",");
        b.append("Encoding:").append(getEncoding()).append(",");
        b.append("Bitrate:").append(getBitrate()).append(",");
        b.append("SampleRate:").append(getSampleRate()).append(",");
        b.append("SessionTimeout:").append(getSessionTimeout()).append(",");
        // A comma follows every field, so the text always ends with ",}", and a null string is
        // written as "null".
        return b.append("}").toString();
    }
}

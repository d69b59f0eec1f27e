/*
 * Proxies a Go object that holds an encoding string and two longs, BitrateList and SampleRateList.
 * Every read and write goes to Go through native accessors keyed by the refnum handle, and value
 * equality, hashing and the text form are built from those same accessors.
 */
package onvif;

import go.Seq;

public final class AudioEncoderConfigurationOption implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Package-private: used to wrap a handle the binding already owns.
     */
    AudioEncoderConfigurationOption(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public AudioEncoderConfigurationOption() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    /**
     * The getter returns one long, not a collection.
     */
    public final native long getBitrateList();
    public final native void setBitrateList(long v);

    public final native String getEncoding();
    public final native void setEncoding(String v);

    public final native long getSampleRateList();
    public final native void setSampleRateList(long v);

    /**
     * Checks Encoding with a null-safe string compare, then the two longs with plain !=; the first
     * mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AudioEncoderConfigurationOption)) {
            return false;
        }
        AudioEncoderConfigurationOption that = (AudioEncoderConfigurationOption)o;
        String thiz_getEncoding = getEncoding();
        String that_getEncoding = that.getEncoding();
        if (thiz_getEncoding == null) {
            if (that_getEncoding != null) {
                return false;
            }
        } else if (!thiz_getEncoding.equals(that_getEncoding)) {
            return false;
        }
        if (getBitrateList() != that.getBitrateList()){
            return false;
        }
        if (getSampleRateList() != that.getSampleRateList()){
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Arrays.hashCode boxes each long to Long, which contributes (int)(v ^ (v >>> 32)) to the
        // running 31-based sum.
        return java.util.Arrays.hashCode(new Object[]{getEncoding(), getBitrateList(), getSampleRateList()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AudioEncoderConfigurationOption").append("{");
        b.append("Encoding:").append(getEncoding()).append(",");
        b.append("BitrateList:").append(getBitrateList()).append(",");
        b.append("SampleRateList:").append(getSampleRateList()).append(",");
        // Example: Encoding "x", BitrateList 64 and SampleRateList 8 give
        // AudioEncoderConfigurationOption{Encoding:x,BitrateList:64,SampleRateList:8,}.
        return b.append("}").toString();
    }
}

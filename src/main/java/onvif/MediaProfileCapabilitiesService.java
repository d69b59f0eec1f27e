/*
 * Exposes one native-side long, MaximumNumberOfProfiles, through refnum-backed accessors, and
 * equals, hashCode and toString depend only on that value.
 */
package onvif;

import go.Seq;

public final class MediaProfileCapabilitiesService implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    /**
     * Reference number of the native value that every getter and setter here acts on.
     */
    private final int refnum;

    MediaProfileCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaProfileCapabilitiesService() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaProfileCapabilitiesService)) {
            return false;
        }
        MediaProfileCapabilitiesService that = (MediaProfileCapabilitiesService) o;
        if (this.getMaximumNumberOfProfiles() != that.getMaximumNumberOfProfiles()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 4 gives 31+4 = 35, since Long.hashCode of a small non-negative long is the
        // value itself.
        return java.util.Arrays.hashCode(new Object[] {this.getMaximumNumberOfProfiles()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaProfileCapabilitiesService").append("{");
        // A value of 4 prints "MediaProfileCapabilitiesService{MaximumNumberOfProfiles:4,}".
        b.append("MaximumNumberOfProfiles:").append(this.getMaximumNumberOfProfiles()).append(",");
        return b.append("}").toString();
    }

    public final native long getMaximumNumberOfProfiles();
    public final native void setMaximumNumberOfProfiles(long v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

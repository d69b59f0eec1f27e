/*
 * Proxy over four native-side boolean flags, OSD, VideoSourceMode, Rotation and SnapshotUri,
 * reached through refnum, with equality, hashing and text form all built on those flags in that
 * order.
 */
package onvif;

import go.Seq;

public final class MediaCapabilitiesService implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    /**
     * Adopts a reference that already exists and registers this proxy for it with Seq instead of
     * allocating a new native value.
     */
    MediaCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MediaCapabilitiesService() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MediaCapabilitiesService)) {
            return false;
        }
        MediaCapabilitiesService that = (MediaCapabilitiesService) o;
        // Each flag is read once from each side, and the first differing flag returns false.
        if (this.getOSD() != that.getOSD()) {
            return false;
        }
        if (this.getVideoSourceMode() != that.getVideoSourceMode()) {
            return false;
        }
        if (this.getRotation() != that.getRotation()) {
            return false;
        }
        if (this.getSnapshotUri() != that.getSnapshotUri()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the four flags feed the hash, so two proxies with different refnum values but equal
        // flags hash alike, as equals requires.
        return java.util.Arrays.hashCode(new Object[] {this.getOSD(), this.getVideoSourceMode(), this.getRotation(), this.getSnapshotUri()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MediaCapabilitiesService").append("{");
        b.append("OSD:").append(this.getOSD()).append(",");
        b.append("VideoSourceMode:").append(this.getVideoSourceMode()).append(",");
        b.append("Rotation:").append(this.getRotation()).append(",");
        // With every flag true the result is
        // "MediaCapabilitiesService{OSD:true,VideoSourceMode:true,Rotation:true,SnapshotUri:true,}".
        b.append("SnapshotUri:").append(this.getSnapshotUri()).append(",");
        return b.append("}").toString();
    }

    public final native boolean getOSD();
    public final native void setOSD(boolean v);

    public final native boolean getVideoSourceMode();
    public final native void setVideoSourceMode(boolean v);

    public final native boolean getRotation();
    public final native void setRotation(boolean v);

    public final native boolean getSnapshotUri();
    public final native void setSnapshotUri(boolean v);

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

}

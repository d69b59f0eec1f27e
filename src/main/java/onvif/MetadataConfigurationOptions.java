/*
 * Java proxy for one boolean field, GeoLocation, held in a Go-side object identified by refnum.
 * Every getter and setter is native, and equals, hashCode and toString read the live value through
 * the getter each time they run.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class MetadataConfigurationOptions implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MetadataConfigurationOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MetadataConfigurationOptions() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  boolean getGeoLocation();
    public final native  void setGeoLocation(boolean v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MetadataConfigurationOptions)) {
            return false;
        }
        MetadataConfigurationOptions that = (MetadataConfigurationOptions) o;
        boolean eq = true;
		eq = eq && (this.getGeoLocation() == that.getGeoLocation());
		return eq;
    }

    @Override public int hashCode() {
        // The boolean is boxed before hashing, so true gives 31 + 1231 = 1262 and false gives 31 +
        // 1237 = 1268. The hash therefore changes after setGeoLocation.
        return Arrays.hashCode(new Object[] {getGeoLocation()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MetadataConfigurationOptions").append("{");
        b.append("GeoLocation:").append(getGeoLocation()).append(",");
        return b.append("}").toString();
    }
}

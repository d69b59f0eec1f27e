/*
 * Proxies a native record of network capability settings: one long value (NTP) and four boolean
 * flags. All values are read and written through native accessors, so equality, hashing and
 * printing reflect the native state at the moment of the call. Instances either adopt a number or
 * allocate a new native object, and both paths register with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceNetworkCapabilitiesService implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    DeviceNetworkCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceNetworkCapabilitiesService() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceNetworkCapabilitiesService)) {
            return false;
        }
        DeviceNetworkCapabilitiesService that = (DeviceNetworkCapabilitiesService) o;
        // Primitives are compared with !=, so no null handling is needed; the check stops at the
        // first differing value.
        long thisNTP = getNTP();
        long thatNTP = that.getNTP();
        if (thisNTP != thatNTP) {
            return false;
        }
        boolean thisDynDNS = getDynDNS();
        boolean thatDynDNS = that.getDynDNS();
        if (thisDynDNS != thatDynDNS) {
            return false;
        }
        boolean thisIPVersion6 = getIPVersion6();
        boolean thatIPVersion6 = that.getIPVersion6();
        if (thisIPVersion6 != thatIPVersion6) {
            return false;
        }
        boolean thisZeroConfiguration = getZeroConfiguration();
        boolean thatZeroConfiguration = that.getZeroConfiguration();
        if (thisZeroConfiguration != thatZeroConfiguration) {
            return false;
        }
        boolean thisIPFilter = getIPFilter();
        boolean thatIPFilter = that.getIPFilter();
        if (thisIPFilter != thatIPFilter) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Values are autoboxed: the long hashes as a Long, and each boolean contributes 1231 when
        // true or 1237 when false, mixed into the result by the 31-multiplier of Arrays.hashCode.
        return Arrays.hashCode(new Object[]{getNTP(), getDynDNS(), getIPVersion6(), getZeroConfiguration(), getIPFilter()});
    }

    @Override
    public final int incRefnum() {
        // One more native reference is taken per call.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceNetworkCapabilitiesService").append("{");
        // Produces e.g. DeviceNetworkCapabilitiesService{NTP:0,DynDNS:false,...,IPFilter:true,},
        // with a trailing comma before the brace.
        b.append("NTP:").append(getNTP()).append(",");
        b.append("DynDNS:").append(getDynDNS()).append(",");
        b.append("IPVersion6:").append(getIPVersion6()).append(",");
        b.append("ZeroConfiguration:").append(getZeroConfiguration()).append(",");
        b.append("IPFilter:").append(getIPFilter()).append(",");
        return b.append("}").toString();
    }

    /**
     * The one non-boolean field, read and written as a Java long.
     */
    public final native long getNTP();

    public final native void setNTP(long v);

    public final native boolean getDynDNS();

    public final native void setDynDNS(boolean v);

    public final native boolean getIPVersion6();

    public final native void setIPVersion6(boolean v);

    public final native boolean getZeroConfiguration();

    public final native void setZeroConfiguration(boolean v);

    public final native boolean getIPFilter();

    public final native void setIPFilter(boolean v);

}

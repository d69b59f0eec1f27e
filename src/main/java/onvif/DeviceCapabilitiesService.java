/*
 * Proxies a field-less native object, keeping only its reference number, which is registered with
 * Seq on construction and passed out via incRefnum.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceCapabilitiesService implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    DeviceCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceCapabilitiesService() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceCapabilitiesService)) {
            return false;
        }
        DeviceCapabilitiesService that = (DeviceCapabilitiesService) o;
        // With nothing to compare, every DeviceCapabilitiesService equals every other one,
        // whichever native object each wraps.
        return true;
    }

    @Override
    public int hashCode() {
        // The empty array hashes to 1, so all instances share hash 1, consistent with equals.
        return Arrays.hashCode(new Object[]{});
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceCapabilitiesService").append("{");
        // The result is always DeviceCapabilitiesService{}.
        return b.append("}").toString();
    }

}

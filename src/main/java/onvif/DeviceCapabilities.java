/*
 * Proxies a native object that exposes no fields: it only holds its reference number, registers
 * with Seq, and hands that number out through incRefnum.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceCapabilities implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    DeviceCapabilities(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceCapabilities() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceCapabilities)) {
            return false;
        }
        DeviceCapabilities that = (DeviceCapabilities) o;
        // There are no fields to compare, so any two instances are equal whatever native objects
        // they wrap.
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of an empty array is 1, so every instance hashes to 1, which agrees with
        // equals.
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
        b.append("DeviceCapabilities").append("{");
        // Always yields DeviceCapabilities{}.
        return b.append("}").toString();
    }

}

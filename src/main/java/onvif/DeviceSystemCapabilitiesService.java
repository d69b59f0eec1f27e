/*
 * Proxies a native record of six boolean system capability flags. Values are held natively and
 * reached only through the getters and setters at the end of the class. equals, hashCode and
 * toString all walk the six flags in the same fixed order, reading live values. Instances either
 * adopt a reference number or allocate a new native object, and both register with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceSystemCapabilitiesService implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    /**
     * Used when the native object already exists and only needs a Java proxy.
     */
    DeviceSystemCapabilitiesService(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceSystemCapabilitiesService() {
        // Creates the native object before tracking it.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceSystemCapabilitiesService)) {
            return false;
        }
        DeviceSystemCapabilitiesService that = (DeviceSystemCapabilitiesService) o;
        // Compared as primitives in declaration order; the first differing flag returns false.
        boolean thisDiscoveryBye = getDiscoveryBye();
        boolean thatDiscoveryBye = that.getDiscoveryBye();
        if (thisDiscoveryBye != thatDiscoveryBye) {
            return false;
        }
        boolean thisDiscoveryResolve = getDiscoveryResolve();
        boolean thatDiscoveryResolve = that.getDiscoveryResolve();
        if (thisDiscoveryResolve != thatDiscoveryResolve) {
            return false;
        }
        boolean thisFirmwareUpgrade = getFirmwareUpgrade();
        boolean thatFirmwareUpgrade = that.getFirmwareUpgrade();
        if (thisFirmwareUpgrade != thatFirmwareUpgrade) {
            return false;
        }
        boolean thisSystemLogging = getSystemLogging();
        boolean thatSystemLogging = that.getSystemLogging();
        if (thisSystemLogging != thatSystemLogging) {
            return false;
        }
        boolean thisSystemBackup = getSystemBackup();
        boolean thatSystemBackup = that.getSystemBackup();
        if (thisSystemBackup != thatSystemBackup) {
            return false;
        }
        boolean thisRemoteDiscovery = getRemoteDiscovery();
        boolean thatRemoteDiscovery = that.getRemoteDiscovery();
        if (thisRemoteDiscovery != thatRemoteDiscovery) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Six boxed booleans, each 1231 or 1237, folded by Arrays.hashCode; equal flag sets
        // therefore always give equal hashes.
        return Arrays.hashCode(new Object[]{getDiscoveryBye(), getDiscoveryResolve(), getFirmwareUpgrade(), getSystemLogging(), getSystemBackup(), getRemoteDiscovery()});
    }

    @Override
    public final int incRefnum() {
        // Each call registers one more native reference.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceSystemCapabilitiesService").append("{");
        // Output ends with a comma after RemoteDiscovery and then the closing brace.
        b.append("DiscoveryBye:").append(getDiscoveryBye()).append(",");
        b.append("DiscoveryResolve:").append(getDiscoveryResolve()).append(",");
        b.append("FirmwareUpgrade:").append(getFirmwareUpgrade()).append(",");
        b.append("SystemLogging:").append(getSystemLogging()).append(",");
        b.append("SystemBackup:").append(getSystemBackup()).append(",");
        b.append("RemoteDiscovery:").append(getRemoteDiscovery()).append(",");
        return b.append("}").toString();
    }

    /**
     * Getter and setter pairs map one to one onto native flags, and changes show up in the next
     * equals or hashCode call.
     */
    public final native boolean getDiscoveryBye();

    public final native void setDiscoveryBye(boolean v);

    public final native boolean getDiscoveryResolve();

    public final native void setDiscoveryResolve(boolean v);

    public final native boolean getFirmwareUpgrade();

    public final native void setFirmwareUpgrade(boolean v);

    public final native boolean getSystemLogging();

    public final native void setSystemLogging(boolean v);

    public final native boolean getSystemBackup();

    public final native void setSystemBackup(boolean v);

    public final native boolean getRemoteDiscovery();

    public final native void setRemoteDiscovery(boolean v);

}

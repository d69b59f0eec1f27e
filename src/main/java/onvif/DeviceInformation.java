/*
 * Proxies a native record of five identifying strings: firmware version, hardware ID,
 * manufacturer, model and serial number. Reads and writes go through native accessors, and equals,
 * hashCode and toString read those live values each time they run. Instances either adopt an
 * existing reference number or allocate a new native object, and both paths register with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class DeviceInformation implements Seq.Proxy {
    private final int refnum;

    static {
        Onvif.touch();
    }

    /**
     * Wraps an object the native side already owns under this number.
     */
    DeviceInformation(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public DeviceInformation() {
        // A fresh native object is created first, then tracked like any adopted one.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DeviceInformation)) {
            return false;
        }
        DeviceInformation that = (DeviceInformation) o;
        // Fields are compared in declaration order, with null matching only null; the first
        // mismatch ends the check.
        String thisFirmwareVersion = getFirmwareVersion();
        String thatFirmwareVersion = that.getFirmwareVersion();
        if (thisFirmwareVersion == null) {
            if (thatFirmwareVersion != null) {
                return false;
            }
        } else if (!thisFirmwareVersion.equals(thatFirmwareVersion)) {
            return false;
        }
        String thisHardwareID = getHardwareID();
        String thatHardwareID = that.getHardwareID();
        if (thisHardwareID == null) {
            if (thatHardwareID != null) {
                return false;
            }
        } else if (!thisHardwareID.equals(thatHardwareID)) {
            return false;
        }
        String thisManufacturer = getManufacturer();
        String thatManufacturer = that.getManufacturer();
        if (thisManufacturer == null) {
            if (thatManufacturer != null) {
                return false;
            }
        } else if (!thisManufacturer.equals(thatManufacturer)) {
            return false;
        }
        String thisModel = getModel();
        String thatModel = that.getModel();
        if (thisModel == null) {
            if (thatModel != null) {
                return false;
            }
        } else if (!thisModel.equals(thatModel)) {
            return false;
        }
        String thisSerialNumber = getSerialNumber();
        String thatSerialNumber = that.getSerialNumber();
        if (thisSerialNumber == null) {
            if (thatSerialNumber != null) {
                return false;
            }
        } else if (!thisSerialNumber.equals(thatSerialNumber)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hash combines the same five values as equals; with all five null it is 31^5 = 28629151,
        // since each null adds 0 after multiplying by 31 from a start of 1.
        return Arrays.hashCode(new Object[]{getFirmwareVersion(), getHardwareID(), getManufacturer(), getModel(), getSerialNumber()});
    }

    @Override
    public final int incRefnum() {
        // Adds a native reference per call and returns the number for passing across.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DeviceInformation").append("{");
        // Every field is followed by a comma, including the last before the closing brace; nulls
        // print as null.
        b.append("FirmwareVersion:").append(getFirmwareVersion()).append(",");
        b.append("HardwareID:").append(getHardwareID()).append(",");
        b.append("Manufacturer:").append(getManufacturer()).append(",");
        b.append("Model:").append(getModel()).append(",");
        b.append("SerialNumber:").append(getSerialNumber()).append(",");
        return b.append("}").toString();
    }

    public final native String getFirmwareVersion();

    public final native void setFirmwareVersion(String v);

    public final native String getHardwareID();

    public final native void setHardwareID(String v);

    public final native String getManufacturer();

    public final native void setManufacturer(String v);

    public final native String getModel();

    public final native void setModel(String v);

    public final native String getSerialNumber();

    public final native void setSerialNumber(String v);

}

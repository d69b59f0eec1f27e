/*
 * Proxies a Go-side record for one camera made of ten string fields, from Name and Serial through
 * XAddr to User, Password and Proto. Every value crosses to Go through native accessors on the
 * refnum handle, so a setter changes the Go object itself, not a Java copy. Equality compares all
 * ten fields, hashing combines them in the same order, and toString writes each one. Construction
 * follows the same pattern as the other proxies: wrap an existing handle or create a new object
 * through __New, then register it with Seq.trackGoRef.
 */
package onvif;

import go.Seq;

public final class CameraDevice implements Seq.Proxy {
    static {
        // Triggers Onvif.touch() during class initialization, ahead of any native accessor.
        Onvif.touch();
    }

    /**
     * The only Java field; all ten strings live behind this handle.
     */
    private final int refnum;

    /**
     * Called when this proxy is passed to Go; the extra reference keeps the Go object alive while
     * Go holds it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a handle that refers to an existing Go object.
     */
    CameraDevice(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Allocates a new Go object through __New and starts tracking it.
     */
    public CameraDevice() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getHardwareID();
    public final native void setHardwareID(String v);

    public final native String getMac();
    public final native void setMac(String v);

    public final native String getManufacturer();
    public final native void setManufacturer(String v);

    public final native String getModel();
    public final native void setModel(String v);

    public final native String getName();
    public final native void setName(String v);

    /**
     * The getter returns the stored value as a plain String.
     */
    public final native String getPassword();
    public final native void setPassword(String v);

    public final native String getProto();
    public final native void setProto(String v);

    public final native String getSerial();
    public final native void setSerial(String v);

    public final native String getUser();
    public final native void setUser(String v);

    /**
     * XAddr is stored as given; this class neither parses nor checks it.
     */
    public final native String getXAddr();
    public final native void setXAddr(String v);

    /**
     * Walks all ten strings in the fixed order Name, Manufacturer, Model, Serial, Mac, HardwareID,
     * XAddr, User, Password, Proto, calling each native getter once per side; a mismatch on Name
     * returns after only two calls.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof CameraDevice)) {
            return false;
        }
        CameraDevice that = (CameraDevice)o;
        String thiz_getName = getName();
        String that_getName = that.getName();
        if (thiz_getName == null) {
            if (that_getName != null) {
                return false;
            }
        } else if (!thiz_getName.equals(that_getName)) {
            return false;
        }
        String thiz_getManufacturer = getManufacturer();
        String that_getManufacturer = that.getManufacturer();
        if (thiz_getManufacturer == null) {
            if (that_getManufacturer != null) {
                return false;
            }
        } else if (!thiz_getManufacturer.equals(that_getManufacturer)) {
            return false;
        }
        String thiz_getModel = getModel();
        String that_getModel = that.getModel();
        if (thiz_getModel == null) {
            if (that_getModel != null) {
                return false;
            }
        } else if (!thiz_getModel.equals(that_getModel)) {
            return false;
        }
        String thiz_getSerial = getSerial();
        String that_getSerial = that.getSerial();
        if (thiz_getSerial == null) {
            if (that_getSerial != null) {
                return false;
            }
        } else if (!thiz_getSerial.equals(that_getSerial)) {
            return false;
        }
        String thiz_getMac = getMac();
        String that_getMac = that.getMac();
        if (thiz_getMac == null) {
            if (that_getMac != null) {
                return false;
            }
        } else if (!thiz_getMac.equals(that_getMac)) {
            return false;
        }
        String thiz_getHardwareID = getHardwareID();
        String that_getHardwareID = that.getHardwareID();
        if (thiz_getHardwareID == null) {
            if (that_getHardwareID != null) {
                return false;
            }
        } else if (!thiz_getHardwareID.equals(that_getHardwareID)) {
            return false;
        }
        String thiz_getXAddr = getXAddr();
        String that_getXAddr = that.getXAddr();
        if (thiz_getXAddr == null) {
            if (that_getXAddr != null) {
                return false;
            }
        } else if (!thiz_getXAddr.equals(that_getXAddr)) {
            return false;
        }
        String thiz_getUser = getUser();
        String that_getUser = that.getUser();
        if (thiz_getUser == null) {
            if (that_getUser != null) {
                return false;
            }
        } else if (!thiz_getUser.equals(that_getUser)) {
            return false;
        }
        // Password takes part in equality, so two records that agree on every other field still
        // differ when their stored passwords differ.
        String thiz_getPassword = getPassword();
        String that_getPassword = that.getPassword();
        if (thiz_getPassword == null) {
            if (that_getPassword != null) {
                return false;
            }
        } else if (!thiz_getPassword.equals(that_getPassword)) {
            return false;
        }
        String thiz_getProto = getProto();
        String that_getProto = that.getProto();
        if (thiz_getProto == null) {
            if (that_getProto != null) {
                return false;
            }
        } else if (!thiz_getProto.equals(that_getProto)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Hashes the ten values in the equals order; because User and Password feed the hash,
        // changing either one moves the object in any hash-based collection.
        return java.util.Arrays.hashCode(new Object[]{getName(), getManufacturer(), getModel(), getSerial(), getMac(), getHardwareID(), getXAddr(), getUser(), getPassword(), getProto()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CameraDevice").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Manufacturer:").append(getManufacturer()).append(",");
        b.append("Model:").append(getModel()).append(",");
        b.append("Serial:").append(getSerial()).append(",");
        b.append("Mac:").append(getMac()).append(",");
        b.append("HardwareID:").append(getHardwareID()).append(",");
        b.append("XAddr:").append(getXAddr()).append(",");
        b.append("User:").append(getUser()).append(",");
        b.append("Password:").append(getPassword()).append(",");
        b.append("Proto:").append(getProto()).append(",");
        // The text includes every field as stored, User and Password among them; with Name "cam1"
        // and the rest null it reads CameraDevice{Name:cam1,Manufacturer:null, and so on up to
        // Proto:null,}.
        return b.append("}").toString();
    }
}

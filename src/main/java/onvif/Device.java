/*
 * Wraps a native device record as a Java proxy bound to it by a reference number. The record holds
 * five string fields (ID, name, XAddr, user, password) plus a set of device operations. Every
 * field read or write goes through a native getter or setter, so equals, hashCode and toString
 * read current native values rather than Java fields. The package-private constructor adopts an
 * existing reference number, while the public one asks native code for a new object; both register
 * the proxy with Seq.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class Device implements Seq.Proxy {
    /**
     * The only Java-side state; being final, a proxy stays bound to one native object for its
     * whole life.
     */
    private final int refnum;

    static {
        // Runs once when the class is initialized, so it finishes before any constructor or native
        // method of this class can run.
        Onvif.touch();
    }

    /**
     * Adopts a number issued elsewhere; no new native object is allocated here.
     */
    Device(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public Device() {
        // __New allocates a fresh native object, and the proxy is then registered exactly as in
        // the adopting constructor.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    @Override
    public boolean equals(Object o) {
        // Only Device instances can match; the checks below treat two nulls as equal and return at
        // the first differing field.
        if (o == null || !(o instanceof Device)) {
            return false;
        }
        Device that = (Device) o;
        String thisID = getID();
        String thatID = that.getID();
        if (thisID == null) {
            if (thatID != null) {
                return false;
            }
        } else if (!thisID.equals(thatID)) {
            return false;
        }
        String thisName = getName();
        String thatName = that.getName();
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        String thisXAddr = getXAddr();
        String thatXAddr = that.getXAddr();
        if (thisXAddr == null) {
            if (thatXAddr != null) {
                return false;
            }
        } else if (!thisXAddr.equals(thatXAddr)) {
            return false;
        }
        String thisUser = getUser();
        String thatUser = that.getUser();
        if (thisUser == null) {
            if (thatUser != null) {
                return false;
            }
        } else if (!thisUser.equals(thatUser)) {
            return false;
        }
        String thisPassword = getPassword();
        String thatPassword = that.getPassword();
        if (thisPassword == null) {
            if (thatPassword != null) {
                return false;
            }
        } else if (!thisPassword.equals(thatPassword)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal devices hash alike; because values are
        // read live, the hash changes after any setter call.
        return Arrays.hashCode(new Object[]{getID(), getName(), getXAddr(), getUser(), getPassword()});
    }

    @Override
    public final int incRefnum() {
        // Each call adds one native reference and returns the number so it can be handed across.
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Produces e.g. Device{ID:a,Name:b,XAddr:c,User:d,Password:e,} with a comma after every
        // field, the last included; a null field prints as null.
        b.append("Device").append("{");
        b.append("ID:").append(getID()).append(",");
        b.append("Name:").append(getName()).append(",");
        b.append("XAddr:").append(getXAddr()).append(",");
        b.append("User:").append(getUser()).append(",");
        b.append("Password:").append(getPassword()).append(",");
        return b.append("}").toString();
    }

    public final native String getID();

    public final native void setID(String v);

    public final native String getName();

    public final native void setName(String v);

    public final native String getXAddr();

    public final native void setXAddr(String v);

    public final native String getUser();

    public final native void setUser(String v);

    public final native String getPassword();

    public final native void setPassword(String v);

    /**
     * These operations are not final and call directly into native code for this object, passing
     * their string arguments as given.
     */
    public native void gotoPreset(String profTok, String preToken);

    public native String getDiscoveryMode();

    public native void setHostName(String host);

    public native String subscribe(String addr);

    public native void unSubscribe(String addr);

    public native String getAudioSourceConfigurationOptions(String acToken, String profTok);

    public native String setPreset(String profTok, String preName);

    public native void stop(String profToken);

    public native void deleteMask(String maskToken);

    public native String getSnapshot(String profToken);

    public native void removePreset(String profToken, String preToken);

    public native void gotoHomePosition(String profToken);

    public native void setHomePosition(String profToken);

    public native void deleteProfile(String profToken);

    public native String systemReboot();
}

/*
 * Proxy for an interface's Name, HwAddress and MTU, held in a Go object under refnum. The Java
 * object keeps no copy of these values. Each access, including every equals, hashCode and toString
 * call, goes through the native getters, so results can differ between calls if a setter runs in
 * between.
 */
package onvif;

import go.Seq;

import java.util.Arrays;

public final class NetworkInterfaceInfo implements Seq.Proxy {
    static {
        Onvif.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    NetworkInterfaceInfo(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NetworkInterfaceInfo() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native  String getName();
    public final native  void setName(String v);

    public final native  String getHwAddress();
    public final native  void setHwAddress(String v);

    public final native  long getMTU();
    public final native  void setMTU(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NetworkInterfaceInfo)) {
            return false;
        }
        NetworkInterfaceInfo that = (NetworkInterfaceInfo) o;
        boolean eq = true;
		{
			String a = this.getName();
			String b = that.getName();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		{
			String a = this.getHwAddress();
			String b = that.getHwAddress();
			eq = eq && (a == b || (a != null && a.equals(b)));
		}
		// MTU is a primitive long, so == compares the values directly and there is no null case.
		eq = eq && (this.getMTU() == that.getMTU());
		return eq;
    }

    @Override public int hashCode() {
        // For Name "a", a null HwAddress and MTU 0, the hash is ((31 + 97)·31 + 0)·31 + 0 =
        // 123008.
        return Arrays.hashCode(new Object[] {getName(), getHwAddress(), getMTU()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NetworkInterfaceInfo").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("HwAddress:").append(getHwAddress()).append(",");
        b.append("MTU:").append(getMTU()).append(",");
        return b.append("}").toString();
    }
}

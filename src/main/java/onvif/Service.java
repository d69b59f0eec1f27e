/*
 * Keeps a namespace string and an XAddr string on the native side, reached through the integer
 * handle refnum. A new instance gets a fresh handle from __New, while the package-private
 * constructor adopts one already issued; both register the handle with go.Seq. equals, hashCode
 * and toString read both fields through the native getters on every call. No Java-side copy is
 * kept, so their results follow whatever the getters return at that moment.
 */
package onvif;

public final class Service implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Service() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Service(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getNamespace();

	public final native void setNamespace(String v);

	public final native String getXAddr();

	public final native void setXAddr(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Service)) {
			return false;
		}
		Service that = (Service)o;
		String thisNamespace = this.getNamespace();
		String thatNamespace = that.getNamespace();
		if (thisNamespace == null) {
			if (thatNamespace != null)
				return false;
		}
		else if (!thisNamespace.equals(thatNamespace))
			return false;
		String thisXAddr = this.getXAddr();
		String thatXAddr = that.getXAddr();
		if (thisXAddr == null) {
			if (thatXAddr != null)
				return false;
		}
		else if (!thisXAddr.equals(thatXAddr))
			return false;
		return true;
	}

	@Override public int hashCode() {
		// Hashes the same two fields that equals compares, so equal Services hash alike; a null
		// field contributes 0.
		return java.util.Arrays.hashCode(new Object[] {getNamespace(), getXAddr()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Service").append("{");
		b.append("Namespace:").append(getNamespace()).append(",");
		b.append("XAddr:").append(getXAddr()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

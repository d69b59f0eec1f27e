/*
 * Keeps one address string on the native side behind refnum. Handles come fresh from __New or are
 * adopted by the package-private constructor, and each is registered with go.Seq.
 */
package onvif;

public final class SubscriptionReference implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public SubscriptionReference() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	/**
	 * Adopts an existing handle instead of allocating one. It still calls trackGoRef, so this
	 * proxy is registered just like one made by the public constructor.
	 */
	SubscriptionReference(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getAddress();

	public final native void setAddress(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof SubscriptionReference)) {
			return false;
		}
		SubscriptionReference that = (SubscriptionReference)o;
		String thisAddress = this.getAddress();
		String thatAddress = that.getAddress();
		if (thisAddress == null) {
			if (thatAddress != null)
				return false;
		}
		else if (!thisAddress.equals(thatAddress))
			return false;
		return true;
	}

	@Override public int hashCode() {
		// A null address hashes to 31*1+0 = 31.
		return java.util.Arrays.hashCode(new Object[] {getAddress()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("SubscriptionReference").append("{");
		b.append("Address:").append(getAddress()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

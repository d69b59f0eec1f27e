/*
 * Wraps one TZ string stored natively behind refnum. It is registered with go.Seq at construction,
 * and compared, hashed and printed by that single field.
 */
package onvif;

public final class TimeZone implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public TimeZone() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	TimeZone(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getTZ();

	public final native void setTZ(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof TimeZone)) {
			return false;
		}
		TimeZone that = (TimeZone)o;
		// The comparison is null-safe: two null TZ values are equal, and a null one never equals a
		// set one.
		String thisTZ = this.getTZ();
		String thatTZ = that.getTZ();
		if (thisTZ == null) {
			if (thatTZ != null)
				return false;
		}
		else if (!thisTZ.equals(thatTZ))
			return false;
		return true;
	}

	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getTZ()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("TimeZone").append("{");
		// A null TZ prints as TimeZone{TZ:null,}.
		b.append("TZ:").append(getTZ()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

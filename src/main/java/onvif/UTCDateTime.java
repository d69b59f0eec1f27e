/*
 * Carries no readable fields, only the native handle refnum, which is obtained from __New or
 * adopted. As a result, every instance compares equal to every other.
 */
package onvif;

public final class UTCDateTime implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public UTCDateTime() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	UTCDateTime(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof UTCDateTime)) {
			return false;
		}
		UTCDateTime that = (UTCDateTime)o;
		return true;
	}

	@Override public int hashCode() {
		// Arrays.hashCode of an empty array is 1, so all instances share hash 1, in line with
		// equals.
		return java.util.Arrays.hashCode(new Object[] {});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("UTCDateTime").append("{");
		return b.append("}").toString();
	}

	private static native int __New();
}

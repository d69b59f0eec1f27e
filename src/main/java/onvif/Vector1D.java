/*
 * Holds a double X and a Space string natively behind refnum. equals checks Space first and then
 * X. hashCode boxes X with Double.valueOf next to Space, and toString prints both in that order.
 */
package onvif;

public final class Vector1D implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Vector1D() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Vector1D(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native double getX();

	public final native void setX(double v);

	public final native String getSpace();

	public final native void setSpace(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Vector1D)) {
			return false;
		}
		Vector1D that = (Vector1D)o;
		String thisSpace = this.getSpace();
		String thatSpace = that.getSpace();
		if (thisSpace == null) {
			if (thatSpace != null)
				return false;
		}
		else if (!thisSpace.equals(thatSpace))
			return false;
		// X is compared with primitive != and only after the null-safe Space check has passed.
		if (this.getX() != that.getX())
			return false;
		return true;
	}

	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getSpace(), Double.valueOf(getX())});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Vector1D").append("{");
		b.append("Space:").append(getSpace()).append(",");
		// append(double) uses Java's double text form, so an X of 1 prints as 1.0, e.g.
		// Vector1D{Space:s,X:1.0,}.
		b.append("X:").append(getX()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

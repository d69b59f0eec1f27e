/*
 * Stores X and Y as doubles and a Space string on the native side, keyed by refnum. Construction
 * and go.Seq registration work as in the other proxies. Comparison, hashing and printing all take
 * Space first, then X, then Y.
 */
package onvif;

public final class Vector2D implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Vector2D() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Vector2D(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native double getX();

	public final native void setX(double v);

	public final native double getY();

	public final native void setY(double v);

	public final native String getSpace();

	public final native void setSpace(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Vector2D)) {
			return false;
		}
		Vector2D that = (Vector2D)o;
		String thisSpace = this.getSpace();
		String thatSpace = that.getSpace();
		if (thisSpace == null) {
			if (thatSpace != null)
				return false;
		}
		else if (!thisSpace.equals(thatSpace))
			return false;
		// The coordinates are compared as primitives only after Space matches, and the first one
		// that differs ends the check.
		if (this.getX() != that.getX())
			return false;
		if (this.getY() != that.getY())
			return false;
		return true;
	}

	@Override public int hashCode() {
		// Each double is boxed so Arrays.hashCode can combine it with Space, in the same order
		// that equals uses.
		return java.util.Arrays.hashCode(new Object[] {getSpace(), Double.valueOf(getX()), Double.valueOf(getY())});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Vector2D").append("{");
		b.append("Space:").append(getSpace()).append(",");
		b.append("X:").append(getX()).append(",");
		b.append("Y:").append(getY()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

/*
 * Holds one URI string on the native side, addressed by refnum. Construction either gets a handle
 * from __New or adopts a given one, registering it with go.Seq either way, and getURI is read anew
 * on each call.
 */
package onvif;

public final class Space2DDescription implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Space2DDescription() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Space2DDescription(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getURI();

	public final native void setURI(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Space2DDescription)) {
			return false;
		}
		Space2DDescription that = (Space2DDescription)o;
		// Two null URIs count as equal, and a null against a non-null URI does not. The null side
		// is tested before equals is called on it.
		String thisURI = this.getURI();
		String thatURI = that.getURI();
		if (thisURI == null) {
			if (thatURI != null)
				return false;
		}
		else if (!thisURI.equals(thatURI))
			return false;
		return true;
	}

	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getURI()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Space2DDescription").append("{");
		b.append("URI:").append(getURI()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

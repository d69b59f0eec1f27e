/*
 * Holds a single URI string behind the handle refnum. __New issues a fresh handle and the
 * package-private constructor adopts an existing one; both register it with go.Seq.
 */
package onvif;

public final class Space1DDescription implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Space1DDescription() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Space1DDescription(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getURI();

	public final native void setURI(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Space1DDescription)) {
			return false;
		}
		Space1DDescription that = (Space1DDescription)o;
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
		// With a null URI this gives 31*1+0 = 31, which agrees with equals, since equals treats
		// two null URIs as equal.
		return java.util.Arrays.hashCode(new Object[] {getURI()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Space1DDescription").append("{");
		b.append("URI:").append(getURI()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

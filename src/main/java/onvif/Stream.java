/*
 * Describes one media stream as six native-side strings, addressed by refnum: profile, encoder and
 * source tokens, codec, stream URI and snapshot URI. Instances come from __New or wrap a handle
 * passed to the package-private constructor, and both paths register it with go.Seq. equals,
 * hashCode and toString read the six fields through native getters each time they run, so their
 * results can change if a setter is called in between.
 */
package onvif;

public final class Stream implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	/**
	 * Implements go.Seq.Proxy: bumps the reference go.Seq keeps for refnum, then returns that same
	 * handle unchanged.
	 */
	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Stream() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Stream(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getProfileToken();

	public final native void setProfileToken(String v);

	public final native String getVideoEncToken();

	public final native void setVideoEncToken(String v);

	public final native String getVideoCodec();

	public final native void setVideoCodec(String v);

	public final native String getStreamURI();

	public final native void setStreamURI(String v);

	public final native String getSnapshotURI();

	public final native void setSnapshotURI(String v);

	public final native String getVideoSourceToken();

	public final native void setVideoSourceToken(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Stream)) {
			return false;
		}
		Stream that = (Stream)o;
		// Fields are compared in declaration order and the first mismatch returns false, so later
		// getters are not called once one field differs.
		String thisProfileToken = this.getProfileToken();
		String thatProfileToken = that.getProfileToken();
		if (thisProfileToken == null) {
			if (thatProfileToken != null)
				return false;
		}
		else if (!thisProfileToken.equals(thatProfileToken))
			return false;
		String thisVideoEncToken = this.getVideoEncToken();
		String thatVideoEncToken = that.getVideoEncToken();
		if (thisVideoEncToken == null) {
			if (thatVideoEncToken != null)
				return false;
		}
		else if (!thisVideoEncToken.equals(thatVideoEncToken))
			return false;
		String thisVideoCodec = this.getVideoCodec();
		String thatVideoCodec = that.getVideoCodec();
		if (thisVideoCodec == null) {
			if (thatVideoCodec != null)
				return false;
		}
		else if (!thisVideoCodec.equals(thatVideoCodec))
			return false;
		String thisStreamURI = this.getStreamURI();
		String thatStreamURI = that.getStreamURI();
		if (thisStreamURI == null) {
			if (thatStreamURI != null)
				return false;
		}
		else if (!thisStreamURI.equals(thatStreamURI))
			return false;
		String thisSnapshotURI = this.getSnapshotURI();
		String thatSnapshotURI = that.getSnapshotURI();
		if (thisSnapshotURI == null) {
			if (thatSnapshotURI != null)
				return false;
		}
		else if (!thisSnapshotURI.equals(thatSnapshotURI))
			return false;
		String thisVideoSourceToken = this.getVideoSourceToken();
		String thatVideoSourceToken = that.getVideoSourceToken();
		if (thisVideoSourceToken == null) {
			if (thatVideoSourceToken != null)
				return false;
		}
		else if (!thisVideoSourceToken.equals(thatVideoSourceToken))
			return false;
		return true;
	}

	@Override public int hashCode() {
		// Uses the same six fields in the same order as equals, so equal Streams hash alike.
		return java.util.Arrays.hashCode(new Object[] {getProfileToken(), getVideoEncToken(), getVideoCodec(), getStreamURI(), getSnapshotURI(), getVideoSourceToken()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Stream").append("{");
		b.append("ProfileToken:").append(getProfileToken()).append(",");
		b.append("VideoEncToken:").append(getVideoEncToken()).append(",");
		b.append("VideoCodec:").append(getVideoCodec()).append(",");
		b.append("StreamURI:").append(getStreamURI()).append(",");
		b.append("SnapshotURI:").append(getSnapshotURI()).append(",");
		// Every field, the last one included, is followed by a comma, e.g.
		// Stream{ProfileToken:p,...,VideoSourceToken:v,}. Null fields print as null.
		b.append("VideoSourceToken:").append(getVideoSourceToken()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

/*
 * Holds one video encoder's settings on the native side behind refnum. Name, token, encoding and
 * session timeout are strings, quality is a double, the guaranteed-frame-rate setting is a boolean
 * flag and the use count is a long. Handles come from __New or are adopted by the package-private
 * constructor, and both paths register with go.Seq. equals walks the seven fields in declaration
 * order, with null-safe checks for strings and primitive comparison for the rest. hashCode and
 * toString cover the same seven fields in the same order.
 */
package onvif;

public final class VideoEncoderConfig implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public VideoEncoderConfig() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	VideoEncoderConfig(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getName();

	public final native void setName(String v);

	public final native String getToken();

	public final native void setToken(String v);

	public final native String getEncoding();

	public final native void setEncoding(String v);

	public final native double getQuality();

	public final native void setQuality(double v);

	/**
	 * The session timeout is kept as a string, so equals compares its text rather than a parsed
	 * duration.
	 */
	public final native String getSessionTimeout();

	public final native void setSessionTimeout(String v);

	public final native boolean getGuaranteedFrameRate();

	public final native void setGuaranteedFrameRate(boolean v);

	public final native long getUseCount();

	public final native void setUseCount(long v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof VideoEncoderConfig)) {
			return false;
		}
		VideoEncoderConfig that = (VideoEncoderConfig)o;
		String thisName = this.getName();
		String thatName = that.getName();
		if (thisName == null) {
			if (thatName != null)
				return false;
		}
		else if (!thisName.equals(thatName))
			return false;
		String thisToken = this.getToken();
		String thatToken = that.getToken();
		if (thisToken == null) {
			if (thatToken != null)
				return false;
		}
		else if (!thisToken.equals(thatToken))
			return false;
		String thisEncoding = this.getEncoding();
		String thatEncoding = that.getEncoding();
		if (thisEncoding == null) {
			if (thatEncoding != null)
				return false;
		}
		else if (!thisEncoding.equals(thatEncoding))
			return false;
		// Quality is checked between the string fields because equals follows declaration order.
		// It uses primitive != and has no null case.
		if (this.getQuality() != that.getQuality())
			return false;
		String thisSessionTimeout = this.getSessionTimeout();
		String thatSessionTimeout = that.getSessionTimeout();
		if (thisSessionTimeout == null) {
			if (thatSessionTimeout != null)
				return false;
		}
		else if (!thisSessionTimeout.equals(thatSessionTimeout))
			return false;
		if (this.getGuaranteedFrameRate() != that.getGuaranteedFrameRate())
			return false;
		if (this.getUseCount() != that.getUseCount())
			return false;
		return true;
	}

	@Override public int hashCode() {
		// The primitives are boxed as Double, Boolean and Long to fit the Object array, and the
		// field order matches equals.
		return java.util.Arrays.hashCode(new Object[] {getName(), getToken(), getEncoding(), Double.valueOf(getQuality()), getSessionTimeout(), Boolean.valueOf(getGuaranteedFrameRate()), Long.valueOf(getUseCount())});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("VideoEncoderConfig").append("{");
		b.append("Name:").append(getName()).append(",");
		b.append("Token:").append(getToken()).append(",");
		b.append("Encoding:").append(getEncoding()).append(",");
		b.append("Quality:").append(getQuality()).append(",");
		b.append("SessionTimeout:").append(getSessionTimeout()).append(",");
		b.append("GuaranteedFrameRate:").append(getGuaranteedFrameRate()).append(",");
		// The output ends with a comma before the brace, e.g. ...UseCount:2,}.
		b.append("UseCount:").append(getUseCount()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

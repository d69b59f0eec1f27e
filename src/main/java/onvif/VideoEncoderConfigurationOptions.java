/*
 * A proxy with only a handle: it exposes no fields, so beyond refnum and its go.Seq registration
 * it has nothing to compare. Every instance is therefore equal to every other.
 */
package onvif;

public final class VideoEncoderConfigurationOptions implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public VideoEncoderConfigurationOptions() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	VideoEncoderConfigurationOptions(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof VideoEncoderConfigurationOptions)) {
			return false;
		}
		VideoEncoderConfigurationOptions that = (VideoEncoderConfigurationOptions)o;
		return true;
	}

	@Override public int hashCode() {
		// The empty array gives hash 1 for all instances; likewise, toString prints just
		// VideoEncoderConfigurationOptions{}.
		return java.util.Arrays.hashCode(new Object[] {});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("VideoEncoderConfigurationOptions").append("{");
		return b.append("}").toString();
	}

	private static native int __New();
}

package onvif;

/**
 * Holds hour, minute and second as native long values behind refnum. Value equality compares all
 * three, and hashing boxes each with Long.valueOf.
 */
public final class Time implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Time() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	Time(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native long getHour();

	public final native void setHour(long v);

	public final native long getMinute();

	public final native void setMinute(long v);

	public final native long getSecond();

	public final native void setSecond(long v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Time)) {
			return false;
		}
		Time that = (Time)o;
		// Primitive longs need no null handling. The check stops at the first differing unit,
		// starting with the hour.
		if (this.getHour() != that.getHour())
			return false;
		if (this.getMinute() != that.getMinute())
			return false;
		if (this.getSecond() != that.getSecond())
			return false;
		return true;
	}

	@Override public int hashCode() {
		// For 0:0:0 each Long hashes to 0, so the result is ((1*31+0)*31+0)*31+0 = 29791.
		return java.util.Arrays.hashCode(new Object[] {Long.valueOf(getHour()), Long.valueOf(getMinute()), Long.valueOf(getSecond())});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Time").append("{");
		b.append("Hour:").append(getHour()).append(",");
		b.append("Minute:").append(getMinute()).append(",");
		// Prints e.g. Time{Hour:9,Minute:5,Second:0,}.
		b.append("Second:").append(getSecond()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

/*
 * Pairs a date-time type string with a daylight-savings flag, both stored natively and reached
 * through refnum. Equality, hashing and the text form read both fields through the native getters
 * on each call.
 */
package onvif;

public final class SystemDateAndTime implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public SystemDateAndTime() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	SystemDateAndTime(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getDateTimeType();

	public final native void setDateTimeType(String v);

	public final native boolean getDaylightSavings();

	public final native void setDaylightSavings(boolean v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof SystemDateAndTime)) {
			return false;
		}
		SystemDateAndTime that = (SystemDateAndTime)o;
		String thisDateTimeType = this.getDateTimeType();
		String thatDateTimeType = that.getDateTimeType();
		if (thisDateTimeType == null) {
			if (thatDateTimeType != null)
				return false;
		}
		else if (!thisDateTimeType.equals(thatDateTimeType))
			return false;
		// The flag is a primitive boolean and cannot be null, so it is compared directly, without
		// the null checks used for the string above.
		if (this.getDaylightSavings() != that.getDaylightSavings())
			return false;
		return true;
	}

	@Override public int hashCode() {
		// The flag is boxed with Boolean.valueOf so it can go into the Object array; Boolean
		// hashes true as 1231 and false as 1237.
		return java.util.Arrays.hashCode(new Object[] {getDateTimeType(), Boolean.valueOf(getDaylightSavings())});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("SystemDateAndTime").append("{");
		b.append("DateTimeType:").append(getDateTimeType()).append(",");
		b.append("DaylightSavings:").append(getDaylightSavings()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

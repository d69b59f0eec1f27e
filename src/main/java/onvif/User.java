/*
 * Holds a username, password and user level as native-side strings behind refnum; handles come
 * from __New or are adopted, and are registered with go.Seq. equals compares the three in order
 * with null-safe checks, hashCode covers the same three, and toString prints them.
 */
package onvif;

public final class User implements go.Seq.Proxy {
	static { Onvif.touch(); }

	private final int refnum;

	@Override
	public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}

	public User() {
		refnum = __New();
		go.Seq.trackGoRef(refnum, this);
	}

	User(int refnum) {
		this.refnum = refnum;
		go.Seq.trackGoRef(refnum, this);
	}

	public final native String getUsername();

	public final native void setUsername(String v);

	public final native String getPassword();

	public final native void setPassword(String v);

	public final native String getUserLevel();

	public final native void setUserLevel(String v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof User)) {
			return false;
		}
		User that = (User)o;
		String thisUsername = this.getUsername();
		String thatUsername = that.getUsername();
		if (thisUsername == null) {
			if (thatUsername != null)
				return false;
		}
		else if (!thisUsername.equals(thatUsername))
			return false;
		String thisPassword = this.getPassword();
		String thatPassword = that.getPassword();
		// A null password is handled like the other fields: two nulls match, and a null against a
		// set value fails.
		if (thisPassword == null) {
			if (thatPassword != null)
				return false;
		}
		else if (!thisPassword.equals(thatPassword))
			return false;
		String thisUserLevel = this.getUserLevel();
		String thatUserLevel = that.getUserLevel();
		if (thisUserLevel == null) {
			if (thatUserLevel != null)
				return false;
		}
		else if (!thisUserLevel.equals(thatUserLevel))
			return false;
		return true;
	}

	@Override public int hashCode() {
		// Uses the same three fields as equals, so two equal Users get the same hash.
		return java.util.Arrays.hashCode(new Object[] {getUsername(), getPassword(), getUserLevel()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("User").append("{");
		b.append("Username:").append(getUsername()).append(",");
		// The password is written out as is, alongside the other fields, e.g.
		// User{Username:a,Password:b,UserLevel:c,}.
		b.append("Password:").append(getPassword()).append(",");
		b.append("UserLevel:").append(getUserLevel()).append(",");
		return b.append("}").toString();
	}

	private static native int __New();
}

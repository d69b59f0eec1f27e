// Stand-in for gomobile's runtime class go.Seq (the Java side of a gomobile binding), which is not
// served by any registry. It loads the binding's native library ("gojni") the way gomobile does and
// keeps the Java proxies of Go objects alive while Go holds references to them.
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {
    static {
        System.loadLibrary("gojni");
    }

    // Java objects that Go refers to, by refnum, with a count of Go's references.
    private static final Map<Integer, Proxy> refs = new HashMap<>();
    private static final Map<Integer, Integer> counts = new HashMap<>();

    private Seq() {}

    // touch makes sure the library is loaded before a bound package initialises.
    public static void touch() {}

    public static synchronized void trackGoRef(int refnum, Proxy obj) {
        refs.put(refnum, obj);
    }

    public static synchronized void incGoRef(int refnum, Proxy obj) {
        refs.put(refnum, obj);
        counts.merge(refnum, 1, Integer::sum);
    }

    // A proxy of a Go object.
    public interface Proxy {
        int incRefnum();
    }
}

/*
 * Backs ICache with a DualCache that holds strings in RAM and on disk; the serializer passes
 * strings through unchanged because Gson already produces the JSON. put converts objects with
 * Gson, while both getters read the string, treat null or empty as a miss, and parse it with Gson.
 * Keys with equal hashCode values resolve to the same entry.
 */
package vn.com.quadeno.vcloudcam.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vincentbrison.openlibraries.android.dualcache.Builder;
import com.vincentbrison.openlibraries.android.dualcache.CacheSerializer;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import java.lang.reflect.Type;

// Values are stored as JSON strings under the hash code of their key.
public class AppCache implements ICache {
    private Gson gson;
    private DualCache cache;

    public AppCache(Context context) {
        gson = new Gson();
        // The RAM limit of 5 * 1024 * 1024 = 5,242,880 is summed with String::length, so it counts
        // characters rather than bytes.
        cache = new Builder<String>("", 1)
                .enableLog()
                .useReferenceInRam(5 * 1024 * 1024, String::length)
                .useSerializerInDisk(30 * 1024 * 1024, false, new CacheSerializer<String>() {
                    @Override
                    public String fromString(String s) {
                        return s;
                    }

                    @Override
                    public String toString(String s) {
                        return s;
                    }
                }, context)
                .build();
    }

    @Override
    public void remove(String key) {
        String k = String.valueOf(key.hashCode());
        cache.delete(k);
    }

    @Override
    public void put(String key, Object obj) {
        // Key "a" has hashCode 97, so its value is stored under "97".
        String k = String.valueOf(key.hashCode());
        String v = gson.toJson(obj);
        cache.put(k, v);
    }

    @Override
    public boolean contains(String key) {
        String k = String.valueOf(key.hashCode());
        String v = (String) cache.get(k);
        return !TextUtils.isEmpty(v);
    }

    @Override
    public Object getByType(String key, Type t) {
        String k = String.valueOf(key.hashCode());
        String v = (String) cache.get(k);
        if (TextUtils.isEmpty(v)) {
            return null;
        }

        // Type permits generic targets such as List<Foo>; a parse exception is printed and
        // returned as null, so callers cannot tell it from a miss.
        try {
            return gson.fromJson(v, t);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object getByClass(String key, Class t) {
        String k = String.valueOf(key.hashCode());
        String v = (String) cache.get(k);
        if (TextUtils.isEmpty(v)) {
            return null;
        }

        // Class-based variant of getByType, with the same miss and failure handling.
        try {
            return gson.fromJson(v, t);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

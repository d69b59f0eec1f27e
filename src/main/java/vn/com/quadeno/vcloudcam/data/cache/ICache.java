/*
 * Key-based object store contract: put, remove, a presence check, and reads by Type or Class.
 */
package vn.com.quadeno.vcloudcam.data.cache;

import java.lang.reflect.Type;

public interface ICache {
    void remove(String key);

    void put(String key, Object obj);

    boolean contains(String key);

    Object getByType(String key, Type t);

    Object getByClass(String key, Class t);
}

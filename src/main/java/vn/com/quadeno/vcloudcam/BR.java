/*
 * Declares an empty public class with no fields or methods.
 */
package vn.com.quadeno.vcloudcam;

public class BR {
}

/*
 * Declares an empty abstract class with no fields or methods.
 */
package vn.com.quadeno.vcloudcam.app;

public abstract class AbstractAppBaseOne {
}

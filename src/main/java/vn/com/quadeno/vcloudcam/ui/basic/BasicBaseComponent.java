/*
 * Declares an empty abstract base type with no members of its own.
 */
package vn.com.quadeno.vcloudcam.ui.basic;

public abstract class BasicBaseComponent {
}

/*
 * Empty abstract class with no members. It declares nothing and cannot be instantiated directly.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation;

public abstract class OrderConfirmationBinder {
}

/*
 * Abstract class declaring no fields or methods; it cannot be instantiated directly.
 */
package vn.com.quadeno.vcloudcam.di.component;

public abstract class ComponentP {}

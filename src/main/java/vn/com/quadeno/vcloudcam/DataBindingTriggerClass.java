/*
 * Declares an empty class with no members that carries the BindingBuildInfo annotation.
 */
package vn.com.quadeno.vcloudcam;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}

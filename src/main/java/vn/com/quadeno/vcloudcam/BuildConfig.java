package vn.com.quadeno.vcloudcam;

public final class BuildConfig {
}

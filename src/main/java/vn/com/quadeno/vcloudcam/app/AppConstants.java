package vn.com.quadeno.vcloudcam.app;

/**
 * Permission groups as arrays of android.permission names.
 */
public interface AppConstants {
    // Mang cac permission can thiet cua ung dung ve mang
    String[] NETWORK_PERMISSIONS = {
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.WAKE_LOCK",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_MULTICAST_STATE"
    };

    /**
     * The legacy storage pair, for devices without READ_MEDIA_IMAGES.
     */
    String[] STORAGE_PERMISSIONS = {
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    };

    // Permission cho ung dung
    String[] MEDIA_IMAGE_PERMISSIONS = {
        "android.permission.READ_MEDIA_IMAGES"
    };

    // Mang cac permission can thiet cua ung dung ve phuong tien luu tru
    String[] MEDIA_STORAGE_PERMISSIONS = {
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Both image read permissions are listed so that one request covers devices on either side of
     * the media permission split.
     */
    String[] CAMERA_PERMISSIONS = {
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
    };
}

/*
 * Application singleton that sets up the app at startup and then serves static helpers for
 * role-specific API URLs and analytics events. At startup it picks the API host, the dev or secure
 * URL mode and the device flags, builds the dependency component and applies the saved language.
 * The user's role is read on every call by parsing the middle segment of the stored token into
 * UserTokenInfo. When no token parses, the static mode flags decide instead. Static helpers go
 * through instance, host and analytics, so onCreate must have run first. A nested AsyncTask reads
 * the published version name from the store listing.
 */
package vn.com.quadeno.vcloudcam.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.data.entity.Profile;
import vn.com.quadeno.vcloudcam.data.entity.TokenInfo;
import vn.com.quadeno.vcloudcam.data.entity.UserTokenInfo;
import vn.com.quadeno.vcloudcam.di.component.AppComponent;
import vn.com.quadeno.vcloudcam.di.component.DaggerAppComponent;
import vn.com.quadeno.vcloudcam.di.module.AppModule;
import vn.com.quadeno.vcloudcam.utils.image.GlideImageHelper;
import vn.com.quadeno.vcloudcam.utils.image.ImageHelper;

public class App extends Application implements HasAndroidInjector, LifecycleDelegate {
    public static App instance;

    public static String cachePath;
    public static ImageHelper imageHelper;

    /**
     * Overwritten in onCreate from the IS_DEV shared preference, which defaults to false, so the
     * true initializer only holds before startup. True picks host.getApiUrl and false picks
     * host.getSecureApiUrl.
     */
    public static boolean isDev = true;

    /**
     * Fallback role flags, read only when the stored token fails to parse. getUserPathPrefix
     * checks them in the order local admin, access user, share, and isLocalAdmin returns
     * localAdminMode.
     */
    public static boolean localAdminMode = false;
    public static boolean accessUserMode = false;
    public static boolean shareMode = false;

    /**
     * Chosen once in onCreate from the flavor string; every URL helper except getFaceUrl reads it.
     */
    private static IHost host;

    public static boolean isTablet;
    public static boolean isTvDevice;
    /**
     * Set in onCreate: the group list and playback group drawer sit in a right drawer on
     * tablets, and the 25 and 36 grids are for TV devices.
     */
    public static boolean isGroupMenuEnabled;
    public static boolean isGroupDrawerEnabled;
    public static boolean isLargeGridEnabled;
    public static String androidId;

    private AppComponent appComponent;

    /**
     * Last activity passed to setCurrentActivity; applyLanguageConfig prefers its resources over
     * the application's.
     */
    private Activity currentActivity;

    /**
     * Package-private so App_MembersInjector can assign it; androidInjector() returns it.
     */
    DispatchingAndroidInjector androidInjector;

    public FirebaseAnalytics analytics;

    /**
     * Base url of cloud api: the host url followed by the root path of the current user's role.
     * <p>Use this url to request nearly all cloud apis
     *
     * @return base url.
     */
    public static String getBaseUrl() {
        // Example: in dev mode with a ViewerLogin token this yields host.getApiUrl() followed by
        // "/share". With no token and no mode flag set, the prefix is empty and only the host URL
        // remains.
        String userRole = instance.getUserPathPrefix();
        return (isDev ? host.getApiUrl() : host.getSecureApiUrl()) + userRole;
    }

    /**
     * Provides url to start ptz
     *
     * @return Live start ptz url
     */
    public static String getPtzStartUrl() {
        return getCoreApiUrl() + "/ptz/start";
    }

    /**
     * Provides url to stop ptz
     *
     * @return Live stop ptz url
     */
    public static String getPtzStopUrl() {
        return getCoreApiUrl() + "/ptz/stop";
    }

    /**
     * Same host choice as getBaseUrl, but without the role prefix.
     */
    public static String getHostUrl() {
        return isDev ? host.getApiUrl() : host.getSecureApiUrl();
    }

    private void initCachePath() {
        // The external cache is preferred, and a null or missing directory falls back to the
        // internal cache. The trailing separator lets callers append a file name directly, e.g.
        // "/data/cache" becomes "/data/cache/".
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            cachePath = getCacheDir().getAbsolutePath();
        } else {
            cachePath = cacheDir.getAbsolutePath();
        }
        cachePath += File.separator;
    }

    public static boolean isStaging() {
        // Compares the fixed flavor "vcloudcam" with the staging name, ignoring case; with these
        // literals the result is false.
        return "vcloudcam".toLowerCase().contentEquals("vcloudcamstg".toLowerCase());
    }

    public static boolean isOnPremise() {
        return "vcloudcam".toLowerCase().contentEquals("OnPremise".toLowerCase());
    }

    private UserTokenInfo parseTokenInfo(String token) {
        // A null or empty token gives null. So does any token that does not split on dots into
        // exactly three segments, e.g. "a.b" has two segments and returns null.
        if (token == null || token.equals("")) {
            return null;
        }
        String[] split = token.split("\\.");
        if (split.length != 3) {
            return null;
        }
        final byte[] data;
        // Only the middle segment is decoded, as URL-safe Base64: API 26 and up use
        // java.util.Base64, older releases use android.util.Base64.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            data = Base64.getUrlDecoder().decode(split[1]);
        } else {
            data = android.util.Base64.decode(split[1], android.util.Base64.URL_SAFE);
        }
        Timber.d("User info: " + new String(data));
        Gson gson = new Gson();
        // A payload Gson cannot parse, or any exception from getPri or toUserTokenInfo, becomes a
        // null result, so callers treat it like a missing token.
        try {
            TokenInfo object = gson.fromJson(new String(data), TokenInfo.class);
            return object.getPri().toUserTokenInfo();
        } catch (Exception e) {
            return null;
        }
    }

    private void registerLifecycleHandler(AppLifecycleHandler lifecycleHandler) {
        // The same handler receives both activity lifecycle callbacks and component callbacks.
        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);
    }

    public static void logViewAction(String view_name) {
        // Logs a changeView event with the screen name under "action". Like every log helper here,
        // it needs analytics, which is set at the end of onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("action", view_name);
        instance.analytics.logEvent("changeView", bundle);
    }

    public static void logViewActionWithData(String view_name, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("action", view_name);
        bundle.putString("data", data);
        instance.analytics.logEvent("changeView", bundle);
    }

    public static void logActionEvent(String action, String data, String result, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("result", result);
        bundle.putString("data", data);
        bundle.putString("reason", reason);
        instance.analytics.logEvent("action", bundle);
    }

    public static void logEvent(String event) {
        instance.analytics.logEvent(event, new Bundle());
    }

    public static void logTargetChangeView(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("target", data);
        instance.analytics.logEvent("changeView", bundle);
    }

    public static void logErrorEvent(String action, String result, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("result", result);
        bundle.putString("reason", reason);
        instance.analytics.logEvent("error_event", bundle);
    }

    public static void logLoginCompleted(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Requires a parsable token, since getUserTokenInfo returns null otherwise. Setting these
        // as default parameters attaches them to later events until logLogout clears them.
        bundle.putString("user_type", instance.getUserTokenInfo().getUserLoginType());

        bundle.putString("provider", instance.getUserTokenInfo().getProvider());

        bundle.putString("user_id", String.format("%d", instance.getUserTokenInfo().getId()));
        bundle.putString("org_id", String.format("%d", instance.getUserTokenInfo().getOrgId()));

        instance.analytics.setDefaultEventParameters(bundle);
        instance.analytics.logEvent("loginCompleted", bundle);
    }

    public static void logLogout() {
        // The logout view event is sent before the defaults are cleared, so it still carries the
        // user parameters.
        logViewAction("logout");
        instance.analytics.setDefaultEventParameters(null);
    }

    private String capitalize(String str) {
        // Null or empty input yields an empty string. Only the first character is upper-cased and
        // the rest is kept as is.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /// Return the environment name: Dev or Prod
    public static String getEnvironmentName() {
        return isDev ? "Dev" : "Prod";
    }

    public static String getCoreApiUrl() {
        // Local admins get version 3 and everyone else version 1, e.g. a LocalAdminLogin token
        // gives the base URL ending "/local-admin" plus "/core/v3".
        return getBaseUrl() + "/" + "core" + "/" + (instance.isLocalAdmin() ? "v3" : "v1");
    }

    public static String getCoreApiVersionUrl(Integer version) {
        // Unlike getCoreApiUrl, the version comes from the caller whatever the role; a version of
        // 2 appends "/core/v2".
        return getBaseUrl() + "/" + "core" + "/" + "v" + version.toString();
    }

    public static String getLiveUrl() {
        // Viewers always get version 1; otherwise local admins get v4 and all others get v3.
        if (instance.isViewer()) {
            return getBaseUrl() + "/live/v1";
        } else {
            return getBaseUrl() + "/" + "live" + "/" + (instance.isLocalAdmin() ? "v4" : "v3");
        }
    }

    public static String getNotificationUrl() {
        return getBaseUrl() + "/ntf/v2";
    }

    public static String getRecordUrl(Integer version) {
        // Viewers get v1 and local admins get v3 whatever version is passed. Any other role uses
        // the given version, e.g. 2 gives "/rec/v2".
        if (instance.isViewer()) {
            return getBaseUrl() + "/rec/v1";
        } else {
            return getBaseUrl() + "/" + "rec" + "/" + (instance.isLocalAdmin() ? "v3" : "v" + version.toString());
        }
    }

    public static String getFaceUrl() {
        // Uses a fresh RepoAIHost rather than the shared host, and adds no role prefix.
        RepoAIHost repoAIHost = new RepoAIHost();
        return (isDev ? repoAIHost.getApiUrl() : repoAIHost.getSecureApiUrl()) + "/face";
    }

    public static String getThirdPaymentUrl() {
        return (isDev ? host.getApiUrl() : host.getSecureApiUrl()) + "/third-payment/v1";
    }

    public String getLanguage() {
        String lang = appComponent.getDataManager().getLanguageConfig();
        // An empty stored language falls back to the language of the current configuration's
        // locale.
        if (lang.equals("")) {
            lang = getResources().getConfiguration().locale.getLanguage();
        }
        return lang;
    }

    public String getToken2() {
        return appComponent.getDataManager().getToken();
    }

    public String getUserIdentifier() {
        // Other users are prefixed with their organization name, e.g. organization "north" and
        // username "op1" give "north.op1". Managers, viewers and users with no profile get the
        // bare username, and an unparsable token gives an empty string.
        UserTokenInfo info = parseTokenInfo(appComponent.getDataManager().getToken());
        Profile profile = appComponent.getDataManager().getProfile();
        if (info != null) {
            if (profile != null && !isManager() && !isViewer()) {
                return profile.getOrganization().getName() + "." + info.getUsername();
            } else {
                return info.getUsername();
            }
        } else {
            return "";
        }
    }

    public String getProvider() {
        UserTokenInfo info = parseTokenInfo(appComponent.getDataManager().getToken());
        return info != null ? info.getProvider() : "";
    }

    public UserTokenInfo getUserTokenInfo() {
        String token = appComponent.getDataManager().getToken();
        Timber.d("Token present: %s", token != null);
        return parseTokenInfo(token);
    }

    /***
     * get root path of api according to the current user
     * @return root path of api
     */
    public String getUserPathPrefix() {
        // Each role test below re-reads and re-parses the token, so one call may parse it up to
        // four times.
        String token = appComponent.getDataManager().getToken();
        Timber.d("Token present: %s", token != null);
        UserTokenInfo info = parseTokenInfo(token);
        if (info == null) {
            Timber.d("UserTokenInfo is NULL");
            // Without a parsable token, the static mode flags decide, checked in this order; the
            // first true flag wins.
            if (localAdminMode) {
                return "/local-admin";
            } else if (accessUserMode) {
                return "/access-user";
            } else if (shareMode) {
                return "/share";
            }
            return "";
        } else {
            Timber.d("UserLoginType: %s", info.getUserLoginType());

            // Token roles take precedence in this order: access user, local admin, then viewer
            // mapped to "/share". Super admins and unknown types get no prefix.
            if (isAccessUser()) {
                return "/access-user";
            } else if (isLocalAdmin()) {
                return "/local-admin";
            } else if (isViewer()) {
                return "/share";
            }
            return "";
        }
    }

    public void initInjector() {
        // Must run before anything that touches appComponent, including applyLanguageConfig in
        // onCreate and every role check.
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
        appComponent.inject(this);
    }

    public boolean isAccessUser() {
        String token = appComponent.getDataManager().getToken();
        Timber.d("Token present: %s", token != null);
        UserTokenInfo info = parseTokenInfo(token);
        return (info != null) && info.getUserLoginType().equals("AccessUserLogin");
    }

    public boolean isManager() {
        // True for LocalAdminLogin or AdminUserLogin tokens, or, when no token parses, for
        // localAdminMode.
        return isLocalAdmin() || isSuperAdmin();
    }


    public boolean isLocalAdmin() {
        String token = appComponent.getDataManager().getToken();
        Timber.d("Token present: %s", token != null);
        UserTokenInfo info = parseTokenInfo(token);
        // Unlike the other role checks, a missing token does not mean false here; it falls back to
        // localAdminMode.
        if (info == null) {
            return localAdminMode;
        } else {
            return info.getUserLoginType().equals("LocalAdminLogin");
        }
    }

    public boolean isSuperAdmin() {
        UserTokenInfo info = parseTokenInfo(appComponent.getDataManager().getToken());
        return (info != null) && info.getUserLoginType().equals("AdminUserLogin");
    }

    public boolean isViewer() {
        String token = appComponent.getDataManager().getToken();
        Timber.d("Token present: %s", token != null);
        UserTokenInfo info = parseTokenInfo(token);
        return (info != null) && info.getUserLoginType().equals("ViewerLogin");
    }

    public void applyLanguageConfig() {
        String languageConfig = appComponent.getDataManager().getLanguageConfig();
        Timber.d("languageConfig %s", languageConfig);
        // An empty stored language leaves the configuration untouched.
        if (!languageConfig.isEmpty()) {
            Timber.d("inside languageConfig %s", languageConfig);
            Locale myLocale = new Locale(languageConfig);
            Resources res;
            if (currentActivity != null) {
                res = currentActivity.getResources();
            } else {
                res = getResources();
            }
            // The configuration is copied before setLocale, so the new locale reaches the
            // resources only through updateConfiguration.
            Configuration conf = new Configuration(res.getConfiguration());
            conf.setLocale(myLocale);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    public void applyLanguageToActivity(Activity activity, boolean restartActivity) {
        String languageConfig = appComponent.getDataManager().getLanguageConfig();
        Timber.d("languageConfig %s Activity context, boolean %s", languageConfig, restartActivity);
        if (!languageConfig.isEmpty()) {
            Timber.d("inside languageConfig %s Activity context, boolean %s", languageConfig, restartActivity);
            Locale myLocale = new Locale(languageConfig);
            Resources res;
            if (activity != null) {
                res = activity.getResources();
            } else {
                res = getResources();
            }
            Configuration conf = res.getConfiguration();
            // Only acts when the resource locale's language differs from the stored one, so a
            // repeated call with the same language does nothing and never restarts.
            if (!conf.locale.getLanguage().equals(languageConfig)) {
                conf = res.getConfiguration();
                conf.setLocale(myLocale);
                res.updateConfiguration(conf, res.getDisplayMetrics());
                // Restarting requires a non-null activity. The new intent is started from the
                // application context, which needs FLAG_ACTIVITY_NEW_TASK.
                if (restartActivity) {
                    activity.finish();
                    Intent intent = new Intent(activity, activity.getClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    public Resources getAppResources() {
        return getResources();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setLanguage(String language) {
        // Persists the value first so that applyLanguageConfig reads the new one.
        appComponent.getDataManager().setLanguageConfig(language);
        applyLanguageConfig();
    }

    @Override
    public void onForeground() {

    }
    /**
     * Application code when back in background
     */
    @Override
    public void onBackground() {

    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed right after the base context is attached, before onCreate runs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else so that static helpers called during the rest of startup
        // can reach this instance.
        instance = this;

        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // With the fixed flavor "vcloudcam" neither comparison matches, so host becomes
        // CloudCamHost.
        String flavor = "vcloudcam".toLowerCase();

        if (flavor.contentEquals("OnPremise".toLowerCase())) {
            host = new OnPremiseHost();
        } else if (flavor.contentEquals("vCloudcamStg".toLowerCase())) {
            host = new CloudCamStgHost();
        } else {
            host = new CloudCamHost();
        }

        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // Read before any URL is built; a missing IS_DEV key means the secure API URL is used.
        isDev = sharedPref.getBoolean("IS_DEV", false);


        // The injector is built first, then the language is applied, because applyLanguageConfig
        // reads through appComponent's data manager.
        initInjector();
        applyLanguageConfig();

        initCachePath();
        imageHelper = new GlideImageHelper(getBaseContext());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        registerLifecycleHandler(new AppLifecycleHandler(this));

        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
            }

            @Override
            public void onProviderInstallFailed(int i, Intent intent) {
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(new Point());

        // A device counts as TV only when it reports the live-TV feature; tablet status comes from
        // a resource boolean instead.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_TV)) {
            isTvDevice = true;
            Timber.d("Running on a TV Device");
        } else {
            Timber.d("Running on a non-TV Device");
            isTvDevice = false;
        }
        isTablet = getResources().getBoolean(R.bool.isTablet);
        isGroupMenuEnabled = isGroupDrawerEnabled = isTablet;
        isLargeGridEnabled = isTvDevice;

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Assigned last, so the static log helpers cannot be used until onCreate returns.
        analytics = FirebaseAnalytics.getInstance(this);
    }


    public String getSdkVersion(){
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /***
     * Get app version name from Android Manifest
     * @return Version name currently
     */
    public String getVersionName() {
        // Stays null if the package manager cannot find this package.
        String versionName = null;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-insensitive prefix test avoids repeating the maker's name. E.g. manufacturer
        // "maker" with model "maker X1" gives "Maker X1", while model "Z9" gives "Maker Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public String getUserRoleName() {
        UserTokenInfo info = parseTokenInfo(appComponent.getDataManager().getToken());
        if (info != null) {
            String userType = "";
            // Maps login types to display names; an unknown type, like a missing token, yields an
            // empty string.
            switch (info.getUserLoginType()) {
                case "AdminUserLogin":
                    userType = "Super admin";
                    break;
                case "AccessUserLogin":
                    userType = "Operator";
                    break;
                case "ViewerLogin":
                    userType = "Viewer";
                    break;
                case "LocalAdminLogin":
                    userType = "Admin";
                    break;
                default:
                    userType = "";
            }
            return userType;
        }
        return "";
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Integer getCurrentUserId() {
        UserTokenInfo info = parseTokenInfo(appComponent.getDataManager().getToken());


        // A missing or unparsable token returns 0 rather than null.
        if (info != null) {
            return info.getId();
        }

        return  0;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Adding local cameras, deleting a camera and opening a camera's settings are for super
     * admins, as the add-camera and camera-management screens test.
     */
    public boolean isAddCameraLocalEnabled() {
        return isSuperAdmin();
    }

    public boolean isDeleteButtonEnabled() {
        return isSuperAdmin();
    }

    public boolean canShowArrow() {
        return isSuperAdmin();
    }

    /**
     * Runs the store lookup off the main thread and hands the result to callback. The callback
     * must be assigned before execute, because onPostExecute calls it in every case.
     */
    public static class GetVersionCodePlayStore extends AsyncTask<Void, List<String>, List<String>> {
        Callback callback;

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> listResult = new ArrayList<>();
            try {
                // Fetches the listing with a 3 second timeout and a desktop browser user agent; an
                // IOException leaves the list empty.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=vn.vd.vcloudcam&hl=en")
                        .timeout(3000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                if (doc != null) {
                    // For each element whose own text contains "Current Version", the own text of
                    // its first sibling is taken; the break stops after one sibling per element.
                    Elements versionElements = doc.getElementsContainingOwnText("Current Version");
                    for (Element div : versionElements) {
                        Elements values = div.siblingElements();
                        if (values != null) {
                            for (Element version : values) {
                                listResult.add(version.ownText());
                                break;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return listResult;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            // The first entry is the store version and the rest are the update content, e.g.
            // ["1.2.3", "a", "b"] gives "1.2.3" and ["a", "b"]. One entry gives a null list, and
            // no entries give two nulls.
            if (strings.size() > 1) {
                callback.onResult(strings.get(0), strings.subList(1, strings.size()));
            } else if (strings.size() == 1) {
                callback.onResult(strings.get(0), null);
            } else {
                callback.onResult(null, null);
            }
        }

        public interface Callback {
            void onResult(String storeVersionName, List contentUpdate);
        }
    }
}

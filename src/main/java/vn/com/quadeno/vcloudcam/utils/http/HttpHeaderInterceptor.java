/*
 * OkHttp interceptor that rewrites each request's headers according to its URL, applies per-method
 * timeouts taken from a Retrofit annotation, and reacts to some error responses. A 401 opens the
 * welcome screen. A 400 whose body reports a mobile or IP restriction shows a dialog whose button
 * clears stored data and then opens the welcome screen. Both reactions use whatever activity App
 * reports as current.
 */
package vn.com.quadeno.vcloudcam.utils.http;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Invocation;

import timber.log.Timber;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.app.App;
import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.di.scope.SpecificTimeout;
import vn.com.quadeno.vcloudcam.navigation.Navigator;
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils;

public class HttpHeaderInterceptor implements Interceptor {
    private final Context context;
    private final DataManager dataManager;

    public HttpHeaderInterceptor(Context context, DataManager dataManager) {

        this.context = context;
        this.dataManager = dataManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = null;
        // The URL is lowercased once, so every substring test below and the exclusion lists after
        // the response ignore case; a URL containing Update_Avatar still takes the first branch.
        String url = chain.request().url().toString().toLowerCase();
        // Branches are tested in order and the first match wins; for example, a URL containing
        // both ai-repo and google gets the google headers.
        if (url.contains("update_avatar")) {
            final Request original = chain.request();
            // Unlike the branches below, this one keeps the original headers and appends an
            // Authorization header to them.
            final Headers.Builder newHeaders = original.headers().newBuilder();
            newHeaders.add("Authorization", "Bearer " + dataManager.getToken());

            request = original.newBuilder()
                    .headers(newHeaders.build())
                    .method(original.method(), original.body())
                    .build();
        } else if (url.contains(".mp4")) {
            // .mp4 requests are sent unchanged, with no token added.
            request = chain.request();
        } else if(url.contains("google")){
            // Starts from an empty builder, so all original headers are dropped; only the form
            // content type is sent, and no token is added.
            final Headers.Builder newHeaders = new Headers.Builder();
            newHeaders.add("content-type", "application/x-www-form-urlencoded");
            RequestBody originalBody = chain.request().body();

            request = chain.request().newBuilder()
                    .headers(newHeaders.build())
                    .method(chain.request().method(), originalBody)
                    .build();
        } else if (url.contains("ai-repo")) {
            // Replaces all original headers with the token, the user agent and the organization
            // key from the data manager.
            final Headers.Builder newHeaders = new Headers.Builder();
            newHeaders.add("Authorization", "Bearer " + dataManager.getToken());
            newHeaders.add("User-Agent", "X-Kakacam-MobileAppAndroid");
            newHeaders.add("Org-Key", dataManager.getOrgCode());
            final Request original = chain.request();
            request = original.newBuilder()
                    .headers(newHeaders.build())
                    .method(original.method(), original.body())
                    .build();
        } else {
            // Default case: the original headers are discarded and replaced by just the bearer
            // token and the user agent.
            final Headers.Builder newHeaders = new Headers.Builder();
            newHeaders.add("Authorization", "Bearer " + dataManager.getToken());
            newHeaders.add("User-Agent", "X-Kakacam-MobileAppAndroid");
            final Request original = chain.request();

            request = original.newBuilder()
                    .headers(newHeaders.build())
                    .method(original.method(), original.body())
                    .build();
        }


        // Only requests built by Retrofit carry an Invocation tag; for any other request the
        // method is null and the chain's default timeouts apply.
        Invocation invocation = request.tag(Invocation.class);
        Method method = invocation != null ? invocation.method() : null;
        SpecificTimeout timeout = method != null ? method.getAnnotation(SpecificTimeout.class) : null;

        Response response = null;
        // A single SpecificTimeout sets the write, read and connect timeouts alike; for example, a
        // duration of 60 in seconds gives each phase 60 seconds.
        if (timeout != null) {
            response = chain
                    .withWriteTimeout(timeout.duration(), timeout.unit())
                    .withReadTimeout(timeout.duration(), timeout.unit())
                    .withConnectTimeout(timeout.duration(), timeout.unit())
                    .proceed(request);
        } else {
            response = chain.proceed(request);
        }

        // Sign-out, logout, authenticate, face/org, logging and device-subscription URLs are
        // excluded, so a 401 from them does not navigate away; the response is still returned to
        // the caller.
        if (response.code() == 401 && !url.contains("accounts/signout/google") && !url.contains("accounts/logout")
                && !url.contains("accounts/authenticate") && !url.contains("face/org") && !url.contains("/logging") && !url.contains("/device-subscription")) {
            Timber.d("forcing logout");
            Navigator.Companion.openWelcome(App.instance.getCurrentActivity());
        } else if (response.code() == 400 && !url.contains("accounts/signout/google") && !url.contains("accounts/logout")
                && !url.contains("accounts/authenticate") && !url.contains("face/org") && !url.contains("/logging") && !url.contains("/device-subscription")) {
            //response body can be consumed only once.
            BufferedSource source = response.body().source();
            // Pulls the whole body into the buffer and then clones it, so reading the copy leaves
            // the original bytes for the caller.
            source.request(Long.MAX_VALUE);
            final Buffer buffer = source.buffer().clone();
            String responseBodyString = buffer.readString(Charset.forName("UTF-8"));
            if (responseBodyString.contains("error.not-allow-mobile") || responseBodyString.contains("ip-not-allow")) {
                // Posted to the current activity's UI thread, because intercept may run on a
                // network thread.
                App.instance.getCurrentActivity().runOnUiThread(() -> {
                    showNotAllowedMobileDialog();
                });
            }
        }

        return response;
    }

    /**
     * Clears stored data through the app component's data manager before opening the welcome
     * screen on the current activity.
     */
    private static void forceLogout(View view) {
        /**
         * Force logout
         */
        App.instance.getAppComponent().getDataManager().clear();

        Navigator.Companion.openWelcome(App.instance.getCurrentActivity());
    }

    private static void showNotAllowedMobileDialog() {
        // The listener passed last calls forceLogout, which clears stored data and returns to the
        // welcome screen.
        DialogUtils.showAlertDialog(App.instance.getCurrentActivity(),
                App.instance.getCurrentActivity().getString(R.string.alert_title),
                App.instance.getCurrentActivity().getString(R.string.error_not_allow_mobile),
                view -> {
                    forceLogout(view);
                });
    }
}

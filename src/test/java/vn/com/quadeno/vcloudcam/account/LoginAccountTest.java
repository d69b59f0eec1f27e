/*
 * Robolectric tests that walk the app's account screens as a user would, with a local HTTP back
 * end started once for the class. Each test launches the start screen and signs in by user name,
 * OTP PIN or an SSO web page. It then follows each started activity through menus, dialogs and
 * result intents, and checks the screen class, the texts and what the back end now holds, which
 * call() reads over plain HTTP. Robolectric never starts activities on its own, so the tests build
 * each one from the captured intent and hand its result back by hand. Every test shares one server
 * and the app's process-wide state, such as the stored session, the language and the latest
 * dialog.
 */
package vn.com.quadeno.vcloudcam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.ncorti.slidetoact.SlideToActView;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.PlayBilling;
import timber.log.Timber;
import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.Screens;
import vn.com.quadeno.vcloudcam.app.App;
import vn.com.quadeno.vcloudcam.ui.account.AccountActivity;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity;
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordActivity;
import vn.com.quadeno.vcloudcam.ui.login.WelcomeActivity;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardActivity;
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationActivity;
import vn.com.quadeno.vcloudcam.ui.passport.PassportXActivity;
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerContact;
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryActivity;
import vn.com.quadeno.vcloudcam.ui.web.WebActivity;

/**
 * From the launcher against the back-end stand-in: start and onboarding, user-name login, OTP, SSO,
 * face-registration access code, language, log out, password, account and address, settings, contact
 * form, subscriptions, licence activation and payment history. Changes to the shared stand-in that
 * other tests log in with (passwords, languages) are put back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class. Later calls are used only for baseUrl(), so all
        // tests talk to the same server and see each other's server-side changes.
        Screens.backend();
    }

    /**
     * Invokes a drawer item and returns the screen it opens, which Screens.follow finds from the
     * start that `from` made.
     */
    private static Activity menu(Activity from, int item) {
        NavigationView nav = from.findViewById(R.id.nav_view);
        // The visibility check makes the test fail when the signed-in role is not shown this item,
        // instead of reaching the screen through the menu call alone.
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        Screens.settle();
        return Screens.follow(from);
    }

    /**
     * Returns the dialog even if the click dismissed it, so callers can still read its message, as
     * at the account and contact-form checks.
     */
    private static Dialog clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Screens.settle();
        return dialog;
    }

    @Test
    public void userNameLoginOpensMainAndAWrongPasswordStaysWithAnError() {
        // With no stored session, launch gives the welcome screen. A rejected password keeps the
        // user on the passport screen with the access-user error instead of moving on.
        Activity passport = Screens.login(Screens.launch(), "quadeno.operator", "Wrong@1234");
        assertEquals(PassportXActivity.class, passport.getClass());
        TextView error = passport.findViewById(R.id.text_view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(passport.getString(R.string.msg_passport_error_accessuser), error.getText().toString());

        // A fresh launch after the failed attempt still reaches the login form, which shows that a
        // failed login stores no session.
        assertEquals(MainActivity.class, Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234").getClass());
    }

    @Test
    public void otpLoginAsksForTheCodeAndOpensMain() {
        Activity welcome = Screens.launch();
        welcome.findViewById(R.id.button_shared).performClick();
        Screens.settle();
        Activity passport = Screens.follow(welcome);
        ((EditText) passport.findViewById(R.id.passport_username)).setText("quadeno.guard");
        ((EditText) passport.findViewById(R.id.passport_password)).setText("Guard@1234");
        SlideToActView slide = passport.findViewById(R.id.slide_to_act_view);
        // Calls the slide listener directly, because a real swipe gesture cannot complete in the
        // test.
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        Screens.settle();
        // The passport screen opens the PIN screen for a result. Robolectric records that start in
        // two queues.
        ShadowActivity.IntentForResult open = shadowOf(passport).getNextStartedActivityForResult();
        // Takes the same start out of the plain started-activity queue, so the later
        // follow(passport) gets the screen opened after the PIN, not the PIN screen itself.
        shadowOf(passport).getNextStartedActivity();
        // The PIN screen is built from the captured intent, because Robolectric records the start
        // but never runs it.
        Activity pin = Robolectric.buildActivity(PassportPinActivity.class, open.intent).setup().get();
        Screens.settle();
        EditText code = pin.findViewById(R.id.passport_pin_otp);
        // Three digits are too few, so the screen stops before sending and shows the not-enough
        // error.
        code.setText("123");
        pin.findViewById(R.id.button_passport_pin_otp).performClick();
        Screens.settle();
        TextView error = pin.findViewById(R.id.txtMessageError);
        assertEquals(pin.getString(R.string.error_otp_not_enough), error.getText().toString());
        code.setText("246810");
        pin.findViewById(R.id.button_passport_pin_otp).performClick();
        Screens.settle();
        // A code the back end accepts makes the PIN screen finish, and its result code is what the
        // passport screen waits for.
        assertTrue(pin.isFinishing());
        // Hands the PIN screen's result back with no data intent, which lets the passport screen
        // go on to the main screen.
        shadowOf(passport).receiveResult(open.intent, shadowOf(pin).getResultCode(), null);
        Screens.settle();
        assertEquals(MainActivity.class, Screens.follow(passport).getClass());
    }

    @Test
    public void logOutReturnsToWelcome() {
        Activity main = Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Goes through the menu directly instead of menu(), so item visibility is not checked
        // here.
        nav.getMenu().performIdentifierAction(R.id.menu_logout, 0);
        clickInDialog(R.id.button_ok);
        assertEquals(WelcomeActivity.class, Screens.follow(main).getClass());
        // A fresh launch landing on the welcome screen shows that logging out also cleared the
        // stored session.
        assertEquals(WelcomeActivity.class, Screens.launch().getClass());
    }

    @Test
    public void changePasswordChecksTheRulesThenLogsOut() throws Exception {
        Activity main = Screens.login(Screens.launch(), "quadeno.localadmin", "Local@1234");
        Activity change = menu(main, R.id.menu_change_password);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.old_password)).setText("Local@0000");
        ((EditText) change.findViewById(R.id.new_password)).setText("short");
        change.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        assertEquals(View.VISIBLE, change.findViewById(R.id.new_password_error).getVisibility());
        ((EditText) change.findViewById(R.id.new_password)).setText("Local@5678");
        ((EditText) change.findViewById(R.id.renew_password)).setText("Local@5678");
        change.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        Screens.settle();
        TextView oldError = change.findViewById(R.id.old_password_error);
        // The new password is valid, so the request goes out, and the back end rejects the wrong
        // old password with this message.
        assertEquals(change.getString(R.string.oldpass_incorrect_msg), oldError.getText().toString());
        ((EditText) change.findViewById(R.id.old_password)).setText("Local@1234");
        change.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        Screens.settle();
        // After a successful change, the app asks the user to confirm, then signs out to the
        // welcome screen.
        clickInDialog(R.id.button_ok);
        assertEquals(WelcomeActivity.class, Screens.follow(change).getClass());
        try {
            assertEquals(MainActivity.class, Screens.login(Screens.launch(), "quadeno.localadmin", "Local@5678").getClass());
        } finally {
            // Runs in finally so the account gets its old password back even when the login
            // assertion fails.
            restorePassword("quadeno.localadmin", "Local@5678", "Local@1234");
        }
    }

    /** Puts the shared stand-in's password back (other tests in this JVM log in with it). */
    private static void restorePassword(String user, String now, String before) throws Exception {
        // Works through the REST API, not the UI, so it does not depend on the app's session
        // state.
        String base = Screens.backend().baseUrl() + "/local-admin/core/v3/accounts/";
        String login = call("POST", base + "authenticate", null,
                "{\"username\":\"" + user + "\",\"password\":\"" + now + "\",\"rememberMe\":false}");
        // The bearer token for the change comes from the id_token field of the authenticate
        // response.
        String token = new com.google.gson.JsonParser().parse(login).getAsJsonObject().get("id_token").getAsString();
        call("PUT", base + "changepwd", token, "{\"oldPwd\":\"" + now + "\",\"newPwd\":\"" + before + "\"}");
    }

    /**
     * A minimal JSON client for the back end. It returns the response body as UTF-8 text, and on
     * an HTTP error status getInputStream throws, so the calling test fails.
     */
    private static String call(String method, String url, String token, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // With a null token the request carries no Authorization header. Only a null body skips
        // the output stream.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            // Writing the body turns on output. An empty string, as in the language reset, still
            // sends a zero-length body.
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsOpenCamerasAndBoxes() {
        Activity main = Screens.login(Screens.launch(), "quadeno.localadmin", "Local@1234");
        Activity settings = menu(main, R.id.menu_setting);
        assertEquals(SettingActivity.class, settings.getClass());
        settings.findViewById(R.id.camera_setting).performClick();
        Screens.settle();
        // These screens are not imported, so the check compares the part after the last dot, e.g.
        // "x.y.CameraManagementActivity" becomes "CameraManagementActivity".
        assertEquals("CameraManagementActivity", shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        settings.findViewById(R.id.vbox_setting).performClick();
        Screens.settle();
        assertEquals("HubsActivity", shadowOf(settings).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void languageBeforeLoginSwitchesTheWelcomeScreen() {
        Activity welcome = Screens.launch();
        welcome.findViewById(R.id.textview_vietnamese).performClick();
        Screens.settle();
        // The choice is held by the application object, so it carries over to the next launch
        // checked below.
        assertEquals("vi", App.instance.getLanguage());
        TextView shared = Screens.launch().findViewById(R.id.button_shared);
        assertEquals("Đăng nhập bằng tài khoản", shared.getText().toString());
    }

    @Test
    public void languageAfterLoginIsSentAndTheScreenRestarts() throws Exception {
        Activity main = Screens.login(Screens.launch(), "quadeno.localadmin", "Local@1234");
        try {
            NavigationView nav = main.findViewById(R.id.nav_view);
            nav.getMenu().performIdentifierAction(R.id.menu_language, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.lstItem);
            // The language dialog offers two entries, and picking entry 0 followed by save is
            // expected to store "vi".
            assertEquals(2, list.getAdapter().getCount());
            list.getAdapter().getView(0, null, list).performClick();
            clickInDialog(R.id.button_save);
            assertEquals("vi", App.instance.getLanguage());
            // Changing the language restarts the current screen, captured as a start for result on
            // the same component.
            Intent restart = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(main.getIntent().getComponent(), restart.getComponent());
            // The restarted main screen is built by hand so its toolbar title can be checked in
            // the new language.
            Activity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            Screens.settle();
            assertEquals("Trực tiếp", ((TextView) again.findViewById(R.id.text_view_toolbar_title)).getText().toString());
            // The account read back from the server carries langKey "vi", which shows the app sent
            // the change and did not only store it locally.
            assertTrue(call("GET", Screens.backend().baseUrl() + "/local-admin/core/v3/accounts", token(), null).contains("\"langKey\":\"vi\""));
        } finally {
            // Runs in finally and puts the server-side language back to English for the tests that
            // follow.
            call("PUT", Screens.backend().baseUrl() + "/local-admin/core/v3/accounts/language/en", token(), "");
        }
    }

    private static String token() {
        // This is the token of the most recent login, so it is valid only after a test has signed
        // in.
        return ((App) RuntimeEnvironment.getApplication()).getToken2();
    }

    /** SSO: the web page the welcome button opens, its form posted, and the redirect handed to the page's client. */
    private static Activity sso(int button, String user, String password) throws Exception {
        Activity welcome = Screens.launch();
        welcome.findViewById(button).performClick();
        // The SSO button opens the web screen for a result. The plain-start copy is drained for
        // the same reason as in the OTP test.
        ShadowActivity.IntentForResult open = shadowOf(welcome).getNextStartedActivityForResult();
        shadowOf(welcome).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebActivity.class, open.intent).setup().get();
        Screens.settle();
        WebView page = web.findViewById(R.id.webview);
        // The web page is not rendered, so the form its last loaded URL points at is posted
        // directly.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header can be read and handed on.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("username=" + user + "&password=" + password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String redirect = c.getHeaderField("Location");
        // Tells the page's client that navigation to the redirect has begun, as a real WebView
        // would. The client then finishes the web screen with its result.
        shadowOf(page).getWebViewClient().onPageStarted(page, redirect, null);
        assertTrue(web.isFinishing());
        // Passes both the result code and the data intent back, since the welcome screen needs the
        // redirect's result to sign in.
        shadowOf(welcome).receiveResult(open.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Screens.settle();
        return Screens.follow(welcome);
    }

    private static int count(Activity screen) {
        // Counts adapter items, not laid-out rows, so the number does not depend on the list's
        // size on screen.
        return ((RecyclerView) screen.findViewById(R.id.recyclerview_list_items)).getAdapter().getItemCount();
    }

    @Test
    public void ssoLoginOpensMainAndAWrongPasswordShowsTheAlert() throws Exception {
        // A rejected SSO sign-in returns to the welcome screen, and the error appears there as an
        // alert dialog.
        Activity welcome = sso(R.id.button_google, "admin@quadeno.example", "Wrong@1234");
        assertEquals(WelcomeActivity.class, welcome.getClass());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message);
        assertEquals(welcome.getString(R.string.msg_passport_error_admin), message.getText().toString());
        Activity main = sso(R.id.button_vngcloud, "owner@vinadata.example", "Owner@1234");
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void subscriptionsListAndPaymentHistory() throws Exception {
        Activity main = sso(R.id.button_google, "admin@quadeno.example", "Admin@1234");
        Activity subscriptions = menu(main, R.id.menu_subscription);
        assertEquals(SubscriptionActivity.class, subscriptions.getClass());
        assertEquals(2, count(subscriptions));
        // The add button in the second toolbar slot is hidden once subscriptions exist. Compare
        // the newcomer test, where the list is empty and the same button opens the plans.
        assertEquals(View.GONE, subscriptions.findViewById(R.id.button_toolbar_right_icon_02).getVisibility());
        subscriptions.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        Activity history = Screens.follow(subscriptions);
        assertEquals(SubscriptionHistoryActivity.class, history.getClass());
        assertEquals(2, count(history));
    }

    @Test
    public void accountShowsTheAddressAndSavesAnEdit() throws Exception {
        Activity main = sso(R.id.button_google, "admin@quadeno.example", "Admin@1234");
        Activity account = menu(main, R.id.menu_account_info);
        assertEquals(AccountActivity.class, account.getClass());
        EditText name = account.findViewById(R.id.full_name_text_view);
        assertEquals("An Nguyen", name.getText().toString());
        // An empty name must block saving, turn the required-field star red and show the
        // required-fields alert.
        name.setText("");
        account.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        assertEquals(android.graphics.Color.RED, ((TextView) account.findViewById(R.id.name_star)).getCurrentTextColor());
        assertEquals(account.getString(R.string.repoai_register_required_fields),
                ((TextView) clickInDialog(R.id.button_ok).findViewById(R.id.text_view_message)).getText().toString());
        name.setText("An Nguyen Van");
        // The province list must hold four rows. A row count of 0 skips the count check for
        // district and ward, whose lists depend on the earlier choice.
        String province = pick(account, R.id.province_text_view, 4);
        pick(account, R.id.district_text_view, 0);
        String ward = pick(account, R.id.ward_text_view, 0);
        account.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // The saved name, province and ward are read back from the back end's address record, not
        // from the screen.
        String saved = call("GET", Screens.backend().baseUrl() + "/core/v1/customer/address", token(), null);
        assertTrue(saved, saved.contains("An Nguyen Van") && saved.contains(province) && saved.contains(ward));
    }

    @Test
    public void viewerSettingsOpenTheContactFormWhichChecksAndSends() throws Exception {
        Activity main = sso(R.id.button_google, "viewer@gmail.example", "Viewer@1234");
        Activity settings = menu(main, R.id.menu_setting);
        settings.findViewById(R.id.vbox_setting).performClick();
        Screens.settle();
        // For this viewer role the box item leads to a prompt whose OK opens the contact form.
        clickInDialog(R.id.button_ok);
        Activity form = Screens.follow(settings);
        assertEquals(RegisterSubscriptionFormActivity.class, form.getClass());
        ((TextView) form.findViewById(R.id.full_name_text_view)).setText("Em Vo");
        form.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // A name alone is not enough, so sending is refused with the fill-all-fields message.
        assertEquals(form.getString(R.string.msg_fill_all_form),
                ((TextView) clickInDialog(R.id.button_ok).findViewById(R.id.text_view_message)).getText().toString());
        ((TextView) form.findViewById(R.id.phone_number_text_view)).setText("0901000005");
        ((TextView) form.findViewById(R.id.email_text_view)).setText("viewer@gmail.example");
        form.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        // The first OK after sending closes the dialog that opens. The success message is then
        // read from the dialog that replaces it.
        clickInDialog(R.id.button_ok);
        TextView sent = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message);
        assertEquals(form.getString(R.string.send_information_success), sent.getText().toString());
    }

    @Test
    public void aStoredSessionStartsWithOnboardingUntilItIsSkipped() {
        // A login leaves a stored session, so the next launch opens onboarding instead of the
        // welcome screen.
        Screens.login(Screens.launch(), "quadeno.operator", "Operator@1234");
        Activity onboard = Screens.launch();
        assertEquals(OnBoardActivity.class, onboard.getClass());
        // Three presses of the right button go through the onboarding pages to the main screen.
        for (int page = 0; page < 3; page++) {
            onboard.findViewById(R.id.buttonRight).performClick();
            Screens.settle();
        }
        assertEquals(MainActivity.class, Screens.follow(onboard).getClass());
        onboard = Screens.launch();
        // Paging through to the end does not stop onboarding, since the next launch shows it
        // again.
        assertEquals(OnBoardActivity.class, onboard.getClass());
        onboard.findViewById(R.id.buttonLeft).performClick();
        Screens.settle();
        assertEquals(MainActivity.class, Screens.follow(onboard).getClass());
        // Only the left, skipping button makes later launches go straight to the main screen.
        assertEquals(MainActivity.class, Screens.launch().getClass());
    }

    @Test
    public void anAccessCodeUnlocksFaceRegistration() {
        Activity welcome = Screens.launch();
        welcome.findViewById(R.id.btn_setting_menu_welcome).performClick();
        Screens.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.face_register_item).performClick();
        Screens.settle();
        // The dialog is kept, because the error is read from it after clickInDialog's click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edit_text_dialog_input);
        code.setText("QDN-WRONG");
        clickInDialog(R.id.button_ok);
        TextView error = dialog.findViewById(R.id.text_view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // A wrong code leaves the dialog open with the key-code error visible.
        assertEquals(welcome.getString(R.string.org_key_code_messsage_error), error.getText().toString());
        code.setText("QDN-FACE-2024");
        clickInDialog(R.id.button_ok);
        // The activity class is not imported, so it is compared by simple name.
        assertEquals("FaceRegistrationActivity", Screens.follow(welcome).getClass().getSimpleName());
    }

    @Test
    public void aLicenceWithFreeSlotsIsActivatedOnACamera() throws Exception {
        Activity main = sso(R.id.button_google, "admin@quadeno.example", "Admin@1234");
        Activity subscriptions = menu(main, R.id.menu_subscription);
        RecyclerView list = subscriptions.findViewById(R.id.recyclerview_list_items);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        Activity activate = Screens.follow(subscriptions);
        assertEquals(ActiveSubscriptionActivity.class, activate.getClass());
        RecyclerView cameras = activate.findViewById(R.id.recyclerview_list_items);
        assertTrue(cameras.getAdapter().getItemCount() > 1);
        // Reads the count before activating, so the check below needs exactly one more mapping on
        // that licence.
        int before = mapped();
        cameras.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_select).performClick();
        Screens.settle();
        // Selecting a camera asks for confirmation, and OK performs the activation.
        clickInDialog(R.id.button_ok);
        Screens.settle();
        assertEquals(before + 1, mapped());
    }

    /** Cameras mapped on the admin's first licence, from the stand-in's summary. */
    private static int mapped() throws Exception {
        // countMapped=true makes the summary include each licence's mapped-camera count. The large
        // limit returns every licence in one page.
        String summary = call("GET", Screens.backend().baseUrl() + "/rec/v1/subscribe/summary?limit=1000&offset=0&query=&countMapped=true", token(), null);
        return new com.google.gson.JsonParser().parse(summary).getAsJsonArray().get(0).getAsJsonObject().get("numberCameraMapped").getAsInt();
    }

    /** Opens the address picker from {@code field}, picks its first row and confirms; returns the row's name. */
    private static String pick(Activity account, int field, int rows) {
        account.findViewById(field).performClick();
        Screens.settle();
        Activity picker = Screens.follow(account);
        if (rows > 0) assertEquals(rows, count(picker));
        RecyclerView list = picker.findViewById(R.id.recyclerview_list_items);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) first.findViewById(R.id.item_text_address)).getText().toString();
        first.findViewById(R.id.item_address_holder).performClick();
        picker.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        ShadowActivity.IntentForResult open = shadowOf(account).getNextStartedActivityForResult();
        shadowOf(account).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle();
        assertEquals(name, ((TextView) account.findViewById(field)).getText().toString());
        return name;
    }

    /** The viewer login, which the welcome screen opens while the stored login view mode is 2. */
    private static MainActivity viewer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uses commit, not apply, so the value is written before sso() launches the welcome screen
        // that reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putInt("LOGIN_VIEW_MODE", 2).commit();
        return Screens.live(sso(R.id.button_google_login, "viewer@gmail.example", "Viewer@1234"));
    }

    @Test
    public void theViewerLoginSignsInAViewerWhoSeesTheCamerasSharedWithIt() throws Exception {
        MainActivity main = viewer();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertFalse(menu.findItem(R.id.menu_setting).isVisible());
        assertFalse(menu.findItem(R.id.menu_notification).isVisible());
        StringBuilder names = new StringBuilder();
        // The tiles come from the main adapter's current selection. The names are joined with ';'
        // so both order and content are checked.
        for (View tile : main.getMAdapter().getCurrentSelection()) {
            names.append(((TextView) tile.findViewById(R.id.text_view_camera_name)).getText()).append(';');
        }
        assertEquals("Front gate;Parking;", names.toString());
    }

    /** Its own cameras are ONVIF cameras: the pan goes to the camera, and the log is the app's only output of it. */
    @Test
    public void aViewerWatchesItsOwnCameraAndMovesItThroughOnvif() throws Exception {
        // Log capture begins before login, since the PTZ result is only visible in log lines.
        List<String> log = Screens.log();
        MainActivity main = viewer();
        main.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Activity groups = Screens.follow(main);
        RecyclerView list = groups.findViewById(R.id.recyclerview_list_items);
        // The group list loads asynchronously. This settles up to ten times until the second row
        // and its state icon exist.
        for (int tries = 0; tries < 10 && (list.getChildCount() < 2 || list.getChildAt(1).findViewById(R.id.image_view_state) == null); tries++) Screens.settle();
        list.getChildAt(1).findViewById(R.id.image_view_state).performClick();
        Screens.settle();
        groups.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Activity own = Screens.follow(groups);
        assertEquals(own.getString(R.string.txt_your_camera), ((TextView) own.findViewById(R.id.text_view_group_camera_title)).getText().toString());
        own.findViewById(R.id.button_ptz).performClick();
        Screens.settle();
        View left = own.findViewById(R.id.button_pan_left);
        long t = SystemClock.uptimeMillis();
        // Touch down starts a pan. The matching up below must follow, or no stop command would be
        // sent.
        left.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Screens.settle();
        left.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
        // Removes all log trees before the captured lines are joined, so nothing more is appended
        // while they are read.
        Timber.uprootAll();
        String moves = String.join("\n", log);
        // The start must reach the camera as an ONVIF continuous move with a pan of 0.5. The stop
        // is matched separately.
        assertTrue(moves, moves.contains("ptz start result onvif {\"Error\":\"\",\"Data\":{\"xaddr\":\"http://127.0.0.1:8899/onvif/device_service\",\"profileToken\":\"Profile_1\",\"move\":\"continuous\",\"pan\":0.5,"));
        assertTrue(moves, moves.contains("\"move\":\"stop\""));
    }

    /** Play, through its stand-in, lists the plans with their prices and takes no payment. */
    @Test
    public void aManagerWithoutSubscriptionsPicksAPlanAndConfirmsAnOrderThatIsNeverPaid() throws Exception {
        // Installed before login so the app's billing client talks to the test server from the
        // start.
        PlayBilling.install(RuntimeEnvironment.getApplication(), Screens.backend());
        Activity subscriptions = menu(sso(R.id.button_google, "newcomer@gmail.example", "Newcomer@1234"), R.id.menu_subscription);
        assertEquals(0, count(subscriptions));
        subscriptions.findViewById(R.id.button_toolbar_right_icon_02).performClick();
        Activity banner = Screens.follow(subscriptions);
        // The carousel wraps a RecyclerView, and its first child is the first plan card.
        View plan = ((RecyclerView) ((ViewGroup) banner.findViewById(R.id.carouselView)).getChildAt(0)).getChildAt(0);
        assertEquals("Cloud 7 days - 4 cameras", ((TextView) plan.findViewById(R.id.txt_subscription_name)).getText().toString());
        assertEquals("249", ((TextView) plan.findViewById(R.id.txt_subscription_price1)).getText().toString());
        plan.findViewById(R.id.btn_buy).performClick();
        Screens.settle();
        // A purchase without the terms ticked is refused with the terms message.
        assertEquals(banner.getString(R.string.message_confirm_term),
                ((TextView) clickInDialog(R.id.button_ok).findViewById(R.id.text_view_message)).getText().toString());
        ((CheckBox) banner.findViewById(R.id.checkbox_accept_term)).setChecked(true);
        plan.findViewById(R.id.btn_buy).performClick();
        Screens.settle();
        Activity order = Screens.follow(banner);
        assertEquals(OrderConfirmationActivity.class, order.getClass());
        assertEquals("Cloud 7 days - 4 cameras 7", ((TextView) order.findViewById(R.id.text_name)).getText().toString());
        // The order screen shows the price in full currency form, while the plan card shows the
        // short "249".
        assertEquals("\u20ab249,000", ((TextView) order.findViewById(R.id.text_amount)).getText().toString());
        assertEquals("Khanh Ly", ((TextView) order.findViewById(R.id.txt_name)).getText().toString());
        order.findViewById(R.id.button_toolbar_right_icon_01).performClick();
        Screens.settle();
        assertTrue(order.isFinishing());
        // Confirming the order finishes with the failed result code, because no payment is taken.
        assertEquals(SubscriptionBannerContact.Companion.getResultFailedCode(), shadowOf(order).getResultCode());
        // The back end holds no paid subscription afterwards, read as an empty JSON array.
        assertEquals("[]", call("GET", Screens.backend().baseUrl() + "/third-payment/v1/subscriptions", token(), null));
    }
}

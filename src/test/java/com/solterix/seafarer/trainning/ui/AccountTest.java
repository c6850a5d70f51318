/*
 * Drives the account screens as separately built activities, chaining them by feeding the intent
 * one screen started into the next. Each outcome is checked on the device side, through toasts,
 * PrefsStore and UserDataUtil, and in the stub server's store. Every test gets fresh server data
 * from the rule, and signIn fakes a logged-in user by writing preferences directly. Screens that
 * wait on the server are polled with MainLooper.idleUntil, while click idles the main looper once
 * so that synchronous reactions such as validation toasts are visible at once. SMS codes are read
 * back from the store because they are not known in advance.
 */
package com.solterix.seafarer.trainning.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.solterix.seafarer.trainning.AppStartTest;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;
import com.solterix.seafarer.trainning.ui.comfirm.ConfirmActivity;
import com.solterix.seafarer.trainning.ui.forget.ForgetActivity;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.person.AboutActivity;
import com.solterix.seafarer.trainning.ui.person.CustomerActivity;
import com.solterix.seafarer.trainning.ui.person.PersonActivity;
import com.solterix.seafarer.trainning.ui.person.SettingActivity;
import com.solterix.seafarer.trainning.ui.person.phone.ChangePhoneActivity;
import com.solterix.seafarer.trainning.ui.person.phone.CheckPhoneActivity;
import com.solterix.seafarer.trainning.ui.regist.RegisterActivity;
import com.solterix.seafarer.trainning.ui.regist.select.SelectActivity;
import com.solterix.seafarer.trainning.ui.regist.select.WebAgreeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import unnamed.PrefsStore;
import unnamed.UserDataUtil;

import static com.solterix.seafarer.trainning.testsupport.Views.next;
import static com.solterix.seafarer.trainning.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the stand-in server: login, registration, passwords, phone change,
 * profile and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Restarted for each test, so users, codes and images that one test changes never reach
     * another.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The Robolectric application, used for preferences, the package manager and the cache
     * directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginKeepsTheTokenAndTheUser() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_word, "123456");
        click(login, R.id.tv_login);
        // The login screen finishing marks a successful answer; the checks after it read what was
        // stored.
        MainLooper.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserDataUtil.isLoggedIn());
        // The saved token must equal the one the server holds for that phone, so the test does not
        // hard-code it.
        assertEquals(user("13800000001").get("token").getAsString(), PrefsStore.loadString(app, "token"));
        assertEquals("海员一号", PrefsStore.loadString(app, "userName"));
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_phone, "13800000001");
        // With the password empty, the toast is asserted right after click's single idle, so it
        // must come without a server round trip.
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_word, "wrong");
        click(login, R.id.tv_login);
        // A wrong password does reach the server, so this toast arrives later and has to be polled
        // for.
        MainLooper.idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || UserDataUtil.isLoggedIn());
    }

    @Test
    public void registerWithAgreementSchoolAreaAndSmsCode() throws Exception {
        WebAgreeActivity agree = start(WebAgreeActivity.class, null);
        WebView web = agree.findViewById(R.id.web_agree);
        // The agreement screen's right-hand button is clicked only after its WebView has loaded
        // the page.
        MainLooper.idleUntil(() -> "https://www.training.example/agreement.html".equals(shadowOf(web).getLastLoadedUrl()));
        click(agree, R.id.rl_right);
        // next(agree) takes the intent the agreement screen started, so SelectActivity receives
        // whatever extras it carried.
        SelectActivity select = start(SelectActivity.class, next(agree));
        click(select, R.id.al_study);
        RecyclerView schools = select.findViewById(R.id.rec_school);
        // Three school rows come from the server; row 1 is chosen, and the schoolId checked at the
        // end follows from that choice.
        MainLooper.idleUntil(() -> schools.getChildCount() == 3);
        schools.getChildAt(1).performClick();
        pickCity(select, "大连");
        click(select, R.id.tv_next);
        RegisterActivity register = start(RegisterActivity.class, next(select));
        type(register, R.id.edit_rgs_phone, "13900000002");
        click(register, R.id.tv_code);
        MainLooper.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the one the server generated for this phone after the send request above.
        type(register, R.id.edit_rgs_code, smsCode("13900000002"));
        type(register, R.id.edit_rgs_word, "abc123");
        click(register, R.id.tv_rgs_suc);
        MainLooper.idleUntil(register::isFinishing);
        // Result code 200, together with the school, city and password the store holds for the new
        // phone, shows the whole chain reached the server.
        assertEquals(200, shadowOf(register).getResultCode());
        JsonObject user = user("13900000002");
        assertEquals("2", user.get("schoolId").getAsString());
        assertEquals("210200", user.get("cityId").getAsString());
        assertEquals("abc123", user.get("passWord").getAsString());
    }

    @Test
    public void forgottenPasswordIsSetAfterTheSmsCode() throws Exception {
        ForgetActivity forget = start(ForgetActivity.class, null);
        type(forget, R.id.edit_forget_phone, "13800000001");
        click(forget, R.id.tv_forget_code);
        MainLooper.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_forget_code, smsCode("13800000001"));
        click(forget, R.id.tv_forget_nex);
        ConfirmActivity confirm = start(ConfirmActivity.class, next(forget));
        type(confirm, R.id.edit_suc_word, "654321");
        type(confirm, R.id.edit_con_word, "654321");
        click(confirm, R.id.tv_suc);
        MainLooper.idleUntil(confirm::isFinishing);
        // The forgotten-password flow ends with result 120 and the new password stored for the
        // phone.
        assertEquals(120, shadowOf(confirm).getResultCode());
        assertEquals("654321", user("13800000001").get("passWord").getAsString());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        signIn();
        // With tag change and the phone extra, the screen's old-password field is filled in and
        // sent as well.
        Intent intent = new Intent(app, ConfirmActivity.class).putExtra("tag", "change").putExtra("phone", "13800000001");
        ConfirmActivity confirm = start(ConfirmActivity.class, intent);
        type(confirm, R.id.edit_suc_old, "000000");
        type(confirm, R.id.edit_suc_word, "654321");
        type(confirm, R.id.edit_con_word, "654321");
        click(confirm, R.id.tv_suc);
        MainLooper.idleUntil(() -> "密码修改失败，请检查原密码是否正确".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, the same screen is retried with the correct old password.
        type(confirm, R.id.edit_suc_old, "123456");
        click(confirm, R.id.tv_suc);
        MainLooper.idleUntil(confirm::isFinishing);
        assertEquals("654321", user("13800000001").get("passWord").getAsString());
    }

    @Test
    public void changePhoneChecksBothNumbersAndAsksForANewLogin() throws Exception {
        signIn();
        // The person screen is built from the intent the user tab starts when its header is
        // clicked, as AppStartTest produces it.
        PersonActivity person = start(PersonActivity.class, AppStartTest.fromUserTab(AppStartTest.launch(), R.id.rl_header));
        click(person, R.id.rl_person_phone);
        // opened skips the componentless intents the phone screens start for permission requests.
        Intent checkIntent = opened(person);
        CheckPhoneActivity check = start(CheckPhoneActivity.class, checkIntent);
        click(check, R.id.tv_check_code);
        // The code button's label changing from its initial text shows the click took effect.
        MainLooper.idleUntil(() -> !"获取验证码".equals(text(check, R.id.tv_check_code)));
        type(check, R.id.edit_check_code, smsCode("13800000001"));
        click(check, R.id.tv_check_next);
        // The next screen is started for a result, so the test waits until that request is queued
        // before reading it.
        MainLooper.idleUntil(() -> shadowOf(check).peekNextStartedActivityForResult() != null);
        Intent changeIntent = opened(check);
        ChangePhoneActivity change = start(ChangePhoneActivity.class, changeIntent);
        type(change, R.id.edit_change_phone, "13900000009");
        click(change, R.id.tv_change_code);
        MainLooper.idleUntil(() -> !"获取验证码".equals(text(change, R.id.tv_change_code)));
        type(change, R.id.edit_change_code, smsCode("13900000009"));
        click(change, R.id.tv_change_suc);
        MainLooper.idleUntil(change::isFinishing);
        // Looking the user up by id rather than by phone still finds the record after its number
        // has changed.
        assertEquals("13900000009", server.store().find("users", "id", "1").get("telephone").getAsString());
        assertFalse(UserDataUtil.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        // Results are passed back by hand, innermost screen first; the person screen is expected
        // to finish only once both results have reached it.
        shadowOf(check).receiveResult(changeIntent, shadowOf(change).getResultCode(), null);
        shadowOf(person).receiveResult(checkIntent, shadowOf(check).getResultCode(), null);
        assertTrue(person.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileEditsNameAreaSchoolAvatarAndLogsOut() throws Exception {
        signIn();
        PersonActivity person = start(PersonActivity.class, null);
        click(person, R.id.rl_person_name);
        // The name dialog is taken as the latest dialog shown after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_change_name)).setText("新船员");
        dialog.findViewById(R.id.tv_change_name).performClick();
        MainLooper.idleUntil(() -> "新船员".equals(text(person, R.id.tv_person_name)));
        assertEquals("新船员", PrefsStore.loadString(app, "userName"));
        pickCity(person, "上海");
        MainLooper.idleUntil(() -> "上海".equals(text(person, R.id.tv_person_area)));
        click(person, R.id.rl_person_school);
        // The school list opens in a popup window, which Robolectric records on the application.
        MainLooper.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView schools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rec_sel_school);
        MainLooper.idleUntil(() -> schools.getChildCount() == 3);
        schools.getChildAt(0).performClick();
        MainLooper.idleUntil(() -> "大连海事大学".equals(text(person, R.id.tv_person_school)));
        // Picking a school must also close the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        JsonObject user = user("13800000001");
        // Name, city and school as stored, joined so that one assertion reports all three.
        assertEquals("新船员 310100 1", user.get("userName").getAsString() + " " + user.get("cityId").getAsString()
                + " " + user.get("schoolId").getAsString());

        // A camera activity is registered for ACTION_IMAGE_CAPTURE so that an intent for it
        // resolves in the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Shoot";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(person, R.id.rl_person_header);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_camera).performClick();
        // The camera choice starts the image picker; its intent is kept so the result can be
        // returned to the person screen later.
        Intent pick = next(person);
        ImageGridActivity picker = start(ImageGridActivity.class, pick);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        // The picker's own capture intent is answered with a 300 by 200 grey bitmap in the data
        // extra, and the picker's result is then relayed to the person screen.
        shadowOf(picker).receiveResult(next(picker), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(person).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until the avatar shows a bitmap whose top-left pixel is grey, which relies on the
        // test's native graphics mode.
        Views.showsPicture(person.findViewById(R.id.iv_person_image), Color.GRAY);
        MainLooper.idleUntil(() -> user.get("headImage").getAsString().endsWith("/upload/head/1-1.jpg"));
        // The server keeps uploads as Base64 text keyed by file name; decoding it shows the upload
        // is 100x100 rather than the 300 by 200 photo given.
        byte[] kept = Base64.getDecoder().decode(server.store().object("headImages").get("1-1.jpg").getAsString());
        Bitmap uploaded = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals("100x100", uploaded.getWidth() + "x" + uploaded.getHeight());

        click(person, R.id.tv_person_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        MainLooper.idleUntil(person::isFinishing);
        assertFalse(UserDataUtil.isLoggedIn() || user.has("token"));
        // After logout the stored head image is an empty string.
        assertEquals("", PrefsStore.loadString(app, "headImage"));
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutAndCustomerService() throws Exception {
        // A 2048-byte file in the cache directory is what the settings screen then reports as
        // 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class, null);
        assertEquals("2.00KB", text(setting, R.id.tv_clear_size));
        click(setting, R.id.al_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        // The size is read right after the confirm click, with no waiting, so clearing must update
        // the label synchronously.
        assertEquals("0B", text(setting, R.id.tv_clear_size));
        click(setting, R.id.al_about);
        // Only the prefix is checked, so the rest of the about text is not fixed.
        assertTrue(text(start(AboutActivity.class, next(setting)), R.id.tv_about).startsWith("海员培训 "));
        click(setting, R.id.rl_customer_wx);
        assertEquals("请添加客服微信号demo_service", text(start(CustomerActivity.class, next(setting)), R.id.tv_name));
    }

    /** Chooses the city named in the area picker that a click on the screen's area row opens. */
    private static void pickCity(FragmentActivity activity, String name) throws Exception {
        // The row that opens the picker depends on the screen: the person screen's area row or the
        // select screen's location row.
        click(activity, activity instanceof PersonActivity ? R.id.rl_person_area : R.id.al_local);
        // The picker is a DialogFragment added under the tag address_picker and may appear only
        // after loading, so it is polled for.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("address_picker") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("address_picker");
        ListView list = picker.getView().findViewById(R.id.lv_picker_items);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built straight from the adapter instead of read from the laid-out list, so
            // a row that is not laid out can still be matched; each row is cast to a TextView.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row).getText().toString())) {
                // The index is passed as both position and id, so the list's item click listener
                // sees the choice as a tap on that row.
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    private void signIn() {
        // Writes the preferences of a logged-in session without any login request to the server.
        PrefsStore.storeString(app, "token", "seed-token-1");
        PrefsStore.storeString(app, "telephone", "13800000001");
        PrefsStore.storeString(app, "userName", "海员一号");
    }

    private JsonObject user(String telephone) {
        return server.store().find("users", "telephone", telephone);
    }

    private String smsCode(String telephone) {
        // The code the server stored for the phone after a send request; if none is stored, get
        // returns null and getAsString throws.
        return server.store().object("smsCodes").get(telephone).getAsString();
    }

    /** The next screen the activity opened, past the permission requests it made. */
    private static Intent opened(Activity activity) throws Exception {
        Intent intent = next(activity);
        // Recursion consumes each componentless intent; if no intent with a component arrives,
        // next fails after 5 seconds.
        return intent.getComponent() != null ? intent : opened(activity);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // One idle runs what the click posted right away, but not server answers that arrive
        // later, which the tests still poll for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

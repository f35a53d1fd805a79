/*
 * Drives the account screens end to end under Robolectric against a running back end: login,
 * two-step registration, password reset, password change and logout. Each test types into fields
 * and clicks, running the main looper through the AppTestBase helpers. It then checks toasts,
 * started intents, whether screens finish, and the token in shared preferences. loginCode checks
 * the server side by logging in directly with the hashed password the app would send.
 */
package app1.fengchengcaigang.com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.LoginActivity;
import app1.fengchengcaigang.com.myapplication.ui.ModifyPassActivity;
import app1.fengchengcaigang.com.myapplication.ui.Register2Activity;
import app1.fengchengcaigang.com.myapplication.ui.RegisterActivity;
import app1.fengchengcaigang.com.myapplication.ui.ResetPassActivity;
import app1.fengchengcaigang.com.myapplication.ui.SettingActivity;
import app1.fengchengcaigang.com.myapplication.ui.WebViewActivity;
import app1.fengchengcaigang.com.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Sets the text directly, so text watchers fire but no key events are sent.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String token() {
        // An empty string means no token, both when the key is absent and after logout.
        return SPUtils.getInstance().getString("caigang_token", "");
    }

    private static int loginCode(String phone, String pass) {
        // blockingFirst waits for the reply. The server answers 200 for a good password and 400
        // for a wrong one, as resetPasswordWithSmsCode shows.
        return ServiceApi.postLogin(phone, CommonUtils.generatePass(phone, pass)).blockingFirst().getCode();
    }

    @Test
    public void startWithoutTokenOpensLoginWithoutBackArrow() {
        start(MainActivity.class);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.top_img).getVisibility());
    }

    @Test
    public void loginStoresTokenAndCloses() throws Exception {
        String phone = loggedIn();
        // loggedIn stored a token; blanking it proves that the login below writes a fresh one.
        SPUtils.getInstance().put("caigang_token", "");
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pass, PASS);
        click(activity.findViewById(R.id.tv_submit));
        assertFalse(token().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        String phone = loggedIn();
        SPUtils.getInstance().put("caigang_token", "");
        LoginActivity activity = start(LoginActivity.class);
        // Checks run in this order: empty phone, then empty password, then the server's answer to
        // a wrong password. The wrong password leaves the token empty and the screen open.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请填写手机号码", toast());
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请填写密码", toast());
        type(activity, R.id.et_pass, "wrong-pass");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("手机号或密码错误", toast());
        assertTrue(token().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerInTwoStepsWithCodeAndArea() throws Exception {
        RegisterActivity first = start(RegisterActivity.class);
        String phone = newPhone();
        type(first, R.id.et_phone, phone);
        // Asking for a code starts the countdown view. The code itself is read back from the
        // server's SMS outbox.
        click(first.findViewById(R.id.tv_getcode));
        assertEquals(View.VISIBLE, first.findViewById(R.id.cv_time).getVisibility());
        type(first, R.id.et_validation, smsCode(phone));
        type(first, R.id.et_pass, PASS);
        click(first.findViewById(R.id.tv_submit));

        Register2Activity second = secondStep();
        assertFalse(((TextView) second.findViewById(R.id.qu)).getText().toString().isEmpty());
        click(second.findViewById(R.id.tv_submit));

        // Success stores a token and closes both steps, and the new account can then log in with
        // PASS.
        assertFalse(token().isEmpty());
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
        assertEquals(200, loginCode(phone, PASS));
    }

    @Test
    public void refusedRegistrationKeepsBothStepsOpen() throws Exception {
        RegisterActivity first = start(RegisterActivity.class);
        type(first, R.id.et_phone, newPhone());
        // A made-up code gets past the first step, which does not check it. The server refuses it
        // only when the second step submits.
        type(first, R.id.et_validation, "123456");
        type(first, R.id.et_pass, PASS);
        click(first.findViewById(R.id.tv_submit));
        Register2Activity second = secondStep();
        click(second.findViewById(R.id.tv_submit));

        // After the refusal neither step closes, so the user can go back and correct the code.
        assertEquals("验证码错误", toast());
        assertFalse(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    /** Opens the second step that the first one started, with a name, a company and an area. */
    private static Register2Activity secondStep() {
        Register2Activity second = Robolectric.buildActivity(Register2Activity.class, nextStarted()).setup().get();
        type(second, R.id.et_nickname, "张三");
        type(second, R.id.et_company, "张三钢贸");
        click(second.findViewById(R.id.ll_location));
        // The area picker shows three dialogs in turn. Each pass picks the first row of the newest
        // dialog, and idle lets the next dialog open.
        for (int level = 0; level < 3; level++) {
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((ListView) content.getChildAt(0)).performItemClick(null, 0, 0);
            idle();
        }
        return second;
    }

    @Test
    public void registerChecksPhoneAgreementAndShowsTheStatement() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class);
        // Dropping the first digit leaves ten digits, which the app rejects before asking the
        // server, so no SMS is written.
        String phone = newPhone().substring(1);
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.tv_getcode));
        assertEquals("请输入正确的手机号码", toast());
        assertNull(smsCode(phone));

        // The agreement box starts ticked, so this click unticks it, and submit must then refuse
        // without starting anything.
        click(activity.findViewById(R.id.iv_agreed));
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请接受《服务声明》", toast());
        assertNull(nextStarted());

        // The statement link opens WebViewActivity on the asset page.
        click(activity.findViewById(R.id.agreement));
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("file:///android_asset/index.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        String phone = loggedIn();
        // Cleared so that the token checked below can only come from the reset, which logs the
        // user in.
        SPUtils.getInstance().put("caigang_token", "");
        ResetPassActivity activity = start(ResetPassActivity.class);
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.tv_getcode));
        type(activity, R.id.et_validation, smsCode(phone));
        type(activity, R.id.et_pass, "newpass9");
        click(activity.findViewById(R.id.tv_submit));
        assertFalse(token().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(200, loginCode(phone, "newpass9"));
        // After the reset, the old password fails with 400.
        assertEquals(400, loginCode(phone, PASS));
    }

    @Test
    public void changePasswordChecksTheOldOneThenOpensLogin() throws Exception {
        String phone = loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.title_context)).getText().toString());
        click(settings.findViewById(R.id.tv_modify));
        // The change screen is built from the intent the settings screen started, and idle then
        // runs its pending main-thread work.
        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class, nextStarted()).setup().get();
        idle();
        type(modify, R.id.et_old_pass, "not-mine");
        type(modify, R.id.et_new_pass, "newpass9");
        click(modify.findViewById(R.id.tv_submit));
        // A wrong old password is refused with a toast, and the screen stays open.
        assertEquals("原密码错误", toast());
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_old_pass, PASS);
        click(modify.findViewById(R.id.tv_submit));
        // A correct change opens login and closes both the change screen and settings, which shows
        // that settings receives the change screen's finishing event.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(modify.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(200, loginCode(phone, "newpass9"));
        // The event is spent: settings opened again stays open.
        assertFalse(start(SettingActivity.class).isFinishing());
    }

    @Test
    public void logoutClearsTokenAndOpensLogin() throws Exception {
        loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.tv_un_login));
        // Logout asks first. Only the positive button clears the token, opens login and closes
        // settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(token().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}

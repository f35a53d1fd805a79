/*
 * Exercises the Me tab of MainActivity and the screens it opens: profile editing, membership
 * plans, payment by Alipay and WeChat, and the about page. Each runs under Robolectric against the
 * service that ServiceApi reaches. Tests seed the profile with ServiceApi.updateInfo, open the tab
 * through tab(), and move between screens by reading the next started intent and building that
 * activity from it in follow() or pickPlan(). The payment outcome is steered from the test side.
 * The PaidPayTask shadow answers Alipay as paid for the one test that installs it, and the WeChat
 * test feeds a paid response straight into WXPayEntryActivity. Sticky EventBus events are dropped
 * after every test so none reach the next one.
 */
package app1.fengchengcaigang.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.AboutActivity;
import app1.fengchengcaigang.com.myapplication.ui.BuyActivity;
import app1.fengchengcaigang.com.myapplication.ui.BuyListActivity;
import app1.fengchengcaigang.com.myapplication.ui.NativeShare;
import app1.fengchengcaigang.com.myapplication.ui.PersonDetailActivity;
import app1.fengchengcaigang.com.myapplication.ui.SubscribeActivity;
import app1.fengchengcaigang.com.myapplication.wxapi.WXPayEntryActivity;
import app1.fengchengcaigang.com.utils.CommonUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTestBase {

    /** The Alipay answer "paid", given only here. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            return "resultStatus={9000};memo={};result={}";
        }
    }

    @After
    public void dropStickyEvents() {
        // EventBus.getDefault() is one bus for the whole process and keeps sticky events until
        // they are removed. Without this, an event posted sticky in one test would reach
        // activities registered in the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds a blank w-by-h PNG and wraps it as a data URI. The prefix "data:image/png;base64," is
     * 22 characters long, which is why decoding elsewhere in this file cuts at substring(22).
     * NO_WRAP keeps line breaks out of the Base64, so the URI stays one unbroken string.
     */
    private static String pngDataUri(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Clicks the positive button of the newest AlertDialog and lets the queued work run. It
     * returns nextStarted(), the intent the confirmed action is expected to have started.
     */
    private static Intent confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        return nextStarted();
    }

    /**
     * Checks that the next started intent targets type, then builds that activity from the same
     * intent so its extras arrive. It idles so the activity's loads finish before the caller reads
     * views.
     */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void mePageShowsProfileCallsServiceAndShares() throws Exception {
        String phone = loggedIn();
        // The name is 用户 plus the last four digits of the 11-digit phone (substring(7)).
        // editProfilePicksAvatarAndSavesIt expects the same form as the default nickname.
        ServiceApi.updateInfo("用户" + phone.substring(7), pngDataUri(60, 40)).blockingFirst();
        View me = tab(start(MainActivity.class), R.id.menu_me, MainActivity.ME_FRAGMENT_TAG);
        assertEquals("用户" + phone.substring(7), ((TextView) me.findViewById(R.id.name)).getText().toString());
        assertEquals(phone, ((TextView) me.findViewById(R.id.phone)).getText().toString());
        assertEquals("400-000-0000", ((TextView) me.findViewById(R.id.tv_service)).getText().toString());
        // The 60×40 avatar is expected back as a 40×40 bitmap, a square whose side is the shorter
        // edge.
        Bitmap head = ((BitmapDrawable) ((ImageView) me.findViewById(R.id.iv_head_img)).getDrawable()).getBitmap();
        assertEquals(40, head.getWidth());
        assertEquals(40, head.getHeight());

        // The call and share items each open a confirmation dialog first. Confirming it is what
        // starts the dialler or NativeShare.
        click(me.findViewById(R.id.item_call));
        Intent dial = confirmLatestDialog();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(me.findViewById(R.id.item_share));
        assertEquals(NativeShare.class.getName(), confirmLatestDialog().getComponent().getClassName());
    }

    @Test
    public void editProfilePicksAvatarAndSavesIt() throws Exception {
        String phone = loggedIn();
        // rl_header opens PersonDetailActivity, whose nickname field starts out holding the name
        // the service has for this account.
        click(tab(start(MainActivity.class), R.id.menu_me, MainActivity.ME_FRAGMENT_TAG).findViewById(R.id.rl_header));
        PersonDetailActivity detail = follow(PersonDetailActivity.class);
        EditText nickname = detail.findViewById(R.id.nickname);
        assertEquals("用户" + phone.substring(7), nickname.getText().toString());
        nickname.setText("钢材老王");

        click(detail.findViewById(R.id.rl_item1));
        // The avatar row starts a pick for result. The test answers it itself through
        // receiveResult with a file URI.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = File.createTempFile("pick", ".png");
        // Writes a 300×200 PNG to a temp file. substring(22) strips the data URI prefix before
        // decoding.
        Files.write(picked.toPath(), Base64.decode(pngDataUri(300, 200).substring(22), Base64.DEFAULT));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView favicon = detail.findViewById(R.id.im_favicon);
        // waitFor polls until the favicon holds a bitmap 200 wide, the shorter edge of 300×200,
        // which is the size the saved image must also have.
        waitFor(() -> favicon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) favicon.getDrawable()).getBitmap().getWidth() == 200);
        assertEquals(200, ((BitmapDrawable) favicon.getDrawable()).getBitmap().getWidth());

        // Submitting finishes the screen. The stored head image is then read back from the service
        // and decoded to confirm it is a 200×200 PNG data URI.
        click(detail.findViewById(R.id.submit));
        assertTrue(detail.isFinishing());
        GetInfo info = ServiceApi.getUserInfo().blockingFirst().getBody();
        assertEquals("钢材老王", info.getName());
        assertTrue(info.getHead_img().startsWith("data:image/png;base64,"));
        byte[] png = Base64.decode(info.getHead_img().substring(22), Base64.DEFAULT);
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void membershipShowsTypeExpiryAndPlans() throws Exception {
        // Uses the fixed account whose membership ends 2030-12-31 instead of loggedIn(), so
        // login_status is set by hand.
        String phone = "13800000000";
        SPUtils.getInstance().put("caigang_token", ServiceApi.postLogin(phone,
                CommonUtils.generatePass(phone, "123456")).blockingFirst().getBody().getToken());
        SPUtils.getInstance().put("login_status", true);
        ServiceApi.updateInfo("张三", pngDataUri(50, 50)).blockingFirst();
        click(tab(start(MainActivity.class), R.id.menu_me, MainActivity.ME_FRAGMENT_TAG).findViewById(R.id.item_subscribe));
        BuyListActivity list = follow(BuyListActivity.class);
        assertEquals("年度会员", ((TextView) list.findViewById(R.id.vip_type_tv)).getText().toString());
        assertEquals("2030-12-31到期", ((TextView) list.findViewById(R.id.expiry_tv)).getText().toString());
        assertEquals(50, ((BitmapDrawable) ((ImageView) list.findViewById(R.id.header_img)).getDrawable()).getBitmap().getWidth());
        ListView plans = list.findViewById(R.id.listview);
        // Three plans are offered. The third row shows its price with the ￥ sign, two decimals and
        // 元.
        assertEquals(3, plans.getAdapter().getCount());
        shadowOf(plans).populateItems();
        assertEquals("￥298.00元", ((TextView) plans.getChildAt(2).findViewById(R.id.tv_price)).getText().toString());
        click(list.findViewById(R.id.renewal_tv));
        assertEquals(SubscribeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens the plans, picks the second (80.00) and returns BuyActivity. */
    private static BuyActivity pickPlan(SubscribeActivity subscribe) {
        ListView plans = subscribe.findViewById(R.id.listview);
        shadowOf(plans).populateItems();
        // Clicking position 1 picks the second plan. Its intent must carry VIP_SYS "2" and
        // pay_price "80.00", which BuyActivity shows as ￥80.00元.
        plans.performItemClick(plans.getChildAt(1), 1, 1);
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra(BuyListActivity.VIP_SYS));
        assertEquals("80.00", intent.getStringExtra("pay_price"));
        // Robolectric records started intents without creating the activity, so BuyActivity is
        // built from the captured intent.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();
        assertEquals("￥80.00元", ((TextView) buy.findViewById(R.id.price_tv)).getText().toString());
        return buy;
    }

    @Test
    public void alipayUnpaidClosesOnlyThePayScreen() throws Exception {
        loggedIn();
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        BuyActivity buy = pickPlan(subscribe);
        // Without the PaidPayTask shadow the answer is not a success. waitFor holds until
        // BuyActivity finishes after the answer, and SubscribeActivity is left open.
        click(buy.findViewById(R.id.submit));
        waitFor(buy::isFinishing);
        assertEquals("支付失败", toast());
        assertTrue(buy.isFinishing());
        assertFalse(subscribe.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidClosesSubscribeToo() throws Exception {
        loggedIn();
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        BuyActivity buy = pickPlan(subscribe);
        click(buy.findViewById(R.id.submit));
        waitFor(buy::isFinishing);
        // A paid answer finishes SubscribeActivity as well, so the user returns past both screens.
        assertEquals("支付成功", toast());
        assertTrue(buy.isFinishing());
        assertTrue(subscribe.isFinishing());
    }

    @Test
    public void weChatPaidAnswerClosesBothScreens() throws Exception {
        loggedIn();
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        BuyActivity buy = pickPlan(subscribe);
        // Selecting the WeChat item before submit switches the payment to WeChat.
        click(buy.findViewById(R.id.wechat_item));
        // The real SDK's request cannot reach WeChat here; its answer comes back as WeChat sends it.
        click(buy.findViewById(R.id.submit));
        // errCode 0 marks the response as successful. toBundle writes the response fields into the
        // extras that WXPayEntryActivity reads.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp"; // the SDK checks it against this checksum
        Intent answer = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
        // Building WXPayEntryActivity with this intent delivers the answer as if it had come back
        // from WeChat. idle lets the resulting work finish before the toast and both screens are
        // checked.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        idle();
        assertEquals("支付成功", toast());
        assertTrue(buy.isFinishing());
        assertTrue(subscribe.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndServerUpdate() throws Exception {
        loggedIn();
        click(tab(start(MainActivity.class), R.id.menu_me, MainActivity.ME_FRAGMENT_TAG).findViewById(R.id.item_about));
        AboutActivity about = follow(AboutActivity.class);
        // The version text shown comes from the app itself. Clicking update asks the server, and
        // the dialog title is the version it offers, so waitFor holds until that dialog exists.
        assertEquals("版本号1.1", ((TextView) about.findViewById(R.id.version_name_tv)).getText().toString());
        click(about.findViewById(R.id.tv_update_apk));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("1.2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}

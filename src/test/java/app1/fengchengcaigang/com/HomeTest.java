/*
 * Drives the home feed of MainActivity under Robolectric against the service that ServiceApi
 * reaches. Tests seed data with blocking ServiceApi calls, open the screen through home(), and
 * read what the list shows through texts() and rows(). The feed list carries two banner header
 * views before the request rows, so rows() starts counting after them. The fixed account whose
 * token is stored under caigang_token sees the membership bar, while the account from loggedIn()
 * sees the mask that invites a subscription. Paging is checked with a bottom pull, which appends
 * ten rows, and a top pull, which reloads the first ten.
 */
package app1.fengchengcaigang.com;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.LoginActivity;
import app1.fengchengcaigang.com.myapplication.ui.SubscribeActivity;
import app1.fengchengcaigang.com.utils.CommonUtils;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** Starts MainActivity, lets the user info arrive, then resumes again as the tips bars need. */
    private static MainActivity home() {
        // setup() runs create, start and resume. idle() then lets the queued first load finish
        // before the second resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.pause().resume();
        idle();
        return controller.get();
    }

    /** Adds a default contact and publishes count requests under it, numbered in their text. */
    private static void publish(String name, String phone, String tag, int count) {
        ServiceApi.update_linkman("0", name, phone, "测试钢贸", 1).blockingFirst();
        // Takes the first contact on the first page of ten and uses its id as the contact of every
        // request published below.
        String id = ServiceApi.get_linkman(10, 1).blockingFirst().getBody().getList().get(0).getId();
        for (int i = 0; i < count; i++) {
            // The text is the tag followed by the index, so count 3 with tag "x" publishes x0, x1
            // and x2 in that order. Tests tell rows apart by this suffix.
            ServiceApi.update_demand("0", tag + i, id).blockingFirst();
        }
    }

    /** The text of every TextView under view, joined. */
    private static String texts(View view) {
        // A TextView ends the descent and adds its text plus a bar, so a row holding TextViews "a"
        // and "b" yields "a|b|". A leaf that is not a TextView adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is not a group skips the
        // loop and gives the empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The request texts the list shows, in order (banners excluded). */
    private static List<String> rows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        List<String> rows = new ArrayList<>();
        // The adapter count includes the header views, so starting at getHeaderViewsCount() skips
        // the banners. With 2 headers and 12 positions, this reads positions 2 to 11, which is ten
        // rows.
        for (int i = listView.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row each call, so rows
            // can be read without the list having laid out any children.
            rows.add(((TextView) adapter.getView(i, null, listView).findViewById(R.id.marker)).getText().toString());
        }
        return rows;
    }

    @Test
    public void feedShowsBannersRequestsAndTheMemberTips() throws Exception {
        String seed = "13800000000";
        // Logs in the fixed account with a password derived by CommonUtils.generatePass. It then
        // stores the returned token under the key the app reads when it starts.
        SPUtils.getInstance().put("caigang_token", ServiceApi.postLogin(seed, CommonUtils.generatePass(seed, "123456"))
                .blockingFirst().getBody().getToken());
        MainActivity activity = home();
        ListView listView = activity.findViewById(R.id.listview);
        // Adapter positions 0 and 1 are the two banner headers checked next.
        assertEquals(2, listView.getHeaderViewsCount());
        ListAdapter adapter = listView.getAdapter();
        assertTrue(texts(adapter.getView(0, null, listView)).contains("螺纹钢现货特价"));
        assertTrue(texts(adapter.getView(1, null, listView)).contains("H型钢促销"));
        assertEquals(10, rows(listView).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_subscribe).getVisibility());
        assertEquals("会员有效期至 2030-12-31", ((TextView) activity.findViewById(R.id.tv_subscribe)).getText().toString());
        // A member sees the expiry bar and no mask. Clicking the bar starts SubscribeActivity.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_mask).getVisibility());
        click(activity.findViewById(R.id.rl_subscribe));
        assertEquals(SubscribeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Switching to the account from loggedIn() reverses the two bars: the mask shows, the
        // expiry bar is hidden, and the mask also leads to SubscribeActivity.
        loggedIn();
        activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_mask).getVisibility());
        assertEquals("开通会员，查看更多求购信息", ((TextView) activity.findViewById(R.id.tv_mask)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_subscribe).getVisibility());
        click(activity.findViewById(R.id.rl_mask));
        assertEquals(SubscribeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void contactNameOpensPhoneDialogThenDialler() throws Exception {
        loggedIn();
        publish("赵六", "13712345678", "求购角钢", 1);
        MainActivity activity = home();
        ListView listView = activity.findViewById(R.id.listview);
        // populateItems lays out the list so getChildAt returns real row views. The first child
        // after the headers is the one published request.
        shadowOf(listView).populateItems();
        View row = listView.getChildAt(listView.getHeaderViewsCount());
        assertEquals("求购角钢0", ((TextView) row.findViewById(R.id.marker)).getText().toString());
        click(row.findViewById(R.id.linkMan));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists the contact as name, two spaces, then phone. Choosing that item starts
        // the dialler with a tel: URI.
        assertEquals("赵六  13712345678", dialog.getListView().getAdapter().getItem(0).toString());
        shadowOf(dialog).clickOnItem(0);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712345678", dial.getDataString());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        loggedIn();
        publish("孙七", "13712345679", "求购槽钢", 20);
        MainActivity activity = home();
        ListView listView = activity.findViewById(R.id.listview);
        View refresh = activity.findViewById(R.id.swipyrefreshlayout);
        List<String> first = rows(listView);
        assertEquals(10, first.size());
        // Selecting the last position scrolls the list to its end, which a bottom pull needs
        // before it loads more.
        listView.setSelection(listView.getCount() - 1);
        idle();
        pull(refresh, false);
        List<String> both = rows(listView);
        assertEquals(20, both.size());
        // The second page is appended after the unchanged first one, and 20 distinct texts show
        // that no row came twice.
        assertEquals(first, both.subList(0, 10));
        assertEquals(20, new HashSet<>(both).size());
        // Rows run newest first, so the last of the 20 is the earliest one published, index 0.
        assertEquals("求购槽钢0", both.get(19));

        listView.setSelection(0);
        idle();
        pull(refresh, true);
        // A top pull replaces the list with the first page instead of appending, and the banners
        // are not added a second time.
        assertEquals(first, rows(listView));
        assertEquals(2, listView.getHeaderViewsCount());
    }

    @Test
    public void unknownTokenSendsToLogin() {
        // A token the service does not recognise makes MainActivity send the user to the login
        // screen.
        SPUtils.getInstance().put("caigang_token", "not-a-known-token");
        start(MainActivity.class);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries HIDDEN_BACK set to "1", and login_status stays false. The null
        // that follows shows no other activity was started.
        assertEquals("1", login.getStringExtra(MainActivity.HIDDEN_BACK));
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        assertNull(nextStarted());
    }
}

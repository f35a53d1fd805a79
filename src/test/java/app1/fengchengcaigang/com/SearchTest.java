/*
 * Tests three steel search screens: the search tab of MainActivity, the keyword SearchActivity,
 * and DetailActivity listing one seller's goods. Each list loads pages of 30 from the service. A
 * bottom pull appends the next page, a top pull reloads the first, and a filter picked from a
 * popup replaces the list. toBottom and toTop move the selection and force a layout so the
 * following pull acts at the right end. Handlers installed through RxJavaPlugins count requests or
 * hold a page back, which checks when a request is made and where a late page lands. offline()
 * makes a pull fail.
 */
package app1.fengchengcaigang.com;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app1.fengchengcaigang.com.bean.SearchResultBean;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.DetailActivity;
import app1.fengchengcaigang.com.myapplication.ui.SearchActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {

    /**
     * Company of seller 2001. It is used to open that seller's list and to check the extras a
     * result row passes.
     */
    private static final String SELLER1 = "苏州华东钢铁贸易有限公司";

    @Test
    public void browseTabsFiltersPagesAndOpensSeller() throws Exception {
        View root = searchTab();
        ListView list = root.findViewById(R.id.listview);
        // The first page holds 30 rows. A bottom pull adds 29, so 59 means the data ends on the
        // second page.
        assertEquals(30, list.getAdapter().getCount());
        toBottom(list);
        pull(root.findViewById(R.id.swipyrefreshlayout), false);
        assertEquals(59, list.getAdapter().getCount());

        click(root.findViewById(R.id.ll_name));
        // Choosing the first value of the name filter shows it in the header and narrows the list
        // to the 15 rows with that name.
        pick(0);
        assertEquals("螺纹钢", ((TextView) root.findViewById(R.id.name)).getText().toString());
        assertEquals(15, list.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            assertEquals("螺纹钢", ((SearchResultBean.SteelBean) list.getAdapter().getItem(i)).getName());
        }

        click(root.findViewById(R.id.right_tab));
        // The right tab holds 17 rows. Its first row opens DetailActivity with CLASSIFY_FLAG 1,
        // seller 2001 and that seller's company.
        assertEquals(17, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(DetailActivity.CLASSIFY_FLAG, -1));
        assertEquals("2001", detail.getStringExtra(DetailActivity.CREATE_USER_FLAG));
        assertEquals(SELLER1, detail.getStringExtra(DetailActivity.COMPANY_FLAG));
    }

    @Test
    public void keywordSearchFiltersPagesAndOpensSeller() throws Exception {
        loggedIn();
        SearchActivity activity = start(SearchActivity.class);
        ListView list = activity.findViewById(R.id.listview);
        // An empty key searches everything: 30 rows, then 60 after a bottom pull.
        enter(activity, "");
        assertEquals(30, list.getAdapter().getCount());
        toBottom(list);
        pull(activity.findViewById(R.id.swipyrefreshlayout), false);
        assertEquals(60, list.getAdapter().getCount());
        // Entering the key again starts over from page one, so the next bottom pull brings the
        // count to 60 rather than 90.
        enter(activity, "");
        toBottom(list);
        pull(activity.findViewById(R.id.swipyrefreshlayout), false);
        assertEquals(60, list.getAdapter().getCount());

        enter(activity, "永盛");
        // The key narrows the list to 19 rows and the maker filter then to 6, each row matching
        // both.
        assertEquals(19, list.getAdapter().getCount());
        click(activity.findViewById(R.id.ll_maker));
        pick(0);
        assertEquals("沙钢", ((TextView) activity.findViewById(R.id.maker)).getText().toString());
        assertEquals(6, list.getAdapter().getCount());
        SearchResultBean.SteelBean first = (SearchResultBean.SteelBean) list.getAdapter().getItem(0);
        assertEquals("沙钢", first.getMaker());
        assertEquals("无锡永盛物资有限公司", first.getCompany());

        list.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra(DetailActivity.CREATE_USER_FLAG));
    }

    @Test
    public void keywordWithoutResultShowsNoDataText() throws Exception {
        loggedIn();
        SearchActivity activity = start(SearchActivity.class);
        View noData = activity.findViewById(R.id.tv_no_data);
        enter(activity, "永盛");
        // A search with results hides the no-data text. One without results shows it and leaves
        // the list empty.
        assertEquals(View.GONE, noData.getVisibility());
        enter(activity, "不锈钢管");
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void sellerListReloadsFromTopAndPagesFromBottom() throws Exception {
        DetailActivity activity = detail(0, "2001", SELLER1);
        assertEquals(SELLER1, ((TextView) activity.findViewById(R.id.title_context)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        View layout = activity.findViewById(R.id.swipyrefreshlayout);
        // Seller 2001 has 36 items: a full first page of 30, then 6 more from a bottom pull, all
        // from the same seller. A top pull drops back to the first 30.
        assertEquals(30, list.getAdapter().getCount());
        toBottom(list);
        pull(layout, false);
        assertEquals(36, list.getAdapter().getCount());
        assertEquals("2001", ((SearchResultBean.SteelBean) list.getAdapter().getItem(35)).getCreate_user());
        toTop(list);
        pull(layout, true);
        assertEquals(30, list.getAdapter().getCount());
    }

    @Test
    public void bottomPullOnlyWhileThePageIsFull() throws Exception {
        // Counts requests through the io scheduler handler and runs them on the trampoline, so
        // each request completes inside pull().
        int[] requests = {0};
        DetailActivity activity = detail(0, "2002", "无锡永盛物资有限公司");
        // Installed after detail(), so the first load is not counted.
        RxJavaPlugins.setIoSchedulerHandler(s -> {
            requests[0]++;
            return Schedulers.trampoline();
        });
        ListView list = activity.findViewById(R.id.listview);
        View layout = activity.findViewById(R.id.swipyrefreshlayout);
        // Seller 2002 has only 14 items, less than one page. A bottom pull makes no request, while
        // a top pull makes one and returns the same 14.
        assertEquals(14, list.getAdapter().getCount());
        toBottom(list);
        pull(layout, false);
        assertEquals(0, requests[0]);
        toTop(list);
        pull(layout, true);
        assertEquals(1, requests[0]);
        assertEquals(14, list.getAdapter().getCount());

        activity = detail(0, "2001", SELLER1);
        list = activity.findViewById(R.id.listview);
        layout = activity.findViewById(R.id.swipyrefreshlayout);
        requests[0] = 0;
        // For seller 2001 the first bottom pull fetches the short second page of 6. After that
        // short page, a further bottom pull requests nothing and the count stays 36.
        toBottom(list);
        pull(layout, false);
        assertEquals(1, requests[0]);
        toBottom(list);
        pull(layout, false);
        assertEquals(1, requests[0]);
        assertEquals(36, list.getAdapter().getCount());
    }

    @Test
    public void pageArrivingAfterATabSwitchStaysInItsTab() throws Exception {
        View root = searchTab();
        ListView list = root.findViewById(R.id.listview);
        // The TestScheduler holds the left tab's bottom-pull page until triggerActions runs.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        toBottom(list);
        pull(root.findViewById(R.id.swipyrefreshlayout), false);
        // Switching back to the trampoline lets the right tab load at once when it is clicked.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        click(root.findViewById(R.id.right_tab));
        // Releasing the held page after the switch must leave the right tab's 17 rows unchanged.
        network.triggerActions();
        idle();
        assertEquals(17, list.getAdapter().getCount());
    }

    @Test
    public void failedPageStopsTheSpinnerAndIsAskedAgain() throws Exception {
        View root = searchTab();
        // Each list must reach the same count after a failed and a retried pull as after one good
        // pull: 59 for the tab, 60 for keyword search and 36 for one seller.
        failThenLoadMore(root.findViewById(R.id.listview), root.findViewById(R.id.swipyrefreshlayout), 59);

        SearchActivity search = start(SearchActivity.class);
        enter(search, "");
        failThenLoadMore(search.findViewById(R.id.listview), search.findViewById(R.id.swipyrefreshlayout), 60);

        DetailActivity detail = detail(0, "2001", SELLER1);
        offline(true);
        // A failed top pull on the seller list must still hide the loading view.
        pull(detail.findViewById(R.id.swipyrefreshlayout), true);
        offline(false);
        assertEquals(View.GONE, detail.findViewById(R.id.loading).getVisibility());
        failThenLoadMore(detail.findViewById(R.id.listview), detail.findViewById(R.id.swipyrefreshlayout), 36);
    }

    /** Logs in and opens the search tab; gives its view. */
    private static View searchTab() throws Exception {
        loggedIn();
        return tab(start(MainActivity.class), R.id.menu_search, MainActivity.SEARCH_FRAGMENT_TAG);
    }

    /** A bottom pull fails offline; the next one, back online, brings the page that failed. */
    private static void failThenLoadMore(ListView list, View layout, int count) {
        // Both pulls happen at the bottom. The retry has to bring the same page the failed pull
        // asked for, so the final count matches a single good pull.
        toBottom(list);
        offline(true);
        pull(layout, false);
        offline(false);
        pull(layout, false);
        assertEquals(count, list.getAdapter().getCount());
    }

    private static DetailActivity detail(int classify, String seller, String company) throws Exception {
        loggedIn();
        // Opens DetailActivity directly with the three extras a result row passes, then idles so
        // the first page has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.CLASSIFY_FLAG, classify)
                .putExtra(DetailActivity.CREATE_USER_FLAG, seller)
                .putExtra(DetailActivity.COMPANY_FLAG, company);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Types a key into the query field and presses Enter. */
    private static void enter(SearchActivity activity, String key) {
        EditText query = activity.findViewById(R.id.query);
        query.setText(key);
        // Only the ACTION_DOWN of Enter is dispatched, and the counts in these tests show the
        // search runs on it. idle lets the results arrive.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Picks a row of the open filter popup. */
    private static void pick(int row) {
        // Reads the latest PopupWindow the application has shown, which is the one the filter
        // click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView values = popup.getContentView().findViewById(R.id.listview);
        values.performItemClick(null, row, row);
        idle();
    }

    private static void toBottom(ListView list) {
        // Selecting the last position and relaying out makes that position visible before the pull
        // that follows.
        list.setSelection(list.getAdapter().getCount() - 1);
        relayout(list);
    }

    private static void toTop(ListView list) {
        list.setSelection(0);
        relayout(list);
    }

    private static void relayout(View view) {
        // Measures at exactly the current size and lays out at the current bounds. The view keeps
        // its size, and only its children are placed again for the new selection.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}

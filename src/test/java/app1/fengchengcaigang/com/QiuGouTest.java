/*
 * Covers the purchase-request tab of MainActivity and the screens it leads to. These are the
 * contact list with add, edit, default and delete, the contact editor's field checks, publishing a
 * request, and the record list of published requests. Tests seed contacts and requests with
 * blocking ServiceApi calls, drive the UI, and cross-check the server through contacts() or
 * get_demand. Editors are separate activities started by intent. save() and the record test build
 * them from the captured intent and hand their result code back through receiveResult, and the
 * lists are checked after that result arrives.
 */
package app1.fengchengcaigang.com;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.ContactListBean;
import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.MessageRecordActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.EditContactActivity;
import app1.fengchengcaigang.com.myapplication.ui.EditMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QiuGouTest extends AppTestBase {

    @Test
    public void contactsPageAddEditDefaultAndDelete() throws Exception {
        loggedIn();
        // Ten contacts, none default (last argument 0), with phones 13800000000 to 13800000009,
        // fill exactly the first page.
        for (int i = 0; i < 10; i++) {
            ServiceApi.update_linkman("0", "联系人" + i, "1380000000" + i, "钢贸" + i, 0).blockingFirst();
        }
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.menu_qiugou, MainActivity.QIUGOU_FRAGMENT_TAG);
        ListView list = tab.findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());

        click(tab.findViewById(R.id.tv_qiugou_add));
        save(main, "王五", "13712345678", "新钢");
        // The added contact sits past the first page of ten, so the count stays 10 until a bottom
        // pull loads it as row 10.
        assertEquals(10, list.getAdapter().getCount());
        // Selecting row 9 scrolls to the end, so the pull that follows counts as a bottom pull.
        list.setSelection(9);
        idle();
        pull(tab.findViewById(R.id.swipyrefreshlayout), false);
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("王五", text(row(list, 10), R.id.tv_people_name));

        click(row(list, 0).findViewById(R.id.tv_people_edit));
        // Only the name changes. Null leaves phone and company as they were, and the server still
        // holds contact 0's original phone.
        save(main, "赵六", null, null);
        assertEquals("赵六", text(row(list, 0), R.id.tv_people_name));
        assertEquals("13800000000", contacts().get(0).getPhone());

        click(row(list, 1).findViewById(R.id.iv_edit_default));
        // Tapping the default icon on row 1 sets that contact's def to "1" on the server.
        assertEquals("1", contacts().get(1).getDef());

        click(row(list, 0).findViewById(R.id.tv_people_delete));
        assertEquals("删除成功", toast());
        assertEquals(10, contacts().size());
        // After row 0 is deleted the list shifts up, so 联系人1 becomes the first row.
        assertEquals("联系人1", text(row(list, 0), R.id.tv_people_name));
    }

    @Test
    public void publishShowsOnHomeAndInRecords() throws Exception {
        loggedIn();
        ServiceApi.update_linkman("0", "张三", "13712345678", "新钢", 1).blockingFirst();
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.menu_qiugou, MainActivity.QIUGOU_FRAGMENT_TAG);
        // nanoTime makes the text unique, so the home row and the record row can only match this
        // publish.
        String content = "求购螺纹钢" + System.nanoTime();
        publish(tab, content);
        assertEquals("发布成功", toast());
        assertEquals("", text(tab, R.id.et_qiugou_message));

        View home = tab(start(MainActivity.class), R.id.menu_home, MainActivity.HOME_FRAGMENT_TAG);
        // A new MainActivity's home tab lists the fresh request first.
        assertEquals(content, text(row(home.findViewById(R.id.listview), 0), R.id.marker));

        click(tab.findViewById(R.id.tv_message_record));
        // The record screen is built from the intent that the link started, then idled so its list
        // loads.
        MessageRecordActivity records = Robolectric.buildActivity(MessageRecordActivity.class, nextStarted()).setup().get();
        idle();
        ListView list = records.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(content, text(row(list, 0), R.id.tv_contact_desc));
    }

    @Test
    public void recordsListDeleteEditAndCall() throws Exception {
        loggedIn();
        ServiceApi.update_linkman("0", "张三", "13712345678", "新钢", 1).blockingFirst();
        String linkman = contacts().get(0).getId();
        ServiceApi.update_demand("0", "第一条", linkman).blockingFirst();
        ServiceApi.update_demand("0", "第二条", linkman).blockingFirst();
        MessageRecordActivity records = start(MessageRecordActivity.class);
        ListView list = records.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        // Records come newest first, so the second request published is row 0.
        assertEquals("第二条", text(row(list, 0), R.id.tv_contact_desc));

        click(row(list, 0).findViewById(R.id.tv_contact_phone));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The phone link asks for confirmation. The positive button starts the dialler with the
        // contact's number.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712345678", dial.getDataString());

        click(row(list, 0).findViewById(R.id.tv_contact_edit));
        Intent started = nextStarted();
        // The editor opens holding the request's current text. Saving finishes it, and its result
        // code is passed to the record screen by hand before the row is checked again.
        EditMessageActivity edit = Robolectric.buildActivity(EditMessageActivity.class, started).setup().get();
        EditText text = edit.findViewById(R.id.et_edit_message);
        assertEquals("第二条", text.getText().toString());
        text.setText("第二条改");
        click(edit.findViewById(R.id.bt_edit_save));
        assertTrue(edit.isFinishing());
        shadowOf(records).receiveResult(started, shadowOf(edit).getResultCode(), null);
        idle();
        assertEquals("第二条改", text(row(list, 0), R.id.tv_contact_desc));

        click(row(list, 0).findViewById(R.id.tv_contact_delete));
        assertEquals("删除成功", toast());
        // Deletion removes the row on screen and on the server, leaving one request in each.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, ServiceApi.get_demand(30, 0).blockingFirst().getBody().list.size());
    }

    @Test
    public void contactEditorChecksFieldsBeforeSaving() throws Exception {
        loggedIn();
        EditContactActivity edit = start(EditContactActivity.class);
        ((EditText) edit.findViewById(R.id.et_edit_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_edit_company)).setText("新钢");
        // With the phone field empty, the editor refuses to save.
        click(edit.findViewById(R.id.bt_edit_save));
        assertEquals("信息不完整，请重新输入", toast());
        ((EditText) edit.findViewById(R.id.et_edit_phone)).setText("1371234567");
        click(edit.findViewById(R.id.bt_edit_save));
        assertEquals("手机号输入不正确，请重新输入", toast());
        assertFalse(edit.isFinishing());
        assertTrue(contacts().isEmpty());
    }

    @Test
    public void publishNeedsDefaultContactAndText() throws Exception {
        loggedIn();
        // The only contact is created without the default flag, so the first publish is refused.
        ServiceApi.update_linkman("0", "张三", "13712345678", "新钢", 0).blockingFirst();
        View tab = tab(start(MainActivity.class), R.id.menu_qiugou, MainActivity.QIUGOU_FRAGMENT_TAG);
        publish(tab, "求购螺纹钢");
        assertEquals("缺少默认联系人，请添加之后，再重新发布", toast());
        // Making the contact default removes that reason, and the empty text is then why
        // publishing fails. The server holds no request afterwards.
        click(row(tab.findViewById(R.id.listview), 0).findViewById(R.id.iv_edit_default));
        publish(tab, "");
        assertEquals("求购信息不完整，请重新输入", toast());
        assertTrue(ServiceApi.get_demand(30, 0).blockingFirst().getBody().list.isEmpty());
    }

    /** Fills the contact editor the fragment just started (null keeps a field), saves, hands back its result. */
    private static void save(MainActivity main, String name, String phone, String company) {
        Intent started = nextStarted();
        // The editor is built from the intent the fragment started, so any extras the fragment set
        // reach it.
        EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class, started).setup().get();
        if (name != null) ((EditText) edit.findViewById(R.id.et_edit_name)).setText(name);
        if (phone != null) ((EditText) edit.findViewById(R.id.et_edit_phone)).setText(phone);
        if (company != null) ((EditText) edit.findViewById(R.id.et_edit_company)).setText(company);
        click(edit.findViewById(R.id.bt_edit_save));
        assertTrue(edit.isFinishing());
        // Robolectric does not return a finished activity's result by itself, so the editor's
        // result code is passed to MainActivity with no data.
        shadowOf(main).receiveResult(started, shadowOf(edit).getResultCode(), null);
        idle();
    }

    private static void publish(View tab, String content) {
        // Lays out the contact list through row()'s populateItems before the text is typed and
        // saved.
        row(tab.findViewById(R.id.listview), 0);
        ((EditText) tab.findViewById(R.id.et_qiugou_message)).setText(content);
        click(tab.findViewById(R.id.bt_edit_save));
    }

    private static View row(ListView list, int i) {
        shadowOf(list).populateItems();
        // ListView holds children only for visible positions, starting at getFirstVisiblePosition,
        // so the adapter position is shifted by it. For example, with no headers, row 10 with
        // first visible position 5 is child 5.
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<ContactListBean.ContactBean> contacts() {
        // Reads up to 30 contacts from page 1, which covers every list built in these tests.
        return ServiceApi.get_linkman(30, 1).blockingFirst().getBody().getList();
    }
}

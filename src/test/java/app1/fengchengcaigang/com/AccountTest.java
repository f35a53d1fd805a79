package app1.fengchengcaigang.com;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app1.fengchengcaigang.com.myapplication.MainActivity;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.myapplication.ui.LoginActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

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
        SPUtils.getInstance().put("caigang_token", "");
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pass)).setText(PASS);
        click(activity.findViewById(R.id.tv_submit));
        assertFalse(SPUtils.getInstance().getString("caigang_token").isEmpty());
        assertTrue(activity.isFinishing());
    }
}

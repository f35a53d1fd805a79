/*
 * Static share screen: it sets the title text, loads the share mipmap into im_share with Picasso,
 * and closes when top_img is clicked.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

public class NativeShare extends BaseActivity {


    @BindView(R.id.title_context)
    TextView title;
    @BindView(R.id.im_share)
    ImageView share;

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_native_share;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        title.setText("分享");

        // Picasso loads the resource in the background and sets it into the view when it is ready.
        Picasso.get().load(R.mipmap.share).into(share);

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.top_img)
    public void setOnclick(){
        // top_img is the only clickable view bound for this screen.
        finish();
    }
}

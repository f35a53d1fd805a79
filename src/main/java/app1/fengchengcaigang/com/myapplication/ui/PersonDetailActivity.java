/*
 * Profile screen: on create it fills the name, phone and avatar from getUserInfo and sets up
 * TakePhoto to pick a gallery image, crop it square and compress it. A picked image is shown as a
 * circle and kept in imgStr as a PNG base64 data URL. Submit sends the edited nickname and imgStr
 * to updateInfo and closes on a 200 reply. imgStr is shared between the picker callback and
 * submit, so a submit before any pick passes it as null.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app1.fengchengcaigang.com.api.ServiceApi;
import app1.fengchengcaigang.com.bean.BaseBean;
import app1.fengchengcaigang.com.bean.GetInfo;
import app1.fengchengcaigang.com.bean.UpdateInfoBean;
import app1.fengchengcaigang.com.myapplication.R;
import app1.fengchengcaigang.com.utils.CircleTransform;
import app1.fengchengcaigang.com.utils.ImageUtil;
import app1.fengchengcaigang.com.utils.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * 个人信息
 */

public class PersonDetailActivity extends TakePhotoActivity {
    @BindView(R.id.title_context)
    TextView mTopTextview;
    @BindView(R.id.im_favicon)
    ImageView mFavicon;

    @BindView(R.id.nickname)
    EditText nickname;

    @BindView(R.id.phone)
    TextView phone;

    /**
     * initData takes this from TakePhotoActivity, and the avatar click uses it, so initData must
     * run before any click.
     */
    private TakePhoto takePhoto;
    // 裁剪
    private Uri imageUri;
    /**
     * Both configs are built once in initData and reused for every pick.
     */
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    /**
     * This stays null until takeSuccess runs, and each later pick replaces it.
     */
    private String imgStr;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class extends TakePhotoActivity, not the app's BaseActivity, so the layout and
        // ButterKnife binding are set up here by hand, and binding must come after setContentView.
        setContentView(R.layout.activity_person_detail);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        takePhoto = getTakePhoto();
        // An aspect of 1 by 1 makes the crop square.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(256).setMaxPixel(400).create();

        // The true argument asks TakePhoto to show its progress dialog while compressing.
        takePhoto.onEnableCompress(compressConfig, true);

        getInfoData();

    }

    private void initView() {
        mTopTextview.setText("个人信息");
    }

    @OnClick({R.id.top_img, R.id.rl_item1, R.id.submit})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.top_img:
                finish();
                break;
            case R.id.rl_item1:
                // 头像
                imageUri = getImageCropUri();
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);

                break;
            case R.id.submit:
                // 提交
                updateInfo();
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void updateInfo() {
        // The nickname is sent untrimmed, unlike the login fields.
        ServiceApi.updateInfo(nickname.getText().toString(), imgStr)
                .compose(RxUtil.<BaseBean<UpdateInfoBean>>mainSync())
                .subscribe(new Consumer<BaseBean<UpdateInfoBean>>() {
                    @Override
                    public void accept(BaseBean<UpdateInfoBean> updateInfoBeanBaseBean) throws Exception {

                        // Both branches show the server message, and only a 200 reply closes the
                        // screen.
                        if (updateInfoBeanBaseBean.getCode() == 200){
                            ToastUtils.showLong(updateInfoBeanBaseBean.getMessage());
                            PersonDetailActivity.this.finish();
                        }else {
                            ToastUtils.showLong(updateInfoBeanBaseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("请稍后重试");
                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // The compressed path is used because compression was enabled in initData.
        File file = new File(result.getImage().getCompressPath());
        // Picasso decodes and rounds the image in the background, while the bitmap below is read
        // separately for upload.
        Picasso.get().load(file).transform(new CircleTransform()).into(mFavicon);

        Bitmap bitmap = ImageUtils.getBitmap(file);

        // 将Bitmap转换成字节流
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect, and the bytes can be larger
        // than the compressed file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        // 转成带前缀的 base64 字符串
        // Base64.DEFAULT wraps its output with line breaks, and these stay inside imgStr.
        imgStr = "data:image/png;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only the default handling runs, so a failed pick leaves imgStr and the avatar unchanged.
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        // A cancelled pick also leaves imgStr and the avatar as they were.
        super.takeCancel();
    }

    /**
     * 裁剪后图片的保存路径
     */
    private Uri getImageCropUri() {
        // The path is the external storage root, then "temp", then the time in milliseconds with
        // ".jpg".
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // mkdirs also creates any missing parent folders above temp.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private void getInfoData() {
        ServiceApi.getUserInfo().compose(RxUtil.<BaseBean<GetInfo>>mainSync()).subscribe(new Consumer<BaseBean<GetInfo>>() {
            @Override
            public void accept(BaseBean<GetInfo> getInfoBaseBean) throws Exception {

                // Replies other than 200 are ignored with no toast, which leaves the views empty.
                if (getInfoBaseBean.getCode() == 200) {
                    setView(getInfoBaseBean.getBody());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong("请稍后重试");
            }
        });
    }

    private void setView(GetInfo body) {

        nickname.setText(body.getName());
        // 光标移到末尾
        nickname.setSelection(nickname.getText().length());

        // The phone is a TextView, so it is shown but never sent back by updateInfo.
        phone.setText(body.getPhone());

        // ImageUtil decodes the avatar from head_img and rounds it here, while takeSuccess uses
        // Picasso with CircleTransform for the same job.
        mFavicon.setImageBitmap(ImageUtil.convertCircleBitmap(ImageUtil.convert(body.getHead_img())));
    }

}

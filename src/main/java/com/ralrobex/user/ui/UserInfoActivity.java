package com.ralrobex.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.user.R;
import com.ralrobex.user.UserInfoManager;
import com.ralrobex.user.contract.UserInfoContract;
import com.ralrobex.user.login.UserInfoImpl;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 个人信息：头像（从相册选择后上传）、昵称修改
 */
@Route(path = "/user/user_info")
public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    /**
     * Request code that marks the avatar pick in onActivityResult; results carrying any other code
     * are ignored there.
     */
    private static final int REQUEST_CODE_PICK_AVATAR = 1001;

    private UserInfoContract.UserInfoPresenter mPresenter;
    private ImageView mAvatarView;
    private EditText mNicknameEdit;
    /**
     * The cache copy of the last picked image. onAvatarUploaded shows this file, not a server URL.
     */
    private File mAvatarFile;

    /**
     * Opens a content picker limited to images. CATEGORY_OPENABLE asks only for items that can be
     * opened as a stream, which the result handler needs for openInputStream.
     */
    private void onAvatarClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_AVATAR);
    }

    private void onSaveClick(View view) {
        String nickname = mNicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(getString(R.string.lib_user_input_nickname));
            return;
        }
        if (ClickUtils.isDoubleClick(view)) {
            return;
        }
        // Only the nickname changes. Sex, birthday, region and avatar are sent again exactly as
        // stored, so the update leaves them as they were.
        UserBean userBean = UserInfoManager.getUserBean();
        // Hidden again by onUserInfoUpdated or onUserInfoError.
        LoadingDialog.show(getSupportFragmentManager());
        mPresenter.updateUserInfo(nickname, userBean.sex, userBean.birthday, userBean.region, userBean.avatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other requests and results without a URI do nothing.
        if (requestCode != REQUEST_CODE_PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // 选中的图片先复制到缓存目录再上传
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // On a read failure nothing is uploaded, and mAvatarFile keeps the previous pick.
            ToastUtils.showToast(getString(R.string.lib_user_avatar_read_failed));
            return;
        }
        // Kept so the upload callback can show the local copy.
        mAvatarFile = file;
        LoadingDialog.show(getSupportFragmentManager());
        mPresenter.uploadAvatar(file);
    }

    @Override
    public void onAvatarUploaded() {
        LoadingDialog.hide();
        ToastUtils.showToast(getString(R.string.lib_user_avatar_uploaded));
        // Only the view changes here; the stored user's avatar field is not touched.
        GlideApp.with(this).load(mAvatarFile).into(mAvatarView);
    }

    @Override
    public void onUserInfoUpdated(UserBean netBean) {
        LoadingDialog.hide();
        // The returned user is saved before showUserInfo redraws the page from UserInfoManager.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(netBean));
        ToastUtils.showToast(getString(R.string.lib_user_user_info_saved));
        showUserInfo();
    }

    @Override
    public void onAvatarError(String msg) {
        LoadingDialog.hide();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onUserInfoError(String msg) {
        LoadingDialog.hide();
        ToastUtils.showToast(msg);
    }

    /**
     * An empty avatar skips the load, so the layout's own image stays.
     */
    private void showUserInfo() {
        UserBean userBean = UserInfoManager.getUserBean();
        if (!TextUtils.isEmpty(userBean.avatar)) {
            GlideApp.with(this).load(userBean.avatar).into(mAvatarView);
        }
        mNicknameEdit.setText(userBean.nickname);
        ((TextView) findViewById(R.id.tv_uid)).setText(userBean.uid);
        ((TextView) findViewById(R.id.tv_mobile)).setText(userBean.mobile);
    }

    @Override
    protected String getPath() {
        return "user_info";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected List initPresenter() {
        // The handlers use mPresenter, which is created here.
        mPresenter = new UserInfoImpl();
        return Arrays.asList(mPresenter);
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.lib_user_user_info_title);
        mAvatarView = findViewById(R.id.iv_avatar);
        mNicknameEdit = findViewById(R.id.et_nickname);
        mAvatarView.setOnClickListener(this::onAvatarClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        showUserInfo();
    }
}

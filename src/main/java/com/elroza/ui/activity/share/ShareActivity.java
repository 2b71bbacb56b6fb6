/*
 * Runs the editor screen for one share post. On open it offers to resume the newest draft that
 * ShareDao holds, then binds the buttons. Text, product, tag, camera and album buttons each start
 * a child screen or picker, and onActivityResult turns what comes back into the cover, the tag
 * line or a section of type "1" (text), "2" (image) or "3" (product). pickType, isEdit and itemPos
 * are set when a pick starts and read when its result arrives, so a pick and its result must not
 * interleave with another. Publishing needs a title and a cover, and uploadShare then posts the
 * sections and tags as JSON text in a multipart POST through xUtils HttpUtils.
 */
package com.elroza.ui.activity.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.elroza.R;
import com.elroza.bitmap.BitmapUtils;
import com.elroza.database.ShareDao;
import com.elroza.model.Attributes;
import com.elroza.model.ContentSection;
import com.elroza.model.KeyValue;
import com.elroza.model.ShareItem;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.EditableContentAdapter;
import com.elroza.ui.view.listview.NoScrollListView;
import com.elroza.util.DialogUtils;
import com.elroza.util.ImageUtils;
import com.elroza.util.ScreenUtils;
import com.elroza.util.StringUtil;
import com.elroza.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Editor for one share post: title, cover image, tag tips and an ordered list of sections. The
 * sections, cover and tips live in SHARE_DRAFT, so the draft, the child screens and the upload
 * all read and write the same state.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private TextView publishView;
    private TextView backView;

    private RelativeLayout coverLayout; // 空白封面
    private ImageView addImageView;
    private LinearLayout coverContainer; // 空白封面提示说明区域

    private TextView tipsView;
    private RelativeLayout tipsLayout; // 标签区域(容器)
    private LinearLayout addTipsLayout;// 添加标签布局
    private LinearLayout editTipsLayout;// 编辑标签布局
    private LinearLayout bottomBar;
    private NoScrollListView listView; // 内容列表
    private EditableContentAdapter adapter;
    private BitmapDrawable coverImage;
    /**
     * Cover bitmap scaled to the screen width at a 4:3 ratio and then compressed; it is set both
     * when a draft is resumed and after a cover crop, and it becomes coverLayout's background.
     */
    private Bitmap bpBmp;

    private TextView saveDraftView;

    private ImageView cameraView;
    private ImageView editView;
    private ImageView pictureView;
    private ImageView productView;

    ScrollView sl;
    ShareDao draftStore;

    /**
     * Results only test for 1, so every other value (2 from the camera button or editItem, 3 from
     * the album button) makes camera, album and crop results into a list image.
     */
    private int pickType = 0;// 区分图片选择类型,1=封面图，2=列表中图片

    /**
     * When true, the next text, product or image result replaces the section at itemPos instead of
     * being appended. Both fields are reset to false and 0 after such a replacement; a tap on the
     * editor ends an edit that was given up, so that tap adds rather than replaces.
     */
    private boolean isEdit = false;
    private int itemPos = 0;

    ProgressBar pb;
    EditText titleInput;
    PopupWindow pop_tips;

    /**
     * Takes a ShareScrollRunnable after each change to the sections, so it runs after the adapter
     * has its new list.
     */
    private Handler mainHandler = new Handler();
    /**
     * Receives the single delayed message 0 that initContent sends.
     */
    private Handler uiHandler = new ShareHandler(this);

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // initViews must run before showDraftDialog, because resuming a draft writes to the views
        // and the adapter; draftStore must exist before the dialog asks it for the latest share.
        setContentView(R.layout.activity_share);
        // 草稿箱初始化
        draftStore = new ShareDao(context);

        // 1.初始化view
        initViews();

        // 2.显示草稿箱信息
        showDraftDialog();

        // 3.绑定监听器
        bindClickListeners();

        // Message 0 arrives 500 ms after setup, once the layout has been shown.
        uiHandler.sendEmptyMessageDelayed(0, 500);
    }

    /*
     * 初始化 view
     */
    private void initViews() {
        sl = (ScrollView) findViewById(R.id.sl);
        publishView = (TextView) findViewById(R.id.tv_publish);
        saveDraftView = (TextView) findViewById(R.id.tv_save_to_draft);
        backView = (TextView) findViewById(R.id.tv_back);

        tipsView = (TextView) findViewById(R.id.tv_tips);
        titleInput = (EditText) findViewById(R.id.et_title);
        coverLayout = (RelativeLayout) findViewById(R.id.rl_cover);
        coverContainer = (LinearLayout) findViewById(R.id.ll_cover);
        addImageView = (ImageView) findViewById(R.id.iv_share_add);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_tips);

        // 底部功能切换
        cameraView = (ImageView) findViewById(R.id.iv_camera);
        pictureView = (ImageView) findViewById(R.id.iv_pic);
        editView = (ImageView) findViewById(R.id.iv_edit);
        editView.clearFocus();
        productView = (ImageView) findViewById(R.id.iv_product);
        bottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        addTipsLayout = (LinearLayout) findViewById(R.id.ll_add_tips);
        editTipsLayout = (LinearLayout) findViewById(R.id.ll_edit_tips);

        // 内容列表
        listView = (NoScrollListView) findViewById(R.id.mlv);
        // The adapter starts with whatever section list SHARE_DRAFT holds now; later changes reach
        // it through setItems.
        adapter = new EditableContentAdapter(context, SHARE_DRAFT.getSections(),
                imageOptions, this);
        listView.setAdapter(adapter);
        pb = (ProgressBar) findViewById(R.id.pb);

        // 编辑与追加内容
        listView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /*
     * 草稿箱
     */
    private void showDraftDialog() {
        final ShareItem shareData;
        // A null result means there is no draft, and the editor opens empty with no dialog.
        shareData = draftStore.getLatestShare();// 获取草稿箱内容列表
        if (null != shareData) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("您的草稿箱中由您上次编辑的内容，请选择继续编辑或重新编辑");
            builder.setPositiveButton("继续编辑",
                    new ShareDraftResumeListener(this,
                            shareData));
            builder.setNegativeButton("重新编辑", new ShareCancelDialogListener(this));
            builder.create().show();
        }
    }

    // === 草稿箱填充同时处理 全局变量
    void fillFromDraft(ShareItem draft) {

        String title = draft.getTitle();
        String cover = draft.getCover();
        List<KeyValue> tips = draft.getTips();
        List<ContentSection> sections = draft.getSections();

        SHARE_DRAFT.setTitle(StringUtil.isNotEmpty(title) ? title : "");
        SHARE_DRAFT.setCover(StringUtil.isNotEmpty(cover) ? cover : "");

        if (tips != null && !tips.isEmpty()) {
            SHARE_DRAFT.setTips(tips);
        }

        if (sections != null && !sections.isEmpty()) {
            SHARE_DRAFT.setSections(sections);
        }

        // 刷新
        titleInput.setText(StringUtil.isNotEmpty(title) ? title : "");
        if (StringUtil.isNotEmpty(cover)) {
            coverContainer.setVisibility(View.GONE);
            // 得到图片链接后取图片，压缩并设成背景图片
            coverImage = (BitmapDrawable) BitmapDrawable.createFromPath(cover);
            if (coverImage != null) {
                // Uses the same 4:3 ratio as the cover crop, so a resumed cover is sized like a
                // freshly picked one.
                bpBmp = BitmapUtils.compressToSize(BitmapUtils
                        .scaleToScreenWidth(coverImage.getBitmap(), coverImage
                                        .getBitmap().getWidth(), coverImage.getBitmap()
                                        .getHeight(), 4, 3, getWindowManager()));
                if (bpBmp != null) {
                    coverLayout.setBackground(new BitmapDrawable(bpBmp));
                }
            }
        } else {
            coverContainer.setVisibility(View.VISIBLE);
        }
        // If it's not empty, we have to examine it again and refresh UI.
        if ((tips != null && !tips.isEmpty())) {
            StringBuilder sb = new StringBuilder();
            SHARE_DRAFT.setTips(tips);
            // Joins the tag values with a trailing space each, e.g. "sun" and "sea" give "sun sea
            // ".
            for (KeyValue tip : tips) {
                sb.append(tip.getValue()).append(" ");
            }
            tipsView.setText(sb.toString());
            if (StringUtil.isNotEmpty(tipsView.getText().toString())) {
                addTipsLayout.setVisibility(View.GONE);
                editTipsLayout.setVisibility(View.VISIBLE);
            } else {
                addTipsLayout.setVisibility(View.GONE);
                editTipsLayout.setVisibility(View.VISIBLE);
            }
        }

        if ((sections != null && !sections.isEmpty())) {
            // The adapter gets the draft's own list, the same one just placed in SHARE_DRAFT.
            adapter.setItems(sections);
        }

        // pop_tips is created only in showTipsPopup, half a second after the screen opens, and the
        // draft can be taken up before that. editItem and deleteItem use it without a null check,
        // so that method must have run first there.
        if (pop_tips != null && pop_tips.isShowing()) {
            pop_tips.dismiss();
        }
    }

    /*
     * 绑定通用点击监听器（绑定到Activity）
     */
    private void bindClickListeners() {
        backView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        saveDraftView.setOnClickListener(this);
        backView.setOnClickListener(this);
        coverLayout.setOnClickListener(this);
        coverContainer.setOnClickListener(this);
        addImageView.setOnClickListener(this);
        tipsLayout.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        pictureView.setOnClickListener(this);
        editView.setOnClickListener(this);
        productView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cleared before every button is handled, so the buttons always add new sections; only
        // editItem sets it back to true.
        isEdit = false;
        switch (view.getId()) {
            case R.id.tv_back:// 返回
                if (hasUnsavedContent()) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.iv_camera:// 拍照
                // Camera pictures go through a free crop (0, 0) and become an image section.
                pickType = 2;// 列表中图片
                ImageUtils.openCamera(this);
                break;
            case R.id.rl_cover:// 封面
            case R.id.ll_cover:
            case R.id.iv_share_add:
                // The cover is cropped at 4:3 once the photo dialog returns a picture.
                pickType = 1;// 封面
                ImageUtils.showPhotoDialog(this);
                break;
            case R.id.rl_tips:// 打开标签添加
                // The tag screen works on SHARE_DRAFT's tips, so the result for request 4 reads
                // them from there and not from the intent.
                startActivityForResult(
                        new Intent(context, ShareAddTipsActivity.class), 4);
                break;
            case R.id.iv_pic:// 选择图片
                pickType = 3;
                ImageUtils.openAlbum(this);
                break;
            case R.id.iv_edit:// 编辑
                // Request 2 opens the text editor with no POSITION extra, so it starts a new text
                // section.
                startActivityForResult(
                        new Intent(context, ShareEditActivity.class), 2);
                toggleKeyboard();
                break;
            case R.id.iv_product:// 商品
                startActivityForResult(new Intent(context,
                        ShareProductActivity.class), 3);
                break;
            case R.id.tv_save_to_draft:// 保存到草稿箱
                showSaveDraftDialog();
                break;
            case R.id.tv_publish:// 发布
                if (checkPublishable()) {
                    showPublishDialog();
                }
                break;
        }
    }

    /*
     * 检查是否符合发布条件
     */
    private boolean checkPublishable() {
        boolean result = false;
        String title = titleInput.getText().toString();
        // A title must be non-empty and non-blank. It is saved into SHARE_DRAFT only at this
        // point, so the upload reads the title from the last successful check. The title is
        // checked first, so with no title and no cover only the title alert is shown.
        if (StringUtil.isNotEmpty(title) && StringUtil.isNotBlank(title)) {
            SHARE_DRAFT.setTitle(title);
            if (StringUtil.isEmpty(SHARE_DRAFT.getCover())) {
                DialogUtils.showAlertDialog(context, "注意", "请选择封面");
            } else {
                result = true;
            }
        } else {
            DialogUtils.showAlertDialog(context, "注意", "请填写标题");
        }
        return result;
    }

    /*
     * 有没有未保存内容
     */
    private boolean hasUnsavedContent() {
        // True when any one of the four parts has content. The title is read from the input field
        // because SHARE_DRAFT only gets it in checkPublishable.
        String title = titleInput.getText().toString();
        return (StringUtil.isNotEmpty(title) && StringUtil.isNotBlank(title))
                || StringUtil.isNotEmpty(SHARE_DRAFT.getCover())
                || (SHARE_DRAFT.getTips() != null && !SHARE_DRAFT
                .getTips().isEmpty())
                || (SHARE_DRAFT.getSections() != null && !SHARE_DRAFT
                .getSections().isEmpty());
    }

    /*
     * 显示保存到草稿箱对话框
     */
    private void showSaveDraftDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage("是否要保存到草稿箱");
        builder.setPositiveButton(R.string.dialog_submit,
                new ShareSubmitListener(this));
        builder.setNegativeButton(R.string.dialog_cancel,
                new ShareCancelListener(this));
        builder.create().show();
    }

    /*
     * 显示退出对话框
     */
    private void showExitDialog() {
        AlertDialog.Builder emptyDialog = new AlertDialog.Builder(context);
        emptyDialog.setTitle(R.string.alert_title);
        emptyDialog.setMessage(R.string.share_msg_1);
        emptyDialog.setPositiveButton(R.string.dialog_submit,
                new ShareSubmitFinishListener(this));
        emptyDialog.setNegativeButton(R.string.dialog_cancel,
                new ShareClearCacheListener(this));
        emptyDialog.create().show();
    }

    /*
     * 发布确认对话框
     */
    private void showPublishDialog() {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
        confirmDialog.setTitle(R.string.alert_title);
        confirmDialog.setMessage(R.string.share_msg_2);
        // Confirming leads on to the login and upload step in ShareLoginListener; cancelling only
        // dismisses.
        confirmDialog.setPositiveButton(R.string.dialog_submit,
                new ShareLoginListener(this));
        confirmDialog.setNegativeButton(R.string.dialog_cancel,
                new ShareDismissListener(this));
        confirmDialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:// 编辑
                // A RESULT_OK intent is expected to carry the SHARE_TEXT extra; data is used
                // without a null check.
                if (resultCode == RESULT_OK) {
                    String text = data.getStringExtra("SHARE_TEXT");
                    ContentSection section = new ContentSection();
                    section.setContent(text);
                    section.setType("1");
                    // Replacing is a remove and then an insert at the same index, so order is
                    // kept: for sections [A, B, C] and itemPos 1, the result is [A, X, C].
                    if (isEdit) {
                        SHARE_DRAFT.getSections().remove(itemPos);
                        SHARE_DRAFT.getSections().add(itemPos, section);
                    } else {
                        SHARE_DRAFT.getSections().add(section);
                    }
                    adapter.setItems(SHARE_DRAFT.getSections());
                    scheduleRefresh();
                    if (isEdit) {
                        isEdit = false;
                        itemPos = 0;
                    }
                }
                // Runs for every result of the text editor, cancelled ones too, so the keyboard is
                // hidden 100 ms later in either case.
                postKeyboardToggle(false);
                break;
            case 3:// 商品
                if (resultCode == RESULT_OK) {
                    // The product screen returns an Attributes object as a Serializable under
                    // PRODUCT.
                    Attributes productInfo = (Attributes) data
                            .getSerializableExtra("PRODUCT");
                    ContentSection product = new ContentSection();
                    // The product's image becomes the section content. The upload later sends
                    // only the id for type "3".
                    product.setContent(productInfo.getImage());
                    product.setTitle(productInfo.getTitle());
                    product.setCountries(productInfo.getCountries());
                    product.setClassifyTitle(productInfo.getClassifyTitle());
                    product.setBrand(productInfo.getBrandTitle());
                    product.setCommentNum(productInfo.getCommentNum());
                    product.setLikeNum(productInfo.getLikeNum());
                    product.setId(productInfo.getId());
                    product.setType("3");
                    if (isEdit) {
                        SHARE_DRAFT.getSections().remove(itemPos);
                        SHARE_DRAFT.getSections().add(itemPos, product);
                    } else {
                        SHARE_DRAFT.getSections().add(product);
                    }
                    adapter.setItems(SHARE_DRAFT.getSections());
                    scheduleRefresh();
                    if (isEdit) {
                        isEdit = false;
                        itemPos = 0;
                    }
                }
                break;
            case 4:// 标签
                if (resultCode == RESULT_OK) {
                    StringBuilder sb = new StringBuilder();
                    // Rebuilds the tag line from SHARE_DRAFT; an empty tag list leaves the text
                    // empty.
                    for (KeyValue tip : SHARE_DRAFT.getTips()) {
                        sb.append(tip.getValue()).append(" ");
                    }
                    tipsView.setText(sb.toString());
                    if (StringUtil.isNotEmpty(tipsView.getText().toString())) {
                        addTipsLayout.setVisibility(View.GONE);
                        editTipsLayout.setVisibility(View.VISIBLE);
                    } else {
                        addTipsLayout.setVisibility(View.GONE);
                        editTipsLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case ImageUtils.REQUEST_CAMERA:// 拍照
                if (resultCode == RESULT_OK) {
                    // The camera writes to the fixed CAMERA_FILE_PATH, and that file is cropped at
                    // 4:3 for the cover or freely for a section.
                    if (pickType == 1) {// 封面
                        Log.e("照片地址：：", ImageUtils.CAMERA_FILE_PATH);
                        ImageUtils.cropImage(this, ImageUtils.CAMERA_FILE_PATH,
                                4, 3);
                    } else {
                        Log.e("照片地址：：", ImageUtils.CAMERA_FILE_PATH);
                        ImageUtils.cropImage(this, ImageUtils.CAMERA_FILE_PATH,
                                0, 0);
                    }
                }
                break;
            case ImageUtils.REQUEST_ALBUM:// 选择本地图片
                if (resultCode == RESULT_OK) {
                    if (pickType == 1) {// 封面
                        // The album intent is resolved to a file path, and the crop uses the same
                        // aspect rule as the camera case.
                        Log.e("图片地址：：", ImageUtils.getImagePath(this, data));
                        ImageUtils.cropImage(this, ImageUtils.getImagePath(this,
                                data), 4, 3);
                    } else {
                        Log.e("图片地址：：", ImageUtils.getImagePath(this, data));
                        ImageUtils.cropImage(this, ImageUtils.getImagePath(this,
                                data), 0, 0);
                    }
                }
                break;
            case ImageUtils.REQUEST_CROP:// 裁剪类型
                if (resultCode == RESULT_OK) {
                    Log.e("裁剪后的图片", ImageUtils.lastCropPath);
                    // lastCropPath holds the output of the crop that just finished, so it is read
                    // only here, on RESULT_OK.
                    if (pickType == 1) {// 封面
                        SHARE_DRAFT.setCover(ImageUtils.lastCropPath);// 保存全局路径

                        // 隐藏空白封面提醒
                        coverContainer.setVisibility(View.GONE);

                        // 得到图片链接后取图片，压缩并设成背景图片
                        Bitmap bp = BitmapFactory
                                .decodeFile(ImageUtils.lastCropPath);
                        // Scaled and compressed like a resumed cover, so a cover looks the same
                        // whether it was picked now or came from a draft.
                        bpBmp = BitmapUtils
                                .compressToSize(BitmapUtils
                                        .scaleToScreenWidth(bp, bp.getWidth(),
                                                bp.getHeight(), 4, 3,
                                                getWindowManager()));
                        coverLayout.setBackground(new BitmapDrawable(bpBmp));
                    } else {
                        // A section image stores the full local path of the crop; the upload later
                        // sends only its file name.
                        ContentSection section = new ContentSection();
                        section.setType("2");
                        section.setContent(ImageUtils.lastCropPath);
                        // When editItem started this pick, the image replaces the tapped section;
                        // otherwise it is appended.
                        if (isEdit) {
                            SHARE_DRAFT.getSections().remove(itemPos);
                            SHARE_DRAFT.getSections().add(itemPos, section);
                        } else {
                            SHARE_DRAFT.getSections().add(section);
                        }
                        adapter.setItems(SHARE_DRAFT.getSections());
                        scheduleRefresh();
                        if (isEdit) {
                            isEdit = false;
                            itemPos = 0;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a full-width popup just above the bottom bar. Its y position is the bar's top minus
     * one fifth of the screen height minus 25 px: a bar at y = 1700 on a 1920 px screen gives 1700
     * - 384 - 25 = 1291.
     */
    final void showTipsPopup() {
        View popView = LayoutInflater.from(this).inflate(
                R.layout.view_share_tips, null);
        pop_tips = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_tips.setFocusable(true);
        pop_tips.setTouchable(true);
        pop_tips.setOutsideTouchable(true);
        pop_tips.setTouchInterceptor(new ShareTouchDismissListener(this));
        // A ColorDrawable of colour 0 gives the popup a fully transparent background.
        pop_tips.setBackgroundDrawable(new ColorDrawable(0));
        int[] bottom_bar_location = new int[2];
        bottomBar.getLocationOnScreen(bottom_bar_location);
        pop_tips.showAtLocation(bottomBar, Gravity.TOP, bottom_bar_location[0],
                bottom_bar_location[1]
                        - (ScreenUtils.getScreenHeight(context) / 5) - 25);
    }

    /*
     * 上传分享
     */
    void uploadShare(ShareItem share, String token) {
        // The progress bar is shown here, and nothing in this method hides it again.
        pb.setVisibility(View.VISIBLE);

        JSONArray contents = new JSONArray();
        JSONArray tips = new JSONArray();
        JSONObject item = null;
        try {
            // Each section becomes {"type": t, "content": c}. Type "1" sends its text, type "2"
            // only the image's file name (/a/b/p.jpg gives p.jpg), and type "3" the product id.
            // Any other type gets only the type key.
            for (ContentSection section : share.getSections()) {
                item = new JSONObject();
                item.put("type", section.getType());
                if (StringUtil.isEqual(section.getType(), "1")) {
                    item.put("content", section.getContent());
                } else if (StringUtil.isEqual(section.getType(), "2")) {
                    item.put("content", new File(section.getContent()).getName());
                } else if (StringUtil.isEqual(section.getType(), "3")) {
                    item.put("content", section.getId());
                }

                contents.put(item);
            }

            // Each tag becomes a one-key object keyed by its index, e.g.
            // [{"0":"sun"},{"1":"sea"}].
            for (int i = 0; i < share.getTips().size(); i++) {
                item = new JSONObject();
                item.put(String.valueOf(i), share.getTips().get(i).getValue());
                tips.put(item);
                Log.e("is_android", tips.toString() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils utils = new HttpUtils();
        RequestParams params = new RequestParams();
        try {
            // The zip is made and attached as "ff" only when the directory exists and holds
            // entries. If zipping throws, ff is left out and the rest is still sent.
            if (new File(TEST_DIR_PATH).exists()
                    && new File(TEST_DIR_PATH).list().length != 0) {
                ZipUtils.zipPath(TEST_DIR_PATH, TEST_ZIP_PATH);
                params.addBodyParameter("ff", new File(TEST_ZIP_PATH));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("title", share.getTitle());
        // Only the cover's file name is sent, not the file itself.
        params.addBodyParameter("imagedata", new File(share.getCover()).getName());
        // The tag array goes under the is_android key.
        params.addBodyParameter("is_android", tips.toString());
        params.addBodyParameter("content_arr", contents.toString());
        params.addBodyParameter("token_id", token);

        // The request runs asynchronously; ShareSubmitCallback handles the server's reply.
        utils.send(HttpRequest.HttpMethod.POST, "https://www.share-app.example/a/api.php/Api/ClientShare/upload",
                params,
                new ShareSubmitCallback(this));
    }

    /*
     * 切换键盘（是否呼出，取决于当前键盘的状态）
     */
    private void toggleKeyboard() {
        ((InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE))
                .toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /*
     * 刷新界面
     */
    private void scheduleRefresh() {
        // Posting instead of running at once lets the list view take the new items before the
        // runnable runs.
        mainHandler.post(new ShareScrollRunnable(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, returning true without calling super. The screen closes only
        // through finish() here or through the exit dialog.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedContent()) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /*
     * 编辑
     */
    public void editItem(int position) {
        // isEdit and itemPos are set before the child screen or picker starts, so its result
        // replaces this section. position must be a valid index into the sections.
        isEdit = true;
        itemPos = position;
        if (StringUtil.isEqual(SHARE_DRAFT.getSections()
                .get(position).getType(), "1")) {// 编辑
            // POSITION tells the text editor which section it is editing.
            startActivityForResult(new Intent(context, ShareEditActivity.class)
                            .putExtra("POSITION", position),
                    2);
            toggleKeyboard();
        } else if (StringUtil
                .isEqual(SHARE_DRAFT.getSections().get(position).getType(),
                        "2")) {// 图片
            // pickType 2 sends the picked image through a free crop and into the section, not the
            // cover.
            pickType = 2;
            ImageUtils.showPhotoDialog((Activity) context);
        }
        if (StringUtil.isEqual(SHARE_DRAFT.getSections().get(position).getType(),
                "3")) {// 商品
            startActivityForResult(
                    new Intent(context, ShareProductActivity.class), 3);
        }
        if (pop_tips.isShowing()) {
            pop_tips.dismiss();
        }
    }

    /*
     * 删除
     */
    public void deleteItem(int position) {
        // Only an empty list is guarded; a position outside the list throws.
        if (SHARE_DRAFT != null
                && !SHARE_DRAFT.getSections().isEmpty()) {
            SHARE_DRAFT.getSections().remove(position);
            adapter.setItems(SHARE_DRAFT.getSections());
            if (pop_tips.isShowing()) {
                pop_tips.dismiss();
            }
        }
    }

    // 软键盘
    private void postKeyboardToggle(boolean show) {
        // The new Handler is bound to the calling thread, the main one here, and the runnable runs
        // 100 ms later.
        new Handler()
                .postDelayed(new ShareKeyboardRunnable(this, show), 100);
    }

    // 输入框以外触摸可以关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // On a press outside the focused EditText the keyboard is hidden first, and then the event
        // is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            // Other actions take the same path Activity uses by default: the window first, then
            // onTouchEvent.
            if (getWindow().superDispatchTouchEvent(ev)) {
                result = true;
            } else {
                result = onTouchEvent(ev);
            }
        }

        return result;
    }

    /* 判断一个点是否落在输入框外 */
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        // True only when an EditText has focus and the point lies outside its bounds in window
        // coordinates. The bounds are strict, so a point on the edge counts as outside: for a
        // field at top 200 and height 100, y = 300 is outside. Any other focused view gives false.
        boolean result = false;
        if (v != null && v instanceof EditText) {
            int location[] = { 0, 0 };
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], right = left
                    + v.getWidth(), bottom = top + v.getHeight();
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
                    .getY() < bottom)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Built once when the class loads, from the external storage directory at that moment.
     * uploadShare zips this directory when it has entries.
     */
    static final String TEST_DIR_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + File.separator
            + "elroza"
            + File.separator
            + "cache"
            + File.separator
            + "crop"
            + File.separator + "xc" + File.separator + "test";

    /**
     * Target file for the zip of TEST_DIR_PATH; it is written there before the upload and attached
     * as ff.
     */
    static final String TEST_ZIP_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + File.separator
            + "elroza"
            + File.separator
            + "cache"
            + File.separator
            + "crop"
            + File.separator + "xc" + File.separator + "test.zip";

    private static final int STATE_IDLE = 0;
    private static final int STATE_PENDING = 1;
    private static final int STATE_SAVED = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_DONE = 4;

}

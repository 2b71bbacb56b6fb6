/*
 * Walks ShareActivity, the editor for a new share, through building a draft of title, cover, tag
 * and sections. It then saves the draft, reopens it and publishes it, and checks the screens that
 * follow. Child screens started for a result are opened with child, and their answers come back
 * through returnResult or answer. Pictures for camera, album and crop results are written with
 * picture at the paths ImageUtils holds. Stored drafts are checked through
 * ShareDao.getLatestShare, which shows what was kept or dropped.
 */
package com.elroza.ui.activity.share;

import static com.elroza.ui.activity.share.ShareTests.answer;
import static com.elroza.ui.activity.share.ShareTests.child;
import static com.elroza.ui.activity.share.ShareTests.clickDialog;
import static com.elroza.ui.activity.share.ShareTests.dialogMessage;
import static com.elroza.ui.activity.share.ShareTests.picture;
import static com.elroza.ui.activity.share.ShareTests.returnResult;
import static com.elroza.ui.activity.share.ShareTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.database.ShareDao;
import com.elroza.model.ContentSection;
import com.elroza.model.Lesson;
import com.elroza.model.response.ShareInfo;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.util.ImageUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share editor, its drafts and publishing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() throws Exception {
        ShareTests.start();
        // SHARE_DRAFT is static, so sections from an earlier test would otherwise still be in the
        // list.
        BaseActivity.SHARE_DRAFT.clear();
    }

    /** Opened as MainActivity's camera button opens it; the tips hint comes after half a second. */
    private static ShareActivity openEditor() {
        ShareActivity editor = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        // Running the main looper 500 ms forward shows the tips popup, which
        // tipsPopupClosesOnATouch expects to be up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return editor;
    }

    private static void addText(ShareActivity editor, String text) {
        editor.findViewById(R.id.iv_edit).performClick();
        // The edit screen is opened from the intent the editor started; its submit sets the result
        // that returnResult hands back.
        ShareEditActivity edit = child(editor, ShareEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_share)).setText(text);
        edit.findViewById(R.id.btn_submit).performClick();
        returnResult(editor, edit);
    }

    private static void addPhoto(ShareActivity editor) throws Exception {
        editor.findViewById(R.id.iv_camera).performClick();
        // A 40×30 picture is written where the camera saves and the result returned; the editor
        // then starts a crop, answered by a second picture at ImageUtils.lastCropPath.
        picture(ImageUtils.CAMERA_FILE_PATH, 40, 30);
        answer(editor, null);
        picture(ImageUtils.lastCropPath, 40, 30);
        answer(editor, null);
    }

    private static void setCover(ShareActivity editor) throws Exception {
        editor.findViewById(R.id.rl_cover).performClick();
        // Item 1 of the cover dialog picks from the album, answered with a file Uri of an 80×60
        // picture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String photo = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png").getPath(), 80, 60);
        answer(editor, new Intent().setData(Uri.fromFile(new File(photo))));
        // The crop request asks for aspectX 4; peek leaves the request in place for answer to
        // take.
        assertEquals(4, shadowOf(editor).peekNextStartedActivityForResult().intent.getIntExtra("aspectX", 0));
        picture(ImageUtils.lastCropPath, 80, 60);
        answer(editor, null);
    }

    private static void addProduct(ShareActivity editor) {
        editor.findViewById(R.id.iv_product).performClick();
        ShareProductActivity picker = child(editor, ShareProductActivity.class);
        ListView list = picker.refreshListView.getRefreshableView();
        // Position 0 with no row view is enough to choose the first product.
        list.performItemClick(null, 0, 0);
        returnResult(editor, picker);
    }

    private static void addFirstTag(ShareActivity editor) {
        editor.findViewById(R.id.rl_tips).performClick();
        ShareAddTipsActivity tips = child(editor, ShareAddTipsActivity.class);
        // The first tag in the grid is chosen; the draft test later reads it as 早餐 followed by a
        // space in the tags label.
        tips.tipsGrid.performItemClick(null, 0, 0);
        tips.findViewById(R.id.btn_add).performClick();
        returnResult(editor, tips);
    }

    private static View row(ShareActivity editor, int position) {
        ListView list = editor.findViewById(R.id.mlv);
        // Rows are built fresh through the adapter, so each call sees the current section with no
        // recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ShareActivity editor, int position) {
        return ((TextView) row(editor, position).findViewById(R.id.tv_item_xiao_cai_text)).getText().toString();
    }

    @Test
    public void savedDraftIsOfferedAndContinuingRefillsIt() throws Exception {
        ShareActivity editor = openEditor();
        // With nothing stored, no draft dialog appears on a first open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) editor.findViewById(R.id.et_title)).setText("面包");
        setCover(editor);
        addFirstTag(editor);
        addText(editor, "先和面。");
        editor.findViewById(R.id.tv_save_to_draft).performClick();
        // Positive confirms the save; the editor stays open after it.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(editor.isFinishing());
        assertEquals("面包", new ShareDao(RuntimeEnvironment.getApplication()).getLatestShare().getTitle());
        // Back with a draft asks share_msg_1; positive leaves and empties the static draft, while
        // the stored one remains for the next open.
        editor.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(editor.getString(R.string.share_msg_1), dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertTrue(BaseActivity.SHARE_DRAFT.getSections().isEmpty());

        // taken up at once, before the tags hint shows
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        // Positive in the offer dialog continues the stored draft, refilling title, cover, tag and
        // sections.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("面包", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        // ll_cover goes away once a cover is set, as titleAndCroppedCover shows, so GONE here
        // means the stored cover came back.
        assertEquals(View.GONE, again.findViewById(R.id.ll_cover).getVisibility());
        assertEquals("早餐 ", ((TextView) again.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("先和面。", rowText(again, 0));

        // "重新编辑" drops the stored draft
        openEditor();
        // The negative choice starts over and deletes the stored draft.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(new ShareDao(RuntimeEnvironment.getApplication()).getLatestShare());
    }

    @Test
    public void tipsPopupClosesOnATouch() {
        ShareActivity editor = openEditor();
        assertTrue(editor.pop_tips.isShowing());
        long now = SystemClock.uptimeMillis();
        // A touch on the popup's root view dismisses it.
        editor.pop_tips.getContentView().getRootView()
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(editor.pop_tips.isShowing());
    }

    @Test
    public void titleAndCroppedCover() throws Exception {
        ShareActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("早餐");
        setCover(editor);
        // The draft's cover is the crop output, not the picked album photo.
        assertEquals(ImageUtils.lastCropPath, BaseActivity.SHARE_DRAFT.getCover());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_cover).getVisibility());
        // The cropped picture becomes the cover area's background.
        assertTrue(editor.findViewById(R.id.rl_cover).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void sectionsAreAddedEditedAndDeleted() throws Exception {
        ShareActivity editor = openEditor();
        addText(editor, "第一步");
        addPhoto(editor);
        addProduct(editor);
        // One row per section, in the order added: text, photo, product.
        assertEquals(3, ((ListView) editor.findViewById(R.id.mlv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, row(editor, 1).findViewById(R.id.iv_item_xiao_cai_img).getVisibility());
        View product = row(editor, 2);
        assertEquals("铸铁炖锅", ((TextView) product.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Acme", ((TextView) product.findViewById(R.id.tv_brand)).getText().toString());

        // tap a row for its menu, then edit: the text screen opens filled in
        ListView list = editor.findViewById(R.id.mlv);
        View first = row(editor, 0);
        // A tap shows the row's edit menu; the 100 ms idle lets posted work run before edit is
        // tapped.
        list.performItemClick(first, 0, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_edit).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        first.findViewById(R.id.rl_edit).performClick();
        ShareEditActivity edit = child(editor, ShareEditActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The edit screen raises the keyboard after a short delay, checked through the
        // InputMethodManager shadow.
        assertTrue(shadowOf(edit.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        EditText text = edit.findViewById(R.id.et_share);
        assertEquals("第一步", text.getText().toString());
        text.setText("第一步：洗锅");
        edit.findViewById(R.id.btn_submit).performClick();
        returnResult(editor, edit);
        assertEquals("第一步：洗锅", rowText(editor, 0));
        // The edit replaced the text section, so the count stays 3.
        assertEquals(3, list.getAdapter().getCount());

        // editing the photo replaces it in the list, not the cover
        setCover(editor);
        String cover = BaseActivity.SHARE_DRAFT.getCover();
        // The photo row's edit offers a dialog; item 0 takes a camera picture, answered as in
        // addPhoto.
        row(editor, 1).findViewById(R.id.rl_edit).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        picture(ImageUtils.CAMERA_FILE_PATH, 40, 30);
        answer(editor, null);
        picture(ImageUtils.lastCropPath, 40, 30);
        answer(editor, null);
        // The new crop replaces the section's content, while the cover set just before keeps its
        // path.
        assertEquals(ImageUtils.lastCropPath, BaseActivity.SHARE_DRAFT.getSections().get(1).getContent());
        assertEquals(cover, BaseActivity.SHARE_DRAFT.getCover());
        assertEquals(3, list.getAdapter().getCount());

        row(editor, 1).findViewById(R.id.rl_delete).performClick();
        assertEquals(2, list.getAdapter().getCount());
        // With the photo deleted the product moves to position 1; its section type is "3".
        assertEquals("3", ((ContentSection) list.getAdapter().getItem(1)).getType());

        // an edit given up: the next text is added, not put in its place
        row(editor, 0).findViewById(R.id.rl_edit).performClick();
        ShareEditActivity cancelled = child(editor, ShareEditActivity.class);
        // iv_fork cancels the edit, and returnResult hands back the cancelled result.
        cancelled.findViewById(R.id.iv_fork).performClick();
        returnResult(editor, cancelled);
        addText(editor, "最后一步");
        assertEquals(3, list.getAdapter().getCount());
        // Had the cancelled edit stayed pending, the new text would replace row 0; instead it is
        // appended at position 2.
        assertEquals("最后一步", rowText(editor, 2));
    }

    @Test
    public void leavingWithDiscardDropsDraftAndPictures() throws Exception {
        ShareActivity editor = openEditor();
        addPhoto(editor);
        editor.findViewById(R.id.tv_save_to_draft).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        editor.findViewById(R.id.tv_back).performClick();
        // Negative in the leave dialog discards: stored draft, picture folder and static draft are
        // all dropped.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
        assertNull(new ShareDao(RuntimeEnvironment.getApplication()).getLatestShare());
        assertFalse(new File(ShareActivity.TEST_DIR_PATH).exists());
        assertTrue(BaseActivity.SHARE_DRAFT.getSections().isEmpty());
    }

    @Test
    public void publishUploadsFieldsAndZippedPictures() throws Exception {
        // ShareTests.signIn logs in the OTHER account and returns its token, used below to read
        // the share back from the server.
        String token = ShareTests.signIn(ShareTests.OTHER);
        ShareActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("烤盘试用");
        setCover(editor);
        addText(editor, "很好用。");
        addPhoto(editor);
        addProduct(editor);
        addFirstTag(editor);
        // The cover's file name is kept to match against the image URL the server gives back.
        String cover = new File(BaseActivity.SHARE_DRAFT.getCover()).getName();
        editor.findViewById(R.id.tv_save_to_draft).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        editor.findViewById(R.id.tv_publish).performClick();
        assertEquals(editor.getString(R.string.share_msg_2), dialogMessage());
        // Publishing first asks share_msg_2; positive sends the fields with the zipped pictures.
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals("发布成功", ShareTests.lastToast());
        assertTrue(editor.isFinishing());
        assertFalse(new File(ShareActivity.TEST_DIR_PATH).exists());
        // the published draft is no longer offered
        assertNull(new ShareDao(RuntimeEnvironment.getApplication()).getLatestShare());
        // PublishSuccessActivity receives the server's ShareInfo in the RESPONSE extra.
        Intent success = shadowOf(editor).getNextStartedActivity();
        assertEquals(PublishSuccessActivity.class.getName(), success.getComponent().getClassName());
        ShareInfo published = (ShareInfo) success.getSerializableExtra("RESPONSE");
        assertEquals("烤盘试用", published.getTitle());
        assertEquals("早餐", published.getTags().get(0));
        assertTrue(published.getImageUrl().endsWith("/" + cover));

        Lesson share = ServiceLocator.getInstance().getLeftMenuApi()
                .getShareInfo(published.getShareId(), token, "1", "10").getData();
        assertEquals("烤盘试用", share.getTitle());
        assertEquals("早餐", share.getTags().get(0));
        // Three sections arrive, in the order added: text, photo, product.
        assertEquals(3, share.getList().size());
        assertEquals("很好用。", share.getList().get(0).getContent());
        // the photo came in the zip: the server knows its size
        assertEquals("40", share.getList().get(1).getImageWidth());
        // The product section carries the chosen product's id, 301.
        assertEquals("301", share.getList().get(2).getId());

        // the success screen: open the post, or send it to a platform
        PublishSuccessActivity done = ShareTests.launch(PublishSuccessActivity.class, success);
        // Each platform button is tried on its own, with the toasts reset between, so lastToast
        // reads that button's outcome.
        for (int platform : new int[] {R.id.btn_sina, R.id.btn_qzone, R.id.btn_circle}) {
            ShadowToast.reset();
            done.findViewById(platform).performClick();
            assertEquals("分享成功", ShareTests.lastToast());
        }
        done.findViewById(R.id.btn_view).performClick();
        Intent view = shadowOf(done).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(published.getShareId(), view.getStringExtra("ID"));
        // the viewer shares the post under its title
        ShareInfoActivity viewer = ShareTests.launch(ShareInfoActivity.class, view);
        ((HeadView) viewer.findViewById(R.id.hv_head)).getRightView().performClick();
        // The share dialog of the viewer takes the post title as its title.
        assertEquals("烤盘试用", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void publishNeedsTitleCoverAndLogin() throws Exception {
        ShareActivity editor = openEditor();
        editor.findViewById(R.id.tv_publish).performClick();
        // The checks run in order: title first, then cover, then login.
        assertEquals("请填写标题", dialogMessage());
        ((EditText) editor.findViewById(R.id.et_title)).setText("无封面");
        editor.findViewById(R.id.tv_publish).performClick();
        assertEquals("请选择封面", dialogMessage());

        setCover(editor);
        editor.findViewById(R.id.tv_publish).performClick();
        // With title and cover but no login, confirming opens the login screen instead of
        // publishing.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("com.elroza.ui.activity.login.LoginActivity",
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // a token the server does not know: its answer is shown and the editor stays
        ServiceLocator.getInstance().getPrefStore().tokenId().set("unknown");
        editor.findViewById(R.id.tv_publish).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("请先登录", ShareTests.lastToast());
        assertFalse(editor.isFinishing());
        // The progress bar is hidden again after the refused request.
        assertEquals(View.GONE, editor.findViewById(R.id.pb).getVisibility());

        // a published reply whose tag list is empty
        new ShareSubmitCallback(editor).onSuccess(new ResponseInfo<Object>(
                "{\"error\":\"0\",\"msg\":\"发布成功\",\"data\":{\"share_id\":\"9\",\"tag\":\"[]\"}}"));
        // The callback is fed a reply whose tag field is the string of an empty JSON array; the
        // parsed ShareInfo must carry an empty tag list.
        ShareInfo published = (ShareInfo) shadowOf(editor).getNextStartedActivity().getSerializableExtra("RESPONSE");
        assertTrue(published.getTags().isEmpty());
    }
}

/*
 * Robolectric checks of the screens reached from the home tab, each built from an Intent that
 * carries the extras its activity reads. The open and row helpers build a visible activity from
 * key-value extras and lay out one list row for reading. Screens that fill their lists from
 * StubServerRule are checked only after MainLooper.idleUntil sees the adapter set or the awaited
 * toast. The share test needs real pixels: it reads the saved QR file back and decodes it with
 * ZXing to prove it holds the share URL.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.home.chat.JoinAndChatActivity;
import com.solterix.seafarer.trainning.ui.home.home.BannerActivity;
import com.solterix.seafarer.trainning.ui.home.home.CourseSugActivity;
import com.solterix.seafarer.trainning.ui.honor.HonorActivity;
import com.vector.update_app.view.NumberProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.solterix.seafarer.trainning.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens around the home tab, each started with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Extras are read in pairs, key then value. An odd count throws ArrayIndexOutOfBoundsException
     * on the last key, because extras[i + 1] runs past the end. visible() attaches the window so
     * clicks and dialogs behave as on screen.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 4000 fix the list's size before layout. findViewByPosition
        // returns null for a position that was not laid out within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void bannerShowsTheMessageOfItsExtrasAndGoesBack() {
        // GregorianCalendar counts months from zero, so the month index passed here is one less
        // than the month the screen is expected to print. The time goes in as a long, while the
        // other extras are strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)
                .putExtra("title", "题库更新").putExtra("image", "").putExtra("content", "新增120道真题")
                .putExtra("time", new java.util.GregorianCalendar(2024, 5, 13, 9, 30).getTimeInMillis());
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().visible().get();
        assertEquals("信息详情", text(banner, R.id.tv_title));
        assertEquals("题库更新", text(banner, R.id.tv_banner_title));
        assertEquals("新增120道真题", text(banner, R.id.banner_content));
        assertEquals("2024-06-13", text(banner, R.id.tv_banner_time));
        // The left button of the title bar finishes the activity rather than starting another one.
        banner.findViewById(R.id.rl_left).performClick();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void courseSuggestionShowsItsDescription() {
        CourseSugActivity sug = open(CourseSugActivity.class, "describe", "航海学全部章节");
        assertEquals("课程介绍", text(sug, R.id.tv_title));
        assertEquals("航海学全部章节", text(sug, R.id.tv_course_sug));
    }

    @Test
    public void honourListShowsTheSubjectsHonoursBestFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonorActivity.class).putExtra("catid", 111L);
        HonorActivity honor = Robolectric.buildActivity(HonorActivity.class, intent).setup().visible().get();
        RecyclerView list = honor.findViewById(R.id.rec_honor);
        // The honour list is filled once the load finishes, so the checks wait until an adapter is
        // attached.
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        assertEquals("光荣榜", text(honor, R.id.tv_title));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("海员一号", text(row(list, 0), R.id.tv_honor_name));
        assertEquals("96.0分", text(row(list, 0), R.id.tv_honor_fen));
        assertEquals("李三副", text(row(list, 1), R.id.tv_honor_name));
        // Row position 3 shows rank 4, so ranks count from 1 in list order.
        assertEquals("4", text(row(list, 3), R.id.tv_honor_num));
    }

    /**
     * NATIVE graphics gives bitmaps real pixel data, which the QR decode at the end depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsTheInvitationCodeSharesAndOpensThePosterWithItsQrCode() throws Exception {
        String url = "http://training.example/api/share/register.html?inviteCode=9E3779B1";
        ShareInitActivity share = open(ShareInitActivity.class, "url", url);
        assertEquals("我的邀请码为9E3779B1", text(share, R.id.tv_my_code));
        share.findViewById(R.id.tv_share_qq).performClick();
        // The QQ share reports back with a toast after the click, so the check waits for any toast
        // before reading its text.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.tv_share_code).performClick();
        // The poster is started with the same url extra the share screen received, and the
        // invitation code is read from that URL again there.
        Intent poster = shadowOf(share).getNextStartedActivity();
        assertEquals(url, poster.getStringExtra("url"));
        PosterActivity posterActivity = Robolectric.buildActivity(PosterActivity.class, poster).setup().get();
        assertEquals("我的邀请码：9E3779B1", text(posterActivity, R.id.tv_my_code));
        ImageView code = posterActivity.findViewById(R.id.iv_code);
        // The QR image is set after the activity is set up, so the wait lasts until the ImageView
        // holds a BitmapDrawable with a bitmap.
        MainLooper.idleUntil(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap() != null);
        // Exactly one file whose name starts with "qr_" must be in the files directory, so the
        // poster writes its code once and does not keep older copies.
        File[] saved = posterActivity.getFilesDir().listFiles((dir, name) -> name.startsWith("qr_"));
        assertEquals(1, saved.length);
        Bitmap qr = BitmapFactory.decodeFile(saved[0].getPath());
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The saved file's ARGB pixels feed ZXing's luminance source. HybridBinarizer turns them
        // to black and white, and the decoded text must be the whole share URL.
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals(url, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void webPageShowsItsTitleLoadsItsUrlAndFollowsTheProgress() {
        WebActivity web = open(WebActivity.class, "title", "考试政策", "url", "https://news.example/policy.html");
        assertEquals("考试政策", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.web_msg);
        assertEquals("https://news.example/policy.html", shadowOf(page).getLastLoadedUrl());
        NumberProgressBar bar = web.findViewById(R.id.web_pro);
        // Progress is driven by calling the WebChromeClient directly. Below 100 the
        // NumberProgressBar shows, and at 100 it is gone.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // The page-finished callback is run before JavaScript is checked as enabled on the
        // WebView's settings.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://news.example/policy.html");
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void joinGroupListsTheGroupsAndJoinsTheOneTapped() throws Exception {
        JoinAndChatActivity chat = open(JoinAndChatActivity.class, "tag", "Group");
        RecyclerView list = chat.findViewById(R.id.rec_group);
        // The group list arrives from StubServerRule, so the wait lasts until the adapter exists;
        // the "Group" tag gives two groups.
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        assertEquals("加入QQ群", text(chat, R.id.tv_title));
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("海员考证交流二群", text(second, R.id.tv_group_name));
        assertEquals("加入QQ群", text(second, R.id.tv_join));
        // Joining starts an activity whose data URI ends with the second group's key, URL-encoded,
        // so each row joins its own group.
        second.findViewById(R.id.tv_join).performClick();
        String joined = shadowOf(chat).getNextStartedActivity().getDataString();
        assertTrue(joined, joined.endsWith("k%3Dp3Rv8NwZ"));
    }

    @Test
    public void chatContactsOfEachKind() throws Exception {
        JoinAndChatActivity qq = open(JoinAndChatActivity.class, "tag", "QQ");
        RecyclerView qqList = qq.findViewById(R.id.rec_group);
        MainLooper.idleUntil(() -> qqList.getAdapter() != null);
        assertEquals("客服QQ", text(qq, R.id.tv_title));
        // The QQ tag's contact row opens a URI ending in that contact's uin.
        row(qqList, 0).findViewById(R.id.tv_join).performClick();
        assertTrue(shadowOf(qq).getNextStartedActivity().getDataString().endsWith("uin=800012345"));

        JoinAndChatActivity wx = open(JoinAndChatActivity.class, "tag", "WX");
        RecyclerView wxList = wx.findViewById(R.id.rec_group);
        MainLooper.idleUntil(() -> wxList.getAdapter() != null);
        assertEquals("客服微信", text(wx, R.id.tv_title));
        assertEquals("联系客服", text(row(wxList, 0), R.id.tv_join));
        // For the WX tag the row opens a dialog, not an activity, and its close icon dismisses it.
        row(wxList, 0).findViewById(R.id.tv_join).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_wx_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chatWithoutContactsOfTheKindShowsTheServersText() throws Exception {
        // Removing the first entry of the store's contacts list leaves no contact of the QQ kind.
        // Opening that kind must then show the server's text as a toast, and the wait for it is
        // the whole check.
        server.store().list("contacts").remove(0);
        open(JoinAndChatActivity.class, "tag", "QQ");
        MainLooper.idleUntil(() -> "暂无联系方式".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Covers the rest of the main menu: feedback mail (6), settings (7), more pages (8), share (9),
 * and leaving the menu with Back. The feedback test runs a GreenMail SMTP server and reads the
 * delivered message back. It also checks that a provider named HarmonyJSSE is installed with an
 * SSLContext.TLS entry. Settings live in the static AppFlags fields, so the settings test resets
 * them before relaunching to show they come back from storage.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elletor.config.AppFlags;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Question;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.charset.StandardCharsets;
import java.security.Security;

import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void feedbackMailsTheLocalServerAndRefusesBlankOrOffline() throws Exception {
        GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        server.start();
        try {
            FeedbackActivity feedback = menu(start(), 6);
            assertEquals("驾考助手1.0  由 Elletor 工作室提供", text(feedback, R.id.AppNameVersion_Provider));

            // Submitting with empty content shows only a toast.
            click(feedback, R.id.feedback_btnSumbit);
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

            ((EditText) feedback.findViewById(R.id.feedback_content_editview)).setText("题目解析很有帮助");
            ((EditText) feedback.findViewById(R.id.feedback_TelContent_editview)).setText("13800000000");
            click(feedback, R.id.feedback_btnSumbit);
            assertEquals("谢谢您", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The mail goes out in the background, so the test waits up to 10 seconds for the
            // single message.
            assertTrue(server.waitForIncomingEmail(10000, 1));
            MimeMessage mail = server.getReceivedMessages()[0];
            assertEquals("对驾考助手1.0的反馈意见", mail.getSubject());
            String body = new String(mail.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The body puts each field after its label and joins the two lines with CRLF.
            assertEquals("反馈内容: 题目解析很有帮助\r\n联系方式: 13800000000", body);
            assertEquals("org.apache.harmony.xnet.provider.jsse.SSLContextImpl",
                    Security.getProvider("HarmonyJSSE").getProperty("SSLContext.TLS"));

            ConnectivityManager connectivity = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Removing both mobile and Wi-Fi info leaves the app with no network, so submit shows
            // the network error instead of sending.
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
            click(feedback, R.id.feedback_btnSumbit);
            assertEquals("网络错误，无法反馈，请检查您的网络设置！",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // The pause gives an unwanted send time to arrive; the count staying at 1 shows that
            // none did.
            Thread.sleep(500);
            assertEquals(1, server.getReceivedMessages().length);
        } finally {
            server.stop();
        }
    }

    @Test
    public void morePagesOpenTheirAssetPages() throws Exception {
        MoreActivity more = menu(start(), 8);
        ListView list = more.getListView();
        // The list has three entries: exam tips, about, and the series page.
        assertEquals(3, list.getAdapter().getCount());

        tap(list, 0);
        MoreTechOfExamActivity tips = next(more);
        assertEquals("考试技巧汇总", text(tips, R.id.exercise_activity_title));
        String[][] pages = { { "考试技巧汇总一", "collect1" }, { "理论考试技巧答题口诀", "collect2" } };
        // The tips list has two pages, each opened in AboutSoftwareActivity with its own title and
        // asset file.
        for (int i = 0; i < 2; i++) {
            tap(tips.getListView(), i);
            AboutSoftwareActivity page = next(tips);
            assertEquals(pages[i][0], text(page, R.id.exercise_activity_title));
            assertEquals("file:///android_asset/web/" + pages[i][1] + ".html", loaded(page));
        }

        tap(list, 1);
        AboutSoftwareActivity about = next(more);
        assertEquals("关于软件", text(about, R.id.exercise_activity_title));
        assertEquals("file:///android_asset/web/about.html", loaded(about));
        WebView web = (WebView) about.findViewById(R.id.about_software_tmpview1);
        // Finishing the page load makes the about screen load a javascript: URL that sets the
        // version, and that URL becomes the last one loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(about));
        assertEquals("javascript:setVersion('1.0')", loaded(about));

        tap(list, 2);
        OutlineOfSoftwareActivity series = next(more);
        assertEquals("考试助手系列软件", text(series, R.id.exercise_activity_title));
        assertEquals("file:///android_asset/web/outline.html", loaded(series));
        // Opening each asset shows that the files exist, not only that their URLs were requested.
        for (String name : new String[] { "about", "collect1", "collect2", "outline" }) {
            assertNotNull(more.getAssets().open("web/" + name + ".html"));
        }
    }

    /**
     * Reads the URL last loaded into the screen's WebView through its shadow.
     */
    static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.about_software_tmpview1)).getLastLoadedUrl();
    }

    @Test
    public void shareOffersAPlainTextSend() throws Exception {
        SEHelperActivity main = start();
        // Position 9 starts a chooser for a plain-text send instead of a screen of the app.
        tap((GridView) main.findViewById(R.id.mainmenu_grid), 9);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("驾考助手", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("这款软件还不错"));
    }

    @Test
    public void settingsApplyAtOnceAreSavedOnExitAndFollowed() throws Exception {
        SEHelperActivity main = start();
        SettingsActivity settings = menu(main, 7);
        Spinner order = (Spinner) settings.findViewById(R.id.spinner1);
        Spinner check = (Spinner) settings.findViewById(R.id.spinner2);
        Spinner turn = (Spinner) settings.findViewById(R.id.spinner3);
        // These are the defaults on a fresh install.
        assertEquals("未做优先", order.getSelectedItem());
        assertEquals("是", check.getSelectedItem());
        assertEquals("自动翻页", turn.getSelectedItem());
        // The spinners' listeners write AppFlags only when the main looper runs, hence the idle
        // call before the checks.
        order.setSelection(3);
        check.setSelection(1);
        turn.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AppFlags.questionOrder);
        assertFalse(AppFlags.autoCheck);
        assertFalse(AppFlags.autoNextPage);

        // Exiting saves the settings. The flags are then reset, so the relaunch can only get 3,
        // false and false back from storage.
        exit(main);
        AppFlags.questionOrder = 0;
        AppFlags.autoCheck = true;
        AppFlags.autoNextPage = true;
        main = launch();
        assertEquals("手工翻页", ((Spinner) menu(main, 7).findViewById(R.id.spinner3)).getSelectedItem());
        assertEquals(3, AppFlags.questionOrder);
        assertFalse(AppFlags.autoCheck);

        BaseTestActivity practice = chapter(main, 0);
        Question first = (Question) practice.items.get(0);
        // With order 3, chapter 1 starts at question id 1.
        assertEquals(1, first.id);
        choose(practice, option(wrong(first)));
        // With checking off, a wrong choice is not marked red, yet the practice still moves to
        // index 1.
        assertNotEquals(Color.RED,
                ((TextView) practice.findViewById(option(wrong(first)))).getCurrentTextColor());
        assertEquals(1, practice.currentIndex);

        BaseTestActivity exam = menu(main, 1);
        choose(exam, R.id.subject_view_optionA);
        // In the exam, with manual page turning, the choice leaves currentIndex at 0, unlike the
        // exam test where a choice advances.
        assertEquals(0, exam.currentIndex);
    }

    @Test
    public void mainMenuExitsOnSecondBackAndReleasesTheAdView() throws Exception {
        start();
        // A second launcher is built through a controller so the test can take it through pause,
        // stop and destroy after it finishes.
        ActivityController<SEHelperActivity> controller = Robolectric.buildActivity(SEHelperActivity.class).setup();
        SEHelperActivity main = controller.get();
        // launch() is not used here, so the test waits for the data helper instead of initLock.
        await(() -> SEHelperActivity.getDataHelper() != null);
        main.onBackPressed();
        // The first Back only shows a toast asking for a second press.
        assertEquals("再按一次返回键退出驾考助手", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
    }
}

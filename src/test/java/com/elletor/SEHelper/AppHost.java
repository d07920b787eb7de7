package com.elletor.SEHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Question;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of running the app under Robolectric: the device path the app writes its bank
 * to, starting screens as the system does, and waiting for the app's background loads.
 */
final class AppHost {
    /** Starts the launcher as in a new process on a fresh install. */
    static SEHelperActivity start() throws Exception {
        SEHelperActivity.dataHelper = null;
        Path link = Paths.get("/data/data/com.elletor.SEHelper");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        return launch();
    }

    /** Starts the launcher in the running process and waits until its loading dialog has closed. */
    static SEHelperActivity launch() {
        SEHelperActivity main = Robolectric.buildActivity(SEHelperActivity.class).setup().get();
        await(() -> ((Integer) ReflectionHelpers.getField(main, "initLock")) == 1);
        return main;
    }

    /** Presses Back twice on the main menu. */
    static void exit(SEHelperActivity main) {
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Runs the main looper until done holds. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps a row or cell, as a user does. */
    static void tap(AdapterView<?> view, int position) {
        view.performItemClick(view.getChildAt(position), position, position);
    }

    /** Chooses an option of the question shown, and lets the 400 ms answer record run. */
    static void choose(Activity screen, int optionId) {
        ((RadioButton) screen.findViewById(optionId)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The option id for an answer letter. */
    static int option(String letter) {
        return new int[] { R.id.subject_view_optionA, R.id.subject_view_optionB,
                R.id.subject_view_optionC, R.id.subject_view_optionD }[letter.charAt(0) - 'A'];
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog shown last. */
    static void answerDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from its intent as the system does, and waits for its questions where it has them. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        if (screen instanceof BaseTestActivity) {
            await(() -> ((Integer) ReflectionHelpers.getField(screen, "lock")) == 1);
        }
        return screen;
    }

    /** Opens the screen that from started, and waits for its questions where it has them. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the main menu entry at that position. */
    static <T extends Activity> T menu(SEHelperActivity main, int position) throws Exception {
        tap((AdapterView<?>) main.findViewById(R.id.mainmenu_grid), position);
        return next(main);
    }

    /** Opens practice of the chapter at that list position from the main menu. */
    static BaseTestActivity chapter(SEHelperActivity main, int position) throws Exception {
        ChapterActivity chapters = menu(main, 0);
        tap(chapters.getListView(), position);
        return next(chapters);
    }

    /** A letter that is not the question's answer. */
    static String wrong(Question question) {
        return question.answer.equals("A") ? "B" : "A";
    }
}

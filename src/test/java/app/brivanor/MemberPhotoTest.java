/*
 * Logs a member in through shared preferences, launches the app with AppDriver and taps the fifth
 * bottom-bar tab to reach the zone. It deletes the photo through the option dialog and its
 * confirmation. It then picks a gallery image whose result passes through the photo editor and
 * back, and finishes once the server has logged the upload-link request. The photo view's tag
 * holds the URL it shows, and waitForPhoto polls that tag. This class has its own idle pump
 * because it does not extend the shared base class.
 */
package app.brivanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member photo: the zone's photo opens the option pop-up; delete asks, deletes on
 * the server and clears the photo; the gallery's pick goes through the editor (PhotoEditActivity),
 * asks for the upload link (member_photo.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPhotoTest {

    /**
     * The photo URL the zone is expected to show first, compared against the photo view's tag.
     */
    private static final String AVATAR = "https://img.torlanix.test/member/avatar/2741.png";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Removes the member id that the test stored, so a later test does not start logged in.
     */
    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void thePhotoIsDeletedThenPickedEditedAndUploaded() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        FragmentActivity main = (FragmentActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        // The tab at index 4 is clicked next, so the bar needs at least five children.
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        waitForPhoto(main, AVATAR);

        // Delete: the pop-up's delete asks first; OK deletes on the server and clears the photo.
        main.findViewById(R.id.brivanor_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_edit_delete).performClick();
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
        // The confirmation fragment is added asynchronously, so up to 50 rounds wait for both the
        // fragment and its dialog.
        for (int i = 0; i < 50 && (confirm == null || confirm.getDialog() == null); i++) {
            idle();
            confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
        }
        Dialog dialog = confirm.getDialog();
        // The dialog may be either the AndroidX or the platform AlertDialog, and each type has its
        // own getButton.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion shows up as the photo tag turning into the empty string.
        waitForPhoto(main, "");
        assertEquals("Photo deleted", ShadowToast.getTextOfLatestToast());

        // Gallery: the picked photo opens the editor, whose Done starts the upload.
        main.findViewById(R.id.brivanor_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_edit_gallery).performClick();
        idle();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // A real 40 by 30 PNG is written to the cache, so the returned URI points at an image that
        // can be decoded.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        // Robolectric does not run started activities, so the editor is built from the same intent
        // and its result is fed back by hand.
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.photo_edit_rotate).performClick();
        editor.findViewById(R.id.photo_edit_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadow.receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The edited photo asks for the upload link (the form post to it is still open: see the report).
        String start = "POST /webapi/Member/StartUploadMemberPhoto/" + app.shopconfig.AppConfig.getShopId();
        // Polls the mock server's request log for up to 100 rounds, looking for this exact request
        // line.
        for (int i = 0; i < 100 && !AppDriver.server().requests().contains(start); i++) idle();
        assertEquals(true, AppDriver.server().requests().contains(start));
    }

    private static void waitForPhoto(FragmentActivity main, String url) throws InterruptedException {
        // The check uses url.equals(tag), so a missing or null tag counts as not yet matching.
        for (int i = 0; i < 200 && (main.findViewById(R.id.brivanor_photo) == null
                || !url.equals(main.findViewById(R.id.brivanor_photo).getTag())); i++) idle();
        assertEquals(url, main.findViewById(R.id.brivanor_photo).getTag());
    }

    private static void idle() throws InterruptedException {
        // Runs the main looper's queued tasks, then sleeps 50 ms so background work can post its
        // results. Over 200 rounds, that adds up to at least 10 seconds of sleep.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}

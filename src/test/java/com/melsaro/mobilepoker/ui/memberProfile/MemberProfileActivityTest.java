/*
 * Checks the member profile screen, opened from the avatar in the lobby's settings drawer, through
 * AppSession. openProfile reaches the screen, field finds an input by its tag, and the tests edit
 * and save fields, then check the service's saved profile or the toast shown. The two avatar tests
 * cover picking an image from a document picker, set up in the test's package manager and content
 * resolver, and picking from the server's avatar list.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The member profile screen, opened from the lobby drawer's avatar, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberProfileActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Opens the profile from the avatar in the lobby's settings drawer. */
    private MemberProfileActivity openProfile() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_open_settings).performClick();
        // The avatar is clicked without waiting for the drawer to finish sliding open.
        lobby.findViewById(R.id.navigation_item_user_avatar).performClick();
        return session.open(MemberProfileActivity.class, session.expectStarted(MemberProfileActivity.class));
    }

    private static PokerEditText field(MemberProfileActivity profile, String name) {
        // Each profile input carries its field name as its view tag inside the user data
        // container.
        return profile.findViewById(R.id.user_data_container).findViewWithTag(name);
    }

    @Test
    public void editedFirstNameIsSavedByTheServer() throws Exception {
        MemberProfileActivity profile = openProfile();
        assertEquals("Alex", field(profile, "firstname").getText().toString());

        field(profile, "firstname").setText("Alexandra");
        profile.findViewById(R.id.saveButton).performClick();

        // The first name is checked in the service's member profile, and the success toast follows
        // the save.
        assertTrue(session.waitFor(() -> "Alexandra".equals(session.service.getPokerData().getMemberProfile().getFirstName()), 5000));
        assertEquals(profile.getString(R.string.profile_updated_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneNotMatchingTheServerFormatIsNotSent() throws Exception {
        MemberProfileActivity profile = openProfile();

        field(profile, "phone").setText("call me");
        // The phone format is checked before sending: the toast names the phone label and the
        // progress bar never shows.
        profile.findViewById(R.id.saveButton).performClick();

        assertEquals(profile.getString(R.string.profile_element_format_error_message, profile.getString(R.string.member_profile_label_phone)),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.update_progressBar).getVisibility());
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        MemberProfileActivity profile = openProfile();
        ComponentName picker = new ComponentName("com.android.documentsui", "Picker");
        IntentFilter openImage = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT);
        openImage.addCategory(Intent.CATEGORY_DEFAULT);
        openImage.addCategory(Intent.CATEGORY_OPENABLE);
        openImage.addDataType("image/*");
        // Registers a document picker activity with an open-document filter for images, so the
        // app's pick intent resolves in the test's package manager.
        shadowOf(session.app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(session.app.getPackageManager()).addIntentFilterForActivity(picker, openImage);
        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 16 by 16 PNG is served for the image URI, so the app reads a real image that decodes.
        shadowOf(session.app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));

        profile.findViewById(R.id.pickFromGalleryButton).performClick();
        Intent pick;
        // The click may start other activities for result first; the loop skips them until the
        // open-document request.
        do {
            pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_OPEN_DOCUMENT.equals(pick.getAction()));
        // Returns the image URI as the picker's result, as a user choosing the file would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        // The stand-in holds uploaded avatars for review.
        assertTrue(session.waitFor(() -> profile.getString(R.string.profile_avatar_waiting_approve_msg).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void avatarPickedFromTheServerListIsUploadedAndClosesTheList() throws Exception {
        MemberProfileActivity profile = openProfile();
        profile.findViewById(R.id.pickFromServerButton).performClick();
        PickServerAvatarActivity avatars = session.open(PickServerAvatarActivity.class, session.expectStarted(PickServerAvatarActivity.class));
        RecyclerView list = avatars.findViewById(R.id.avatarsRecyclerView);
        // The server list holds two avatars; waiting for the first image to load makes the click
        // act on a loaded item.
        assertTrue(session.waitFor(() -> list.getChildCount() == 2, 3000));
        View first = list.getChildAt(0).findViewById(R.id.imageView);
        assertTrue(session.waitFor(() -> ((android.widget.ImageView) first).getDrawable() != null, 5000));

        first.performClick();

        // Picking an avatar uploads it, closes the list and shows the success toast.
        assertTrue(session.waitFor(avatars::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast(avatars.getString(R.string.successfully_changed_avatar)));
    }
}

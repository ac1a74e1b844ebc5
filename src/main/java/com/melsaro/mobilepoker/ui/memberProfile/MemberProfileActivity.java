/*
 * Shows and edits the member's profile. On a fresh start, initControllers takes the profile and
 * avatar server URL from PokerData, builds one PokerEditText per known form element inside the
 * container, and wires the avatar and save buttons. onSave checks each editable field against its
 * regex and mandatory flag, then sends an UpdateProfileRequest; onProfileUpdated stores the
 * returned profile and redraws. A gallery pick is held in bitmap until the game service is alive,
 * then sent once as an AvatarUploadRequest. Field text is copied back into the profile object
 * before it is put in the instance state, so edits survive recreation.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.ProfileFormElementData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdateProfileData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.UpdateProfileRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateProfileCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.regex.Pattern;

public class MemberProfileActivity extends StockActivity implements UpdateProfileCallback {

    /**
     * Request code that onActivityResult matches to recognise the gallery picker's result.
     */
    private static final int ACTIVITY_REQUEST_PICK_FILE = 0;
    private final String TAG = MemberProfileActivity.class.getSimpleName();
    private static final String KEY_AVATAR = "avatar_key";
    private static final String KEY_MEMBER_PROFILE = "member_profile_key";
    private AppCompatImageView userAvatar;
    private PokerButton saveButton;
    private LinearLayout container;
    private ProgressBar progressBar;
    private PokerButton pickFromServerButton;
    private PokerButton pickFromGalleryButton;
    private String avatarServerUrl;
    /**
     * True only when the activity starts without saved state. It decides whether initControllers
     * reloads the profile from PokerData or keeps the fields read back from the saved state.
     */
    private boolean shouldSetData;
    private MemberProfileMessageData memberProfileMessageData;
    /**
     * Gallery image waiting to be uploaded, or null when nothing is pending. onActivityResult sets
     * it and sendAvatarUploadRequest clears it once it is sent.
     */
    private Bitmap bitmap = null;

    @Override
    protected void initActivityViews(ScreenOrientation orientation, Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);
        shouldSetData = savedInstanceState == null;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_member_profile;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_AVATAR, avatarServerUrl);
        // storeFormElementsData first writes the current field text into the profile elements, so
        // the serialized profile carries unsaved edits. initMemberProfileData later prefers this
        // element data over the profile's own values.
        outState.putSerializable(KEY_MEMBER_PROFILE, storeFormElementsData(memberProfileMessageData));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        avatarServerUrl = savedInstanceState.getString(KEY_AVATAR);
        memberProfileMessageData = (MemberProfileMessageData) savedInstanceState.getSerializable(KEY_MEMBER_PROFILE);
    }

    @Override
    public void initControllers(ScreenOrientation currentOrientation, final PokerData pokerData) {
        super.initControllers(currentOrientation, pokerData);

        // On recreation the restored fields are kept instead of being overwritten with the service
        // copy.
        if (shouldSetData) {
            avatarServerUrl = pokerData.getServerConfigData().getServerHttp();
            memberProfileMessageData = pokerData.getMemberProfile();
        }

        // Views must be looked up before the two init calls below, because both use the buttons
        // and the container.
        initViews();
        initAvatarButtonsVisibility(pokerData.getSettings());
        initMemberProfileData(memberProfileMessageData, avatarServerUrl);

        pickFromGalleryButton.setOnClickListener(v -> ImageUtil.openImagePicker(MemberProfileActivity.this, ACTIVITY_REQUEST_PICK_FILE));
        pickFromServerButton.setOnClickListener(v -> startPokerActivity(PokerActivityCreator.create(MemberProfileActivity.this, PickServerAvatarActivity.class)));
        // The lambda reads the field when the button is clicked, so after onProfileUpdated
        // replaces the profile, the new object is the one validated and sent.
        saveButton.setOnClickListener(v -> onSave(memberProfileMessageData));
    }

    @Override
    public void onProfileUpdated(MemberProfileMessageData memberProfileMessageData, String avatarServerUrl) {
        // Hides the progress bar that onSave showed before sending the request.
        progressBar.setVisibility(View.GONE);
        this.avatarServerUrl = avatarServerUrl;
        this.memberProfileMessageData = memberProfileMessageData;
        // Fields whose tagged view already exists are not rebuilt. This call therefore mostly
        // refreshes the avatar image and the save button visibility, and the edit texts keep their
        // current text.
        initMemberProfileData(memberProfileMessageData, avatarServerUrl);
        Toast.makeText(MemberProfileActivity.this, getString(R.string.profile_updated_msg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAvatarUpload(boolean approved) {
        // Only an upload that still waits for approval gets a message; an approved upload shows
        // nothing here.
        if (!approved) {
            Toast.makeText(MemberProfileActivity.this, getString(R.string.profile_avatar_waiting_approve_msg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or any other request code leaves bitmap unchanged.
        if (requestCode == ACTIVITY_REQUEST_PICK_FILE && resultCode == RESULT_OK) {
            bitmap = ImageUtil.getImageFromIntent(this, data);
            // If the service is not bound yet, the bitmap stays pending and onGameServiceConnected
            // sends it.
            sendAvatarUploadRequest();
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        sendAvatarUploadRequest();
    }

    /**
     * Sends the pending bitmap at most once. Clearing it after sending stops a later service
     * reconnect from uploading it again.
     */
    private void sendAvatarUploadRequest() {
        if (isGameServiceAlive() && bitmap != null) {
            sendMessage(AvatarUploadRequest.create(bitmap));
            bitmap = null;
        }
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.member_profile);
    }

    private void initViews() {
        progressBar = findViewById(R.id.update_progressBar);
        userAvatar = findViewById(R.id.user_avatar);
        saveButton = findViewById(R.id.saveButton);
        pickFromGalleryButton = findViewById(R.id.pickFromGalleryButton);
        pickFromServerButton = findViewById(R.id.pickFromServerButton);
        container = findViewById(R.id.user_data_container);
    }

    /**
     * Each avatar source button is shown only when the server settings enable that source.
     */
    private void initAvatarButtonsVisibility(SettingsData settings) {
        pickFromServerButton.setVisibility(settings.shouldUseServerAvatars() ? View.VISIBLE : View.GONE);
        pickFromGalleryButton.setVisibility(settings.shouldUseLocalAvatarUpload() ? View.VISIBLE : View.GONE);
    }

    private void initMemberProfileData(MemberProfileMessageData memberProfileMessageData, String avatarServerUrl) {
        Drawable avatarDefaultDrawable = getResources().getDrawable(R.drawable.avatar_default);
        ImageUtil.setAvatarImage(memberProfileMessageData.getAvatar(), avatarServerUrl, userAvatar, avatarDefaultDrawable);

        saveButton.setVisibility(getSaveButtonVisibility(memberProfileMessageData));
        // Index of the final list entry, the only one that gets the Done IME action. For example,
        // with three elements lastItem is 2, so entries 0 and 1 show Next.
        int lastItem = memberProfileMessageData.getProfileFormElements().size() - 1;
        for (int i = 0; i < memberProfileMessageData.getProfileFormElements().size(); i++) {

            ProfileFormElementData element = memberProfileMessageData.getProfileFormElements().get(i);
            // UNKNOWN elements get no field here.
            if (element.getElement() != ProfileFormElementData.Element.UNKNOWN) {

                // The element name doubles as the view tag. An existing tagged view means the
                // field was already built, so repeated calls add no duplicates.
                if (container.findViewWithTag(element.getElement().getElementName()) == null) {
                    // Element data, such as text saved before recreation, wins over the value the
                    // element reads from the profile. An empty string falls back to the profile
                    // value.
                    String data = element.getElementData().isEmpty() ? element.getMemberProfileElementData(memberProfileMessageData) : element.getElementData();

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = (int) getResources().getDimension(R.dimen.padding_normal);
                    PokerEditText editText = new PokerEditText(this);
                    editText.setLayoutParams(params);
                    editText.setTag(element.getElement().getElementName());
                    // Read-only elements are still shown, but disabled.
                    editText.setEnabled(!element.isReadOnly());
                    editText.setHint(element.getElement().getHint());
                    editText.setText(data);
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setImeOptions(i == lastItem ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
                    container.addView(editText);
                }
            }
        }
    }

    /**
     * Shows the save button when at least one known element is editable. With only read-only or
     * UNKNOWN elements, or an empty list, the button is hidden.
     */
    private int getSaveButtonVisibility(MemberProfileMessageData memberProfileMessageData) {
        for (ProfileFormElementData element : memberProfileMessageData.getProfileFormElements()) {
            if (element.getElement() != ProfileFormElementData.Element.UNKNOWN && !element.isReadOnly()) {
                return View.VISIBLE;
            }
        }

        return View.GONE;
    }

    private void onSave(MemberProfileMessageData memberProfileMessageData) {
        UpdateProfileData.Builder builder = new UpdateProfileData.Builder();

        // Elements are checked in list order. The first invalid one shows its error and returns
        // before any request is sent or the progress bar appears.
        for (ProfileFormElementData element : memberProfileMessageData.getProfileFormElements()) {
            if (!element.isReadOnly() && element.getElement() != ProfileFormElementData.Element.UNKNOWN) {
                Pattern pattern = Pattern.compile(element.getRegex());
                // The trimmed text is used both for validation and as the value put into the
                // builder.
                String trim = ((PokerEditText) container.findViewWithTag(element.getElement().getElementName())).getText().toString().trim();
                if (handleInvalidInput(element, trim, pattern)) return;
                element.buildData(builder, trim);
            }
        }

        // The progress bar stays visible until onProfileUpdated hides it.
        progressBar.setVisibility(View.VISIBLE);
        sendMessage(UpdateProfileRequest.updateProfile(builder));
    }

    /**
     * Returns true after showing an error toast. The format check runs first and must match the
     * whole trimmed text; an empty regex skips it. For example, a mandatory field with regex
     * [0-9]+ left empty fails the format check, so the format error shows instead of the empty
     * error.
     */
    private boolean handleInvalidInput(ProfileFormElementData element, String trim, Pattern pattern) {
        if (!element.getRegex().isEmpty() && !pattern.matcher(trim).matches()) {
            Toast.makeText(this, element.getElement().getFormatError(this), Toast.LENGTH_LONG).show();
            return true;
        }

        if (element.isMandatory() && trim.isEmpty()) {
            Toast.makeText(this, element.getElement().getEmptyError(this), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Changes the given profile in place and returns the same object. Elements without a matching
     * view keep their previous data.
     */
    private MemberProfileMessageData storeFormElementsData(MemberProfileMessageData memberProfileMessageData) {
        for (ProfileFormElementData element : memberProfileMessageData.getProfileFormElements()) {
            PokerEditText editText = container.findViewWithTag(element.getElement().getElementName());
            if (editText != null) {
                element.setElementData(editText.getText().toString().trim());
            }
        }
        return memberProfileMessageData;
    }
}

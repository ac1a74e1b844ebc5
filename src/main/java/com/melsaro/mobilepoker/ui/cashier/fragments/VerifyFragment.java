/*
 * Lets the member pick two images from the gallery and upload them for profile verification. The
 * chosen Uris survive recreation through the saved-instance bundle. The upload button checks
 * read-storage permission first and, when it is granted, hands both Uris to
 * UploadImageUIController. setupUI switches between the upload form, a waiting message and a
 * verified message. It runs on the MemberStatus read at service connection and again on each
 * updateMemberStatus call.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.cashier.UploadImageUIController;
import com.melsaro.mobilepoker.ui.cashier.VerifyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class VerifyFragment extends StockFragment implements VerifyCallback {
    /**
     * The request codes tell onActivityResult which image slot a gallery result fills.
     */
    private static final int SELECT_IMAGE1 = 9001;
    private static final int SELECT_IMAGE2 = 9002;

    private static final String IMAGE_1_EXTRA = "image_1_extra";
    private static final String IMAGE_2_EXTRA = "image_2_extra";

    /**
     * The Null controller stands in until createControllers replaces it, so the field is never
     * null.
     */
    private UploadImageUIController uploadImageUIController = new UploadImageUIController.Null();

    /**
     * Shares the value 9001 with SELECT_IMAGE1. The two codes come back through different
     * callbacks, onRequestPermissionsResult and onActivityResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 9001;

    private LinearLayout verifyContainer;
    private AppCompatTextView verifyMessage;
    private ProgressBar progressBar;

    private AppCompatTextView nameFile1;
    private AppCompatTextView nameFile2;

    /**
     * Both Uris must be set before uploadImages will start an upload.
     */
    private Uri image1;
    private Uri image2;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        verifyContainer = view.findViewById(R.id.verifyContainer);
        verifyMessage = view.findViewById(R.id.verifyMessage);
        progressBar = view.findViewById(R.id.verifyProgressBar);

        final Button buttonChooseFile1 = view.findViewById(R.id.verify_choose_file1);
        buttonChooseFile1.setOnClickListener(v -> getImageFromGallery(SELECT_IMAGE1));

        final Button buttonChooseFile2 = view.findViewById(R.id.verify_choose_file2);
        buttonChooseFile2.setOnClickListener(v -> getImageFromGallery(SELECT_IMAGE2));

        final PokerButton uploadButton = view.findViewById(R.id.verify_upload_button);
        uploadButton.setOnClickListener(v -> {
            // When AndroidUtil.isAtLeastM() holds and the permission is missing, the upload is
            // deferred until the permission result arrives. Otherwise the upload starts at once.
            if (AndroidUtil.isAtLeastM()
                    && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission
                                .READ_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                uploadImages();
            }
        });

        nameFile1 = view.findViewById(R.id.verify_file1_name);
        nameFile2 = view.findViewById(R.id.verify_file2_name);

        // Restores the selections after recreation; a null value in the bundle comes back as null.
        if (savedInstanceState != null){
            image1 = savedInstanceState.getParcelable(IMAGE_1_EXTRA);
            image2 = savedInstanceState.getParcelable(IMAGE_2_EXTRA);
        }

        // Each label shows only the last path segment of the chosen Uri.
        if (image1 != null) {
            nameFile1.setText(image1.getLastPathSegment());

        }
        if (image2 != null) {
            nameFile2.setText(image2.getLastPathSegment());
        }

        return view;
    }

    @Override
    public void createControllers(final ScreenOrientation orientation) {
        uploadImageUIController = new UploadImageUIController(getStockActivity());
    }


    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Both Uris are written even when null, so a restore can never bring back a stale
        // selection.
        bundle.putParcelable(IMAGE_1_EXTRA, image1);
        bundle.putParcelable(IMAGE_2_EXTRA, image2);
        super.onSaveInstanceState(bundle);
    }

    private void uploadImages() {
        // Starting an upload hides the form and shows a waiting text with a progress bar. The form
        // stays hidden until setupUI shows it again.
        if (image1 != null && image2 != null) {
            uploadImageUIController.startImageUpload(image1, image2);
            verifyMessage.setVisibility(View.VISIBLE);
            verifyMessage.setText(R.string.uploading_image_wait);
            progressBar.setVisibility(View.VISIBLE);
            verifyContainer.setVisibility(View.GONE);
        } else {
            Toast.makeText(getContext(), R.string.choose_images, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the current selection and label
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data.getData() != null) {
            if (requestCode == SELECT_IMAGE1) {
                image1 = data.getData();
                nameFile1.setText(image1.getLastPathSegment());
            } else if (requestCode == SELECT_IMAGE2) {
                image2 = data.getData();
                nameFile2.setText(image2.getLastPathSegment());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadImages();
            } else {
                Toast.makeText(getContext(), R.string.read_external_storage_permission_denied,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);

        // The profile's numeric status is mapped to MemberStatus before the layout is chosen.
        final MemberStatus memberStatus = MemberStatus.getByValue(data.getMemberProfile().getStatus());

        setupUI(memberStatus);
    }

    private void setupUI(final MemberStatus memberStatus) {

        // A status other than these three leaves every view as it was.
        if (memberStatus == MemberStatus.UNVERIFIED) {
            verifyMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyContainer.setVisibility(View.VISIBLE);
        } else if (memberStatus == MemberStatus.PENDING) {
            verifyContainer.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setText(R.string.already_uploaded_waiting_for_approval);
        } else if (memberStatus == MemberStatus.VERIFIED) {
            verifyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            verifyMessage.setText(R.string.profile_already_verified);
        }
    }

    private void getImageFromGallery(final int requestCode) {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void updateMemberStatus(final MemberStatus memberStatus) {
        // A status pushed later reuses the same switch. For example, PENDING replaces the upload
        // progress with the waiting text.
        setupUI(memberStatus);
    }

    @Override
    protected int getLayout(final ScreenOrientation orientation) {
        return R.layout.verify_layout;
    }
}

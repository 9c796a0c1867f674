/*
 * Camera step of the sell wizard. It starts a CameraView once the CAMERA permission is held and
 * lets the user either shoot a photo or pick one from the gallery. Either result is decoded to a
 * bitmap that fits within 800×600, kept in selectedImage, cached to a file and handed to the host
 * activity; the two buttons then change from camera/gallery to confirm/clear. Confirming plays a
 * check animation and calls next() on WizardSellActivity, while clearing or Back returns to the
 * live camera. The host must be both a WizardSellActivity and a WizardSellNavigatorListener, and
 * isCameraStarted keeps each camera start paired with one stop.
 */
package lanviria.ui.sell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindBool;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.cameraview.CameraView;
import com.google.common.base.Optional;
import com.mypopsy.android.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import navigation.Intents;
import lanviria.WizardSellActivity;
import lanviria.analytics.ErrorReporter;
import lanviria.app.App;
import lanviria.app.BaseFragment;
import lanviria.databinding.FragmentCameraBinding;
import lanviria.glide.GlideOptions;
import lanviria.models.core.Image;
import lanviria.usecases.recognition.SellingProcessImageName;
import lanviria.util.BitmapUtils;
import lanviria.util.OnBackPressedListener;
import lanviria.view.animation.Interpolators;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraFragment extends BaseFragment implements OnBackPressedListener {
    /**
     * Identifies the gallery chooser result in onActivityResult; results with any other request
     * code are ignored there.
     */
    private static final int REQUEST_PHOTO_PICKER_IMAGE = Intents.nextRequestCode();
    /**
     * Pick intent over external-storage images; onViewCreated checks whether any activity resolves
     * it to decide whether the gallery button is wired at all.
     */
    private static final Intent FILE_PICKER_INTENT = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    @BindDrawable(R.drawable.vd_camera)
    Drawable cameraDrawable;
    @BindDrawable(R.drawable.vd_image)
    Drawable galleryDrawable;
    @BindDrawable(R.drawable.vd_clear)
    Drawable clearDrawable;
    @BindInt(R.integer.cameraOkButtonAnimTime)
    int cameraOkButtonAnimTime;
    /**
     * buttonsAnimTime is both the duration of every button scale animation and the base for their
     * staggered start delays.
     */
    @BindInt(R.integer.mediumAnimTime)
    int buttonsAnimTime;
    @BindBool(R.bool.isPortrait)
    boolean isPortrait;
    /**
     * Both hint views fade in and out together in animateHintViews, staggered by their index in
     * this list.
     */
    @BindViews({R.id.img_camera_outline, R.id.txt_message_title})
    List<View> hintViews;
    @Inject
    ErrorReporter errorReporter;
    private FragmentCameraBinding binding;
    private CameraView cameraView;
    /**
     * Set only by enableCamera and cleared only by disableCamera, so start() and stop() are not
     * called twice in a row; onBtnCameraClick also refuses to shoot while it is false.
     */
    private boolean isCameraStarted;
    /**
     * Survives recreation through onSaveInstanceState; when true, showImageTakenState replays the
     * check animation on the confirm button.
     */
    private boolean hasTheUserAcceptedTheImage;
    /**
     * Computed in onViewCreated; the camera callback and the button state methods read it to
     * decide whether the secondary button becomes the gallery button.
     */
    private boolean isGalleryAvailable;
    /**
     * Present from the moment a photo or gallery pick has been decoded until restart clears it;
     * onBackPressed uses it to decide whether Back is consumed.
     */
    private Optional<Bitmap> selectedImage = Optional.absent();

    private final CameraView.Callback mCameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
            // When the activity already holds an image, restoreImageIfPresent shows it instead, so
            // the hints and camera buttons are not popped in.
            if (getMainImage().isPresent() == false) {
                animateHintViews(true);
                createButtonShowAnimator(binding.btnPrimary, true).start();
                if (isGalleryAvailable) {
                    // The gallery button pops in one full button animation after the shutter
                    // button.
                    createButtonShowAnimator(binding.btnSecondary, true)
                            .setStartDelay(buttonsAnimTime)
                            .start();
                }
            }
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] rawBytes) {
            super.onPictureTaken(cameraView, rawBytes);
            // Stops the camera first; it is started again only through showCameraEnabledState or
            // onResume.
            disableCamera();
            // Fades the camera view in as a shutter flash and decodes the captured bytes only once
            // that fade ends; false makes the confirm/clear buttons animate in.
            flashUI(() -> processRawPicture(rawBytes, false));
        }
    };

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the acceptance flag is restored here; the image itself comes back from the
        // activity's state in restoreImageIfPresent.
        if (savedInstanceState != null) {
            hasTheUserAcceptedTheImage = savedInstanceState.getBoolean("extra_has_user_clicked_on_fab", false);
        }
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        // The camera view lives in a ViewStub, so this setup runs only when enableCamera first
        // inflates the stub, which happens only once the CAMERA permission is held.
        binding.stubCamera.setOnInflateListener((stub, inflated) -> {
            ViewDataBinding cameraBinding = DataBindingUtil.bind(inflated);

            cameraView = (CameraView) cameraBinding.getRoot();
            // Tapping the preview hides the hints early.
            cameraView.setOnClickListener(v -> animateHintViews(false));
            cameraView.addCallback(mCameraCallback);
            cameraView.setFlash(CameraView.FLASH_OFF);
            cameraView.setAutoFocus(true);

            // Second pass through enableCamera: the stub now reports inflated, so this call starts
            // the camera.
            enableCamera();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null resolve means no app can pick images, so the secondary button is left without a
        // listener.
        isGalleryAvailable = FILE_PICKER_INTENT.resolveActivity(getActivity().getPackageManager()) != null;
        binding.btnPrimary.setOnClickListener(this::onBtnCameraClick);
        if (isGalleryAvailable) {
            binding.btnSecondary.setOnClickListener(this::onFabGalleryClick);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because getMainImage reads the host activity's
        // state.
        restoreImageIfPresent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera after returning from the gallery chooser or the background, and asks
        // for the permission again if it is missing.
        enableCamera();
    }

    @Override
    public void onPause() {
        // An exception from stopping the camera or from the superclass pause is reported silently
        // instead of propagating.
        try {
            disableCamera();
            super.onPause();
        } catch(Exception e) {
            errorReporter.handleSilentException("Exception fired during cameraFragment onPause", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with another request code does nothing here; the camera
        // stopped by onFabGalleryClick is started again by onResume.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHOTO_PICKER_IMAGE) {
            // The returned Uri goes through the same decode path as camera bytes; true makes the
            // image slide in as a preview with the buttons set at full size at once.
            processRawPicture(data.getData(), true);
        }
    }

    private void processRawPicture(Object rawPicture, boolean pictureSelected) {
        // Glide's get() blocks, so decoding runs on the computation scheduler and results return
        // on the main thread for view updates. publish().refCount() lets the three subscribers
        // below share one decode instead of each starting its own Glide load.
        Observable<Bitmap> getProcessedBitmap = getBitmapFromRawPicture(rawPicture)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    errorReporter.handleSilentException(throwable);
                    Toast.makeText(getContext(), "Couldn't select this picture", Toast.LENGTH_SHORT).show();
                })
                .publish()
                .refCount();

        // The three subscribers keep the bitmap for onBackPressed, cache it and hand it to the
        // activity, and switch the buttons to confirm/clear.
        addSubscription(
                // Errors are already reported and shown once in doOnError above.
                getProcessedBitmap.subscribe(bm -> selectedImage = Optional.of(bm), throwable -> {}),
                getProcessedBitmap.subscribe(bm -> sendImageToMainPresenterAndRecognition(bm), throwable -> {}),
                getProcessedBitmap.subscribe(bm -> {
                    // A gallery pick shows the preview image and then sets the buttons; a camera
                    // shot shows no preview and pops the buttons in.
                    if (pictureSelected) {
                        showImagePreview(bm, () -> showImageTakenState(true));
                    } else {
                        showImageTakenState(false);
                    }
                }, throwable -> {}));
    }

    private Observable<Bitmap> getBitmapFromRawPicture(Object data) {
        // Wraps the blocking decode so it emits one bitmap and then completes, or errors with
        // whatever Glide threw; BUFFER holds that value if downstream has not requested it yet.
        return Observable.create(em -> {
            try {
                em.onNext(getCompressedBitmap(data));
                em.onCompleted();
            } catch (Exception e) {
                em.onError(e);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    private Bitmap getCompressedBitmap(Object data) throws InterruptedException, ExecutionException {
        // data is either the byte[] from onPictureTaken or a content Uri from the picker. The
        // result fits within 800×600 with its aspect ratio kept: a 4000×3000 photo becomes
        // 800×600, and a 3000×4000 one becomes 450×600 (scale min(0.27, 0.15)). Nothing is written
        // to Glide's disk cache.
        GlideOptions glideOptions = new GlideOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(800, 600)
                .fitCenter();
        // submit().get() blocks the calling thread until the load finishes and throws on failure,
        // which getBitmapFromRawPicture turns into onError.
        return Glide.with(this)
                .asBitmap()
                .load(data)
                .apply(glideOptions)
                .submit()
                .get();
    }

    /**
     * EasyPermissions calls this method again once request code 100 is granted, so the camera
     * starts without another tap.
     */
    @AfterPermissionGranted(100)
    private void enableCamera() {
        // Three outcomes. Without the permission, it asks for it. With the permission but the stub
        // not yet inflated, it inflates the stub, and the inflate listener calls back in to start
        // the camera. Otherwise it starts the camera unless it is already running.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            if (!binding.stubCamera.isInflated()) {
                binding.stubCamera.getViewStub().inflate();
            } else if (!isCameraStarted) {
                isCameraStarted = true;
                cameraView.start();
            }
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_camera_rationale),
                    100, Manifest.permission.CAMERA);
        }
    }

    private void disableCamera() {
        // cameraView is null until the stub is inflated, so this does nothing before the
        // permission is granted or when the camera is already stopped.
        if (cameraView != null && isCameraStarted) {
            cameraView.stop();
            isCameraStarted = false;
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Back is consumed only while an image is held and returns to the live camera with the
        // non-cancel button order; otherwise false lets the host handle it.
        if (selectedImage.isPresent()) {
            restart(false);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same key that onCreateView reads back.
        outState.putBoolean("extra_has_user_clicked_on_fab", hasTheUserAcceptedTheImage);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getFragmentName() {
        return "CameraFragment";
    }

    private void restart(boolean fromCancel) {
        // Clears the local bitmap and tells the activity its image is gone before the UI animates
        // back.
        selectedImage = Optional.absent();
        ((WizardSellNavigatorListener) getActivity()).onImageRemoved();
        // The preview is visible only after a gallery pick or a restore, so camera shots skip the
        // slide-out.
        if (binding.imgPreview.getVisibility() == View.VISIBLE) {
            hideImagePreview();
        }
        showCameraEnabledState(fromCancel);
    }

    private void onBtnCameraClick(View v) {
        // Ignored while the camera is stopped, as it is after a shot until showCameraEnabledState
        // restarts it.
        if (isCameraStarted) {
            cameraView.takePicture();
            animateHintViews(false);
            // Hides the gallery button half a button animation after the tap, for example 200 ms
            // in when buttonsAnimTime is 400.
            if (isGalleryAvailable) {
                createButtonShowAnimator(binding.btnSecondary, false)
                        .setStartDelay(buttonsAnimTime / 2)
                        .start();
            }
            // The progress spinner appears only once the shutter button has shrunk away, and stays
            // until showImageTakenState hides it.
            createButtonShowAnimator(binding.btnPrimary, false)
                    .withEndAction(() -> {
                        if(isAttached()) {
                            //only when possible picture taking
                            binding.progress.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Wired as the confirm button's listener by showImageTakenState.
     */
    private void onBtnConfirmationClick(View view) {
        hasTheUserAcceptedTheImage = true;
        showConfirmationAndFinish();
    }

    private void onBtnClearClick(View v) {
        restart(true);
    }

    private void onFabGalleryClick(View v) {
        // Stops the camera before leaving for the chooser; onResume starts it again when the
        // fragment resumes.
        disableCamera();
        startActivityForResult(Intent.createChooser(FILE_PICKER_INTENT, getString(R.string.msg_select_picture)),
                REQUEST_PHOTO_PICKER_IMAGE);
    }

    /**
     * Snaps a button to full size without animation, for gallery picks and restored images.
     */
    private void showButton(View v) {
        v.setScaleX(1.f);
        v.setScaleY(1.f);
    }

    /**
     * Sets the start scale first (0 when showing, 1 when hiding) so the animation always runs from
     * that state. The animator is returned unstarted so callers can add a delay or an end action.
     * Showing overshoots while rotating to 0°, and hiding anticipates while rotating to 90°.
     */
    private ViewPropertyAnimatorCompat createButtonShowAnimator(View view, boolean show) {
        view.setScaleX(show ? 0.f : 1.f);
        view.setScaleY(show ? 0.f : 1.f);
        return ViewCompat.animate(view)
                .rotation(show ? 0.f : 90f)
                .scaleX(show ? 1.f : 0.f)
                .scaleY(show ? 1.f : 0.f)
                .setDuration(buttonsAnimTime)
                .withLayer()
                .setInterpolator(show ? Interpolators.OVERSHOOT : Interpolators.ANTICIPATE);
    }

    private void showCameraEnabledState(boolean fromCancel) {
        // With fromCancel the secondary (clear) button shrinks first and the primary follows half
        // a button animation later; from Back the order is reversed. With buttonsAnimTime 400, a
        // cancel hides secondary at 0 ms and primary at 200 ms.
        long primaryBtnDelay = fromCancel ? buttonsAnimTime / 2 : 0;
        long secondaryBtnDelay = fromCancel ? 0 : buttonsAnimTime / 2;
        createButtonShowAnimator(binding.btnSecondary, false).setStartDelay(secondaryBtnDelay).start();
        createButtonShowAnimator(binding.btnPrimary, false)
                .setStartDelay(primaryBtnDelay)
                .withEndAction(() -> {
                    // Icons and listeners change back to camera/gallery only after the primary
                    // button has shrunk, and only while the fragment is still attached.
                    if(isAttached()) {
                        binding.btnPrimary.setOnClickListener(this::onBtnCameraClick);
                        binding.btnPrimary.setImageDrawable(cameraDrawable);
                        if (isGalleryAvailable) {
                            binding.btnSecondary.setOnClickListener(this::onFabGalleryClick);
                            binding.btnSecondary.setImageDrawable(galleryDrawable);
                        } else {
                            // Without a gallery the secondary button gets no listener, so the
                            // clear action set earlier cannot fire from it.
                            binding.btnSecondary.setOnClickListener(null);
                        }
                        // Starts the camera again, since it was stopped when the picture was taken
                        // or the gallery opened.
                        enableCamera();
                        createButtonShowAnimator(binding.btnPrimary, true).start();
                        if (isGalleryAvailable) {
                            // The gallery button pops in a full button animation after the shutter
                            // button, as in onCameraOpened.
                            createButtonShowAnimator(binding.btnSecondary, true).setStartDelay(buttonsAnimTime).start();
                        }
                    }
                })
                .start();
    }

    private void showImagePreview(Bitmap image, Runnable endAction) {
        loadImageIntoImageView(image);
        // Animates imgPreview's translation to its resting position over 400 ms; endAction runs
        // only if the fragment is still attached.
        ViewCompat.animate(binding.imgPreview)
                .translationY(0)
                .setInterpolator(Interpolators.DECCELERATE)
                .withLayer()
                .setDuration(400)
                .withEndAction(() -> {
                    if(isAttached() && endAction != null) {
                        endAction.run();
                    }
                })
                .start();
    }

    /**
     * image is either a decoded Bitmap or a cached file path from restoreImageIfPresent; the view
     * is reset to translation 0 and shown at once.
     */
    private void loadImageIntoImageView(Object image) {
        Glide.with(this)
                .load(image)
                .apply(new GlideOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.imgPreview);
        binding.imgPreview.setTranslationY(0);
        binding.imgPreview.setVisibility(View.VISIBLE);
    }

    private void hideImagePreview() {
        // Slides the preview down by its own height over 200 ms, then makes it invisible.
        ViewCompat.animate(binding.imgPreview)
                .translationY(binding.imgPreview.getHeight())
                .setInterpolator(Interpolators.ACCELERATE)
                .setDuration(200)
                .withEndAction(() -> {
                    if(isAttached()) {
                        // hideImagePreview can occur during an animation
                        binding.imgPreview.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    private void showImageTakenState(boolean userHasSelectedAPicture) {
        // mutate() gives this button its own drawable state, so starting the animation does not
        // affect other uses of the same resource.
        Drawable confirmationDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_image_ok)
                .mutate();

        // Hides the spinner shown by onBtnCameraClick.
        binding.progress.setVisibility(View.INVISIBLE);

        // confirmation button
        binding.btnPrimary.setImageDrawable(confirmationDrawable);
        binding.btnPrimary.setOnClickListener(this::onBtnConfirmationClick);

        // clear button
        binding.btnSecondary.setImageDrawable(clearDrawable);
        binding.btnSecondary.setOnClickListener(this::onBtnClearClick);

        // Camera shots pop both buttons in, with clear starting half a button animation later;
        // gallery picks and restores show them at full size at once.
        if (!userHasSelectedAPicture) {
            createButtonShowAnimator(binding.btnSecondary, true).setStartDelay(buttonsAnimTime / 2).start();
            createButtonShowAnimator(binding.btnPrimary, true).start();
        } else {
            showButton(binding.btnSecondary);
            showButton(binding.btnPrimary);
        }

        // After recreation with an image that was already accepted, the check animation is
        // replayed; posting defers its start to the button's message queue.
        if (hasTheUserAcceptedTheImage) {
            binding.btnPrimary.post(((Animatable) confirmationDrawable)::start);
        }
    }

    private void showConfirmationAndFinish() {
        ImageButton btnConfirmation = binding.btnPrimary;
        Drawable cameraOk = btnConfirmation.getDrawable();
        // Only the animated check set by showImageTakenState qualifies; with any other drawable
        // the tap does nothing.
        if (cameraOk instanceof Animatable) {
            ((Animatable) cameraOk).start();
            // Removing the listener keeps a second tap from scheduling next() twice.
            btnConfirmation.setOnClickListener(null);
            // Advances the wizard halfway through the check animation, only while attached; for
            // example 300 ms in when cameraOkButtonAnimTime is 600.
            new Handler().postDelayed(() -> {
                if(isAttached()) {
                    // showConfirmationAndFinish can occur during an animation
                    ((WizardSellActivity) getActivity()).next();
                }
            }, cameraOkButtonAnimTime / 2);
        }
    }

    private void animateHintViews(boolean show) {
        // Showing always runs; hiding runs only if the outline is not already fully transparent,
        // so repeated hides do nothing.
        if (show || binding.imgCameraOutline.getAlpha() != 0) {
            for (int i = 0; i < hintViews.size(); i++) {
                View v = hintViews.get(i);
                v.setAlpha(show ? 0 : 1);
                // Start delays step by 200 ms per index: the outline starts after 200 ms and the
                // title after 400 ms, each fading over 500 ms.
                ViewCompat.animate(v)
                        .alpha(show ? 1 : 0)
                        .setDuration(500)
                        .setStartDelay((i + 1) * 200)
                        .start();
            }

            if (show) {
                // Hides the hints automatically 4000 ms after they are shown, unless a tap or a
                // shot has already hidden them.
                new Handler().postDelayed(() -> {
                    if(isAttached()) {
                        if (binding.imgCameraOutline.getAlpha() != 0) {
                            animateHintViews(false);
                        }
                    }
                }, 2000 * 2);
            }
        }
    }

    private void sendImageToMainPresenterAndRecognition(Bitmap bitmap) {
        // The same Image goes to both activity callbacks, so the host must implement
        // WizardSellNavigatorListener and also be a WizardSellActivity.
        Image image = getImageFromBitmap(bitmap);
        // send to the activity
        ((WizardSellNavigatorListener) getActivity()).onImageAdded(image);
        // send the image to the recognition use case
        ((WizardSellActivity) getActivity()).onImageForRecognitionAdded(image);
    }

    private Image getImageFromBitmap(Bitmap bm) {
        // Writes the bitmap to a cache file named by SellingProcessImageName; the Image keeps that
        // path and the decoded size, at most 800×600.
        String contentPath = BitmapUtils.storeImageInCache(getContext(), bm, new SellingProcessImageName().toString());
        return Image.builder().size(bm.getWidth(), bm.getHeight()).filename(contentPath).build();
    }

    private void flashUI(Runnable endAction) {
        // Drops the camera view to transparent and fades it back in over 300 ms as a capture
        // flash; endAction is skipped if the fragment has been detached by then.
        cameraView.setAlpha(0);
        ViewCompat.animate(cameraView)
                .alpha(1)
                .setDuration(300)
                .withLayer()
                .withEndAction(() -> {
                    if(isAttached()) {
                        // flashUI can occur during an animation
                        endAction.run();
                    }
                })
                .start();
    }

    /**
     * Absent when the activity state holds no image yet.
     */
    private Optional<Image> getMainImage() {
        return Optional.fromNullable(((WizardSellActivity) getActivity()).getState().getImage());
    }

    private void restoreImageIfPresent() {
        // After recreation, rebuilds the confirm/clear state from the file saved in the activity,
        // with the buttons at full size.
        if (getMainImage().isPresent()) {
            loadImageIntoImageView(getMainImage().get().filename());
            showImageTakenState(true);
        }
    }
}

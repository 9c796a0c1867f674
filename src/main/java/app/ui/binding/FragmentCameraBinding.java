/*
 * Groups the camera step's root FrameLayout with its thirteen child views: a camera view with its
 * focus overlay, six btn fields, two images, a progress bar, a thumbnail list and a title text. It
 * has no bind or inflate, so whoever builds it must supply each view already found. The
 * constructor stores them unchecked, and the holder never looks anything up itself.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import lanviria.view.FlashButton;

/**
 * Views of fragment_camera, the sell wizard's camera step. CameraFragment looks them up.
 */
public final class FragmentCameraBinding implements ViewBinding {
    /**
     * Private, unlike the public child fields, so the root is read only through getRoot, which
     * returns it typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final ImageButton btnCamera;
    public final FloatingActionButton btnClear;
    public final ImageButton btnConfirm;
    public final FloatingActionButton btnEdit;
    public final FlashButton btnFlash;
    public final FloatingActionButton btnGallery;
    /**
     * Holds the camera preview; focusView is a separate field, so callers drive the focus overlay
     * independently of it.
     */
    public final CameraView camera;
    public final FocusView focusView;
    public final ImageView imgCameraOutline;
    public final ImageView imgPreview;
    public final ProgressBar progress;
    public final RecyclerView thumbnails;
    public final TextView txtMessageTitle;

    /**
     * Assigns the fourteen arguments one to one with no null checks; a null passed here stays null
     * in the public field.
     */
    public FragmentCameraBinding(
        final FrameLayout root,
        final ImageButton btnCamera,
        final FloatingActionButton btnClear,
        final ImageButton btnConfirm,
        final FloatingActionButton btnEdit,
        final FlashButton btnFlash,
        final FloatingActionButton btnGallery,
        final CameraView camera,
        final FocusView focusView,
        final ImageView imgCameraOutline,
        final ImageView imgPreview,
        final ProgressBar progress,
        final RecyclerView thumbnails,
        final TextView txtMessageTitle
    ) {
        this.rootView = root;
        this.btnCamera = btnCamera;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.btnEdit = btnEdit;
        this.btnFlash = btnFlash;
        this.btnGallery = btnGallery;
        this.camera = camera;
        this.focusView = focusView;
        this.imgCameraOutline = imgCameraOutline;
        this.imgPreview = imgPreview;
        this.progress = progress;
        this.thumbnails = thumbnails;
        this.txtMessageTitle = txtMessageTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

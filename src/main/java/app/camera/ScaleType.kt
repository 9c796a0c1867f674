package app.camera

/**
 * Display modes for preview images, similar to `android.widget.ImageView.ScaleType`.
 */
enum class ScaleType {
    /**
     * Scale the preview so it fills the parent view, cropping the image when needed.
     */
    CenterCrop,

    /**
     * Center the preview inside the parent view.
     */
    CenterInside;
}

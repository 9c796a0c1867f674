/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served): a
 * full-screen dialog showing one image at a time, loaded through the given ImageLoader; a tap shows
 * the next image.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {
    private final Dialog dialog;

    StfalconImageViewer(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            // Ignores the view, where the library animates opening from it.
            return this;
        }

        public StfalconImageViewer<T> show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView view = new ImageView(context);
            view.setBackgroundColor(Color.BLACK);
            int[] position = {Math.max(0, Math.min(startPosition, images.size() - 1))};
            imageLoader.loadImage(view, images.get(position[0]));
            view.setOnClickListener(v -> {
                // Wraps from the last image back to the first, which the library's swiping viewer
                // does not do.
                position[0] = (position[0] + 1) % images.size();
                imageLoader.loadImage(view, images.get(position[0]));
            });
            dialog.setContentView(view);
            dialog.show();
            return new StfalconImageViewer<>(dialog);
        }
    }
}

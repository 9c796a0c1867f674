/*
 * Row or column of share buttons, one per Social constant, that send a title, link and image to
 * specific apps, to the Facebook SDK ShareDialog or to the system chooser. A host calls attach
 * once, which builds the buttons, hidden at first, and the content setters then show each button
 * whose needed data is present. A click goes to share, which picks a path per target. The
 * INSTAGRAM target needs a local file, so a remote image is first sent to ImageProcessorActivity,
 * and the host must pass that result to onActivityResult_2. Intents start through whichever host
 * is attached.
 */
package lanviria.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.mypopsy.android.R;

import java.io.File;
import java.util.List;

import lanviria.ImageProcessorActivity;
import navigation.Intents;
import lanviria.models.core.Image;
import lanviria.util.Collections;
import lanviria.util.PackageUtils;
import lanviria.util.ViewUtils;

public class SocialBar extends LinearLayout {
    /**
     * Taken once, when the class loads, and matched in onActivityResult_2 to recognise the
     * image-fetch result.
     */
    private static final int REQUEST_LOCAL_URI = Intents.nextRequestCode();

    private String mContentTitle;
    private Uri mContentUrl;
    private Uri mContentImage;
    /**
     * Used as the gap between buttons along the layout's orientation.
     */
    private int mDrawablePadding;

    private int mDrawableSize;
    private Drawable mBackground;
    private int mTint;

    private Activity mActivity;
    private Fragment mFragment;

    public SocialBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attributes, the styled fields keep their zero defaults, so buttons built later
        // get zero size, no padding and no tint.
        if (attrs == null) return;

        int defaultSize = context.getResources().getDimensionPixelOffset(R.dimen.grid_size_medium);
        // Indices into the SocialBar styleable: 0 is the tint colour, 1 the padding, 2 the
        // background and 3 the icon size, which defaults to the grid_size_medium dimension.
        TypedArray ta = context.obtainStyledAttributes(attrs, lanviria.R.styleable.SocialBar, defStyle, 0);
        mTint = ta.getColor(0, 0);
        mDrawablePadding = ta.getDimensionPixelOffset(1, 0);
        mBackground = ta.getDrawable(2);
        mDrawableSize = ta.getDimensionPixelOffset(3, defaultSize);
        ta.recycle();
    }

    /**
     * Single use: a second attach on the same bar throws IllegalStateException. Buttons are built
     * here, not in the constructor, so call attach before the content setters; otherwise their
     * update finds no buttons and the buttons built later stay hidden.
     */
    public void attach(Fragment fragment) {
        if (mActivity != null || mFragment != null)
            throw new IllegalStateException("already attached");
        mFragment = fragment;
        init();
    }

    public void setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        update();
    }

    public void setContentImage(Uri contentImage) {
        mContentImage = contentImage;
        update();
    }

    public void setContentUrl(Uri contentUrl) {
        mContentUrl = contentUrl;
        update();
    }

    /**
     * The image target needs only an image, and the other three need both a title and a URL. Each
     * setter reruns every rule, so setting the title, URL and image in any order ends in the same
     * state.
     */
    private void update() {
        show(Social.INSTAGRAM, mContentImage != null);
        show(Social.DEFAULT, mContentTitle != null && mContentUrl != null);
        show(Social.FACEBOOK, mContentTitle != null && mContentUrl != null);
        show(Social.WHATSAPP, mContentTitle != null && mContentUrl != null);
    }

    private void show(Social social, boolean visible) {
        View view = findViewById(social.viewId);
        // A button skipped in init for an uninstalled app has no view, so its rule is ignored.
        if (view != null)
            view.setVisibility(visible ? VISIBLE : GONE);
    }

    private void init() {
        // In the layout editor no buttons are built.
        if (isInEditMode()) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        int sideMargin = 0;
        int bottomMargin = 0;
        // Only the margin along the orientation is set, so buttons are spaced in the direction
        // they stack.
        if (getOrientation() == VERTICAL)
            bottomMargin = mDrawablePadding;
        else if (getOrientation() == HORIZONTAL)
            sideMargin = mDrawablePadding;


        // Buttons are added in enum order: FACEBOOK, INSTAGRAM, WHATSAPP, DEFAULT.
        for (int i = 0; i < Social.values().length; i++) {
            final Social social = Social.values()[i];
            // apps that are not installed get no button
            if (social.packageName != null && !social.isInstalled(getContext()))
                continue;
            ImageButton view = new ImageButton(getContext());
            view.setImageDrawable(ContextCompat.getDrawable(getContext(),social.iconRes));
            view.setBackgroundResource(R.drawable.bg_selectable_light);
            view.setOnClickListener(v -> share(social));
            view.setId(social.viewId);
            // Starts hidden; update reveals it once its content is set.
            view.setVisibility(GONE);

            // A tint of 0, the value when the attribute is unset, means no colour filter.
            if (mTint != 0)
                view.setColorFilter(mTint);

            LinearLayout.LayoutParams params = new LayoutParams(mDrawableSize, mDrawableSize);
            // Compares against the enum index. DEFAULT is last and is always built because its
            // package is null, so the final button never gets a trailing gap.
            if (i != Social.values().length - 1) {
                params.setMargins(0, 0, 0, bottomMargin);
                params.setMarginEnd(sideMargin);
            }
            view.setLayoutParams(params);
            addView(view);
        }
    }

    /**
     * Returns true whenever the request code matches, even on cancel, so the host knows the result
     * was consumed; false means the host should pass it on. On success only the first returned
     * image is shared, from the local path in its filename URI.
     */
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOCAL_URI)
            return false;

        if (resultCode == Activity.RESULT_OK) {
            List<Image> result = ImageProcessorActivity.getResult(data);
            if (Collections.size(result) > 0) {
                Image image = result.get(0);
                shareToInstagram(new File(Uri.parse(image.filename()).getPath()));
            }
        }

        return true;
    }

    public void share(Social social) {
        // The plain-text intent is built for every target but used only by DEFAULT and the
        // package-specific branch; a title T and URL U give the text "T - U".
        final Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_TITLE, mContentTitle);
        intent.putExtra(Intent.EXTRA_SUBJECT, mContentTitle);
        intent.putExtra(Intent.EXTRA_TEXT, mContentTitle + " - " + mContentUrl);
        intent.setType("text/plain");

        switch (social) {
            case FACEBOOK:
                // Shares only the URL; the title and the intent built above are not used.
                shareToFacebook(mContentUrl);
                break;
            case DEFAULT:
                startActivity(Intent.createChooser(intent, mContentTitle));
                break;
            case INSTAGRAM:
                if (mContentImage != null) {
                    // A file URI is shared at once; any other scheme is handed to the image
                    // processor, and sharing resumes in onActivityResult_2.
                    if (mContentImage.getScheme().startsWith("file")) {
                        shareToInstagram(new File(mContentImage.getPath()));
                    } else {
                        // remote images are first fetched into a local file
                        ImageProcessorActivity.Launcher launcher = null;
                        if (mActivity != null)
                            launcher = ImageProcessorActivity.with(mActivity);
                        else if (mFragment != null)
                            launcher = ImageProcessorActivity.with(mFragment);

                        // Without an attached host nothing is launched and the click has no
                        // effect.
                        if (launcher != null)
                            launcher.requestCode(REQUEST_LOCAL_URI)
                                    .add(mContentImage)
                                    .size(800)
                                    .start();
                    }
                }
                break;
            default:
                // Reached by WHATSAPP: the intent is pinned to its package, so no chooser appears.
                intent.setPackage(social.packageName);
                startActivity(intent);
                break;
        }
    }

    private void shareToFacebook(Uri contentUrl) {
        // Precondition: the view's context must itself be an Activity, or the cast throws
        // ClassCastException.
        ShareDialog shareDialog = new ShareDialog((Activity) getContext());
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(contentUrl)
                .build();
        shareDialog.show(shareLinkContent);
    }

    private void shareToInstagram(File image) {
        shareToInstagram(mContentTitle + " - " + mContentUrl, image);
    }

    private void shareToInstagram(String text, File image) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The authority passed is the app's package name, so a FileProvider must be declared under
        // that authority and cover the file's directory; the read-grant flag below lets the
        // receiving app open the content URI.
        final Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName(), image);
        intent.setPackage(Social.INSTAGRAM.packageName);
        intent.putExtra(Intent.EXTRA_TITLE, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void startActivity(Intent intent) {
        // An app removed after the buttons were built raises ActivityNotFoundException, which is
        // only logged. With no host attached, nothing starts.
        try {
            if (mActivity != null)
                mActivity.startActivity(intent);
            else if (mFragment != null)
                mFragment.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Log.w(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    public enum Social {
        /**
         * The view ids are generated once when the enum loads, so every SocialBar uses the same
         * ids; show finds them with findViewById, which searches only this bar's own children.
         */
        FACEBOOK("com.facebook.katana", R.drawable.vd_share_facebook, ViewUtils.generateViewId()),
        INSTAGRAM("com.instagram.android", R.drawable.vd_share_instagram, ViewUtils.generateViewId()),
        WHATSAPP("com.whatsapp", R.drawable.vd_share_whatsapp, ViewUtils.generateViewId()),
        DEFAULT( null, R.drawable.vd_share_email, ViewUtils.generateViewId());


        int iconRes;
        String packageName;
        int viewId;

        Social(String packageName, int resId, int viewId) {
            this.packageName = packageName;
            this.iconRes = resId;
            this.viewId = viewId;
        }

        /**
         * DEFAULT's null package never reaches this check, because init tests the package for null
         * first.
         */
        boolean isInstalled(Context context) {
            return PackageUtils.isPackageInstalled(context, packageName);
        }
    }

}

/*
 * Builds share content for an Annonce: a Facebook link post shown through a ShareDialog, or a
 * plain-text ACTION_SEND intent. The Facebook post carries the title, description, first image if
 * any, and a web deep link to the item.
 */
package lanviria.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import lanviria.models.core.Annonce;
import lanviria.navigation.DeepLinkFactory;

public class ShareUtils {

    public static void facebook(Activity activity, Annonce annonce) {
        facebook(new ShareDialog(activity), annonce);
    }

    private static void facebook(ShareDialog dialog, Annonce annonce) {

        final String title = annonce.title();
        final String description = annonce.description();

        final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentDescription(description);

        // Only the first image is shared; an empty image list leaves the post without an image.
        if (!annonce.images().isEmpty()) {
            builder.setImageUrl(Uri.parse(annonce.images().get(0).url()));
        }

        builder.setContentTitle(title);
        // The link is built from the item key with the WEB scheme, so the shared URL is a web
        // address.
        builder.setContentUrl(Uri.parse(DeepLinkFactory.item(annonce.key()).build(DeepLinkFactory.Builder.Scheme.WEB).toString()));
        builder.build();

        dialog.show(builder.build());
    }

    public static Intent textContentIntent(String subject, String text) {
        // With subject "Bike" and text "Red", the body is "Bike - Red"; the subject also goes
        // alone into EXTRA_SUBJECT.
        final String content = String.format("%s - %s", subject, text);
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // The MIME type marks the payload as plain text for apps that take ACTION_SEND.
        intent.setType("text/plain");
        return intent;
    }

}

/*
 * Translates between layout resource ids, view tag strings and the binding classes that wrap
 * inflated views. getLayoutId turns a root view's tag into a layout id, and the two getDataBinder
 * overloads turn a layout id plus one view, or an array of views, into a ViewDataBinding. For the
 * three layouts that have a landscape variant, the single-view overload reads the tag again to
 * choose between the default and the landscape implementation. Unmatched ids give null from
 * getDataBinder and 0 from getLayoutId, while an absent or unknown tag on a variant layout throws.
 * The class keeps no mutable state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.mypopsy.android.R;

import lanviria.databinding.ActivityResetPasswordBinding;
import lanviria.databinding.ActivitySellWizardBinding;
import lanviria.databinding.DialogEmailConfirmationBinding;
import lanviria.databinding.DialogEmailInputBinding;
import lanviria.databinding.DialogForgotPasswordBinding;
import lanviria.databinding.DialogLoginBinding;
import lanviria.databinding.DialogSigninBinding;
import lanviria.databinding.DialogSignupBinding;
import lanviria.databinding.FragmentAnnonceBindingImpl;
import lanviria.databinding.FragmentAnnonceBindingLandImpl;
import lanviria.databinding.FragmentCameraBinding;
import lanviria.databinding.FragmentCategoryBinding;
import lanviria.databinding.FragmentCategoryPickerBinding;
import lanviria.databinding.FragmentConversationBinding;
import lanviria.databinding.FragmentConversationHeaderBinding;
import lanviria.databinding.FragmentListingsForUserBinding;
import lanviria.databinding.FragmentNotificationsBinding;
import lanviria.databinding.FragmentNotificationsLoggedHeaderBinding;
import lanviria.databinding.FragmentNotificationsUnloggedHeaderBinding;
import lanviria.databinding.FragmentPriceBindingImpl;
import lanviria.databinding.FragmentPriceBindingLandImpl;
import lanviria.databinding.FragmentSellBindingImpl;
import lanviria.databinding.FragmentSellBindingLandImpl;
import lanviria.databinding.FragmentSummaryBinding;
import lanviria.databinding.FragmentUserBinding;
import lanviria.databinding.ItemNotificationBinding;
import lanviria.databinding.LayoutAnnonceDetailsBinding;
import lanviria.databinding.LayoutAnnonceUserInfoBinding;
import lanviria.databinding.LayoutCameraBinding;
import lanviria.databinding.LayoutChipsSentencesBinding;
import lanviria.databinding.LayoutChipsSentencesOwnerBinding;
import lanviria.databinding.LayoutEmptyNotificationsBinding;
import lanviria.databinding.LayoutSellFragmentContentBinding;
import lanviria.databinding.LayoutSellFragmentContentCategoryBinding;
import lanviria.databinding.LayoutSellFragmentContentDescriptionBinding;
import lanviria.databinding.LayoutSellFragmentContentLocationBinding;
import lanviria.databinding.LayoutSellFragmentContentPriceBinding;
import lanviria.databinding.LayoutSellFragmentHeaderBinding;
import lanviria.databinding.LayoutUserBodyBinding;
import lanviria.databinding.LayoutUserFooterBinding;
import lanviria.databinding.LayoutUserHeaderBinding;
import lanviria.databinding.ListitemAnnoncePreviewDetailsBinding;
import lanviria.databinding.ListitemPickCategoryBinding;
import lanviria.databinding.ViewEmptyReviewsBinding;
import lanviria.databinding.ViewLoadingButtonBinding;

/**
 * Maps between layout res IDs and their binding classes.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Builds the binding for one root view whose layout is already known, dispatching on layoutId
   * alone. Most layouts defer to their binding class's static bind method. The three layouts with
   * a landscape variant need the view's tag as well. Five layouts are built through a constructor
   * that takes a view array, which is why the same five also appear in the array overload.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding binding = null;
    // Each case returns directly, so no case falls through to the next.
    switch(layoutId) {
      case R.layout.activity_reset_password: {
        return ActivityResetPasswordBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_sell_wizard: {
        return ActivitySellWizardBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_email_confirmation: {
        return DialogEmailConfirmationBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_email_input: {
        return DialogEmailInputBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_forgot_password: {
        return DialogForgotPasswordBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_login: {
        return DialogLoginBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_signin: {
        return DialogSigninBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_signup: {
        return DialogSignupBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_annonce: {
        // fragment_annonce has two implementations, so the layout id cannot pick one on its own.
        // The tag set on the root view tells which resource folder the view was inflated from. For
        // example, "layout-land/fragment_annonce_0" selects the landscape class.
        final Object tag = view.getTag();
        // The tag is the only way to tell the variants apart. An untagged root view stops here
        // with a RuntimeException instead of being bound to a guessed variant.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Dispatches on the hash first and then confirms with equals inside the case. A different
        // tag that happens to share one of these hash values still fails the equals and falls
        // through to the exception below.
        switch(tag.hashCode()) {
          case 1934285029: {
            if(tag.equals("layout-land/fragment_annonce_0")) {
              return new FragmentAnnonceBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case -19474711: {
            if(tag.equals("layout/fragment_annonce_0")) {
              return new FragmentAnnonceBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // Reached when the tag is not null but names neither known variant, for example a tag
        // copied from another layout. The received tag is included in the message.
        throw new IllegalArgumentException("The tag for fragment_annonce is invalid. Received: " + tag);
      }
      case R.layout.fragment_camera: {
        return FragmentCameraBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_category: {
        return FragmentCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_category_picker: {
        return FragmentCategoryPickerBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_conversation: {
        return FragmentConversationBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_conversation_header: {
        return FragmentConversationHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_listings_for_user: {
        return FragmentListingsForUserBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_notifications: {
        return FragmentNotificationsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_notifications_logged_header: {
        return FragmentNotificationsLoggedHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_notifications_unlogged_header: {
        return FragmentNotificationsUnloggedHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_price: {
        // Same tag-based choice as for fragment_annonce: "layout-land/fragment_price_0" builds
        // FragmentPriceBindingLandImpl, and "layout/fragment_price_0" builds
        // FragmentPriceBindingImpl.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 306796812: {
            if(tag.equals("layout-land/fragment_price_0")) {
              return new FragmentPriceBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case -1643837424: {
            if(tag.equals("layout/fragment_price_0")) {
              return new FragmentPriceBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // Any other non-null tag on a fragment_price view ends here rather than returning null.
        throw new IllegalArgumentException("The tag for fragment_price is invalid. Received: " + tag);
      }
      case R.layout.fragment_sell: {
        // Same scheme again for fragment_sell. The default tag's case is listed first here, but
        // the order of cases inside a switch does not affect which one matches.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case -810331539: {
            if(tag.equals("layout/fragment_sell_0")) {
              return new FragmentSellBindingImpl(bindingComponent, view);
            }
            break;
          }
          case -1855786511: {
            if(tag.equals("layout-land/fragment_sell_0")) {
              return new FragmentSellBindingLandImpl(bindingComponent, view);
            }
            break;
          }
        }
        // Covers a fragment_sell view whose tag matches neither "layout/fragment_sell_0" nor
        // "layout-land/fragment_sell_0".
        throw new IllegalArgumentException("The tag for fragment_sell is invalid. Received: " + tag);
      }
      case R.layout.fragment_summary: {
        return FragmentSummaryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_user: {
        return FragmentUserBinding.bind(view, bindingComponent);
      }
      case R.layout.item_notification: {
        return ItemNotificationBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_annonce_details: {
        // This layout has no static bind call here. The single view is wrapped in a one-element
        // array so it goes through the same constructor as the multi-view overload below.
        return new LayoutAnnonceDetailsBinding(bindingComponent, new View[] {view});
      }
      case R.layout.layout_annonce_user_info: {
        return new LayoutAnnonceUserInfoBinding(bindingComponent, new View[] {view});
      }
      case R.layout.layout_camera: {
        return LayoutCameraBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_chips_sentences: {
        return LayoutChipsSentencesBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_chips_sentences_owner: {
        return LayoutChipsSentencesOwnerBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_empty_notifications: {
        return LayoutEmptyNotificationsBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_content: {
        return LayoutSellFragmentContentBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_content_category: {
        return LayoutSellFragmentContentCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_content_description: {
        return LayoutSellFragmentContentDescriptionBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_content_location: {
        return LayoutSellFragmentContentLocationBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_content_price: {
        return LayoutSellFragmentContentPriceBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_sell_fragment_header: {
        return LayoutSellFragmentHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_user_body: {
        // Like layout_annonce_details, layout_user_body is built from a one-element view array
        // rather than through a bind method.
        return new LayoutUserBodyBinding(bindingComponent, new View[] {view});
      }
      case R.layout.layout_user_footer: {
        return new LayoutUserFooterBinding(bindingComponent, new View[] {view});
      }
      case R.layout.layout_user_header: {
        return LayoutUserHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.listitem_annonce_preview_details: {
        return ListitemAnnoncePreviewDetailsBinding.bind(view, bindingComponent);
      }
      case R.layout.listitem_pick_category: {
        return ListitemPickCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.view_empty_reviews: {
        return ViewEmptyReviewsBinding.bind(view, bindingComponent);
      }
      case R.layout.view_loading_button: {
        // Last of the five array-constructed layouts; each of them also has a matching case in the
        // View[] overload.
        return new ViewLoadingButtonBinding(bindingComponent, new View[] {view});
      }
    }
    // The local is never reassigned, so any layoutId outside the cases above returns null here.
    return binding;
  }

  /**
   * Handles layouts whose binding is built from several root views at once. Only the five layouts
   * constructed from a View[] are accepted. The array is handed to the constructor as is, with no
   * check on its length or contents.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    ViewDataBinding binding = null;
    // A layout handled only by a static bind call, such as dialog_login, has no case here and gets
    // null.
    switch(layoutId) {
      case R.layout.layout_annonce_details:
        {
            return new LayoutAnnonceDetailsBinding(bindingComponent, views);
        }
      case R.layout.layout_annonce_user_info:
        {
            return new LayoutAnnonceUserInfoBinding(bindingComponent, views);
        }
      case R.layout.layout_user_body:
        {
            return new LayoutUserBodyBinding(bindingComponent, views);
        }
      case R.layout.layout_user_footer:
        {
            return new LayoutUserFooterBinding(bindingComponent, views);
        }
      case R.layout.view_loading_button:
        {
            return new ViewLoadingButtonBinding(bindingComponent, views);
        }
    }
    // Reached for any layoutId other than the five above.
    return binding;
  }

  /**
   * Maps a root view's tag string to its layout resource id. The tag names the resource folder,
   * the layout and an index, as in "layout/dialog_login_0". Landscape tags map to the same id as
   * their default tags, so for those three layouts the caller still needs the tag to pick an
   * implementation.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unrecognized tag, so callers can test a single
    // sentinel.
    if (tag == null) {
      return 0;
    }
    // Hashing once lets the switch jump to a single candidate string instead of comparing the tag
    // against every known tag in turn.
    final int code = tag.hashCode();
    switch(code) {
      case 1174528550: {
        // Every case repeats the full string comparison because equal hashes do not imply equal
        // strings. On a mismatch the break leads to the final return of 0.
        if(tag.equals("layout/layout_camera_0")) {
          return R.layout.layout_camera;
        }
        break;
      }
      case 27741534: {
        if(tag.equals("layout/fragment_conversation_0")) {
          return R.layout.fragment_conversation;
        }
        break;
      }
      case -437707622: {
        if(tag.equals("layout/fragment_notifications_logged_header_0")) {
          return R.layout.fragment_notifications_logged_header;
        }
        break;
      }
      case 306796812: {
        // The landscape tag for fragment_price resolves to the same R.layout.fragment_price as
        // "layout/fragment_price_0" further down.
        if(tag.equals("layout-land/fragment_price_0")) {
          return R.layout.fragment_price;
        }
        break;
      }
      case 1934285029: {
        // This is one of two tags that resolve to R.layout.fragment_annonce. The other is
        // "layout/fragment_annonce_0".
        if(tag.equals("layout-land/fragment_annonce_0")) {
          return R.layout.fragment_annonce;
        }
        break;
      }
      case -137785095: {
        if(tag.equals("layout/layout_chips_sentences_0")) {
          return R.layout.layout_chips_sentences;
        }
        break;
      }
      case -1482252106: {
        if(tag.equals("layout/fragment_category_picker_0")) {
          return R.layout.fragment_category_picker;
        }
        break;
      }
      case -1652586952: {
        if(tag.equals("layout/layout_sell_fragment_content_0")) {
          return R.layout.layout_sell_fragment_content;
        }
        break;
      }
      case 298168816: {
        if(tag.equals("layout/layout_user_footer_0")) {
          return R.layout.layout_user_footer;
        }
        break;
      }
      case -1211864478: {
        if(tag.equals("layout/layout_user_header_0")) {
          return R.layout.layout_user_header;
        }
        break;
      }
      case -1344066013: {
        if(tag.equals("layout/item_notification_0")) {
          return R.layout.item_notification;
        }
        break;
      }
      case 164552109: {
        if(tag.equals("layout/fragment_summary_0")) {
          return R.layout.fragment_summary;
        }
        break;
      }
      case -2107426123: {
        if(tag.equals("layout/layout_sell_fragment_content_description_0")) {
          return R.layout.layout_sell_fragment_content_description;
        }
        break;
      }
      case -1899231: {
        if(tag.equals("layout/fragment_notifications_unlogged_header_0")) {
          return R.layout.fragment_notifications_unlogged_header;
        }
        break;
      }
      case 1630560987: {
        if(tag.equals("layout/dialog_email_confirmation_0")) {
          return R.layout.dialog_email_confirmation;
        }
        break;
      }
      case -2111159257: {
        if(tag.equals("layout/layout_sell_fragment_content_category_0")) {
          return R.layout.layout_sell_fragment_content_category;
        }
        break;
      }
      case -1467991784: {
        if(tag.equals("layout/fragment_listings_for_user_0")) {
          return R.layout.fragment_listings_for_user;
        }
        break;
      }
      case 1959928214: {
        if(tag.equals("layout/listitem_annonce_preview_details_0")) {
          return R.layout.listitem_annonce_preview_details;
        }
        break;
      }
      case 371863144: {
        if(tag.equals("layout/dialog_login_0")) {
          return R.layout.dialog_login;
        }
        break;
      }
      case -387921641: {
        if(tag.equals("layout/layout_empty_notifications_0")) {
          return R.layout.layout_empty_notifications;
        }
        break;
      }
      case 151721982: {
        if(tag.equals("layout/activity_sell_wizard_0")) {
          return R.layout.activity_sell_wizard;
        }
        break;
      }
      case 138687405: {
        if(tag.equals("layout/layout_chips_sentences_owner_0")) {
          return R.layout.layout_chips_sentences_owner;
        }
        break;
      }
      case 1226089669: {
        if(tag.equals("layout/view_empty_reviews_0")) {
          return R.layout.view_empty_reviews;
        }
        break;
      }
      case -19474711: {
        // Default counterpart of "layout-land/fragment_annonce_0". Both return the same id, and
        // getDataBinder later tells them apart by the same tag.
        if(tag.equals("layout/fragment_annonce_0")) {
          return R.layout.fragment_annonce;
        }
        break;
      }
      case 974231238: {
        if(tag.equals("layout/layout_annonce_details_0")) {
          return R.layout.layout_annonce_details;
        }
        break;
      }
      case -740346714: {
        if(tag.equals("layout/fragment_user_0")) {
          return R.layout.fragment_user;
        }
        break;
      }
      case -1855786511: {
        // Landscape tag for fragment_sell; "layout/fragment_sell_0" maps to the same id.
        if(tag.equals("layout-land/fragment_sell_0")) {
          return R.layout.fragment_sell;
        }
        break;
      }
      case 1608010496: {
        if(tag.equals("layout/fragment_camera_0")) {
          return R.layout.fragment_camera;
        }
        break;
      }
      case 877648183: {
        if(tag.equals("layout/layout_user_body_0")) {
          return R.layout.layout_user_body;
        }
        break;
      }
      case 1615510768: {
        if(tag.equals("layout/layout_sell_fragment_header_0")) {
          return R.layout.layout_sell_fragment_header;
        }
        break;
      }
      case -427816394: {
        if(tag.equals("layout/dialog_forgot_password_0")) {
          return R.layout.dialog_forgot_password;
        }
        break;
      }
      case -1876721639: {
        if(tag.equals("layout/fragment_category_0")) {
          return R.layout.fragment_category;
        }
        break;
      }
      case -54146577: {
        if(tag.equals("layout/fragment_notifications_0")) {
          return R.layout.fragment_notifications;
        }
        break;
      }
      case -1643837424: {
        if(tag.equals("layout/fragment_price_0")) {
          return R.layout.fragment_price;
        }
        break;
      }
      case -810331539: {
        if(tag.equals("layout/fragment_sell_0")) {
          return R.layout.fragment_sell;
        }
        break;
      }
      case 2035529318: {
        if(tag.equals("layout/dialog_email_input_0")) {
          return R.layout.dialog_email_input;
        }
        break;
      }
      case 1190437392: {
        if(tag.equals("layout/fragment_conversation_header_0")) {
          return R.layout.fragment_conversation_header;
        }
        break;
      }
      case 1227382523: {
        if(tag.equals("layout/dialog_signup_0")) {
          return R.layout.dialog_signup;
        }
        break;
      }
      case 1227023109: {
        if(tag.equals("layout/dialog_signin_0")) {
          return R.layout.dialog_signin;
        }
        break;
      }
      case 1523407974: {
        if(tag.equals("layout/layout_annonce_user_info_0")) {
          return R.layout.layout_annonce_user_info;
        }
        break;
      }
      case 1504538306: {
        if(tag.equals("layout/layout_sell_fragment_content_price_0")) {
          return R.layout.layout_sell_fragment_content_price;
        }
        break;
      }
      case -1865853666: {
        if(tag.equals("layout/layout_sell_fragment_content_location_0")) {
          return R.layout.layout_sell_fragment_content_location;
        }
        break;
      }
      case -127052860: {
        if(tag.equals("layout/listitem_pick_category_0")) {
          return R.layout.listitem_pick_category;
        }
        break;
      }
      case 1345219387: {
        // Tags are compared exactly, so a "_1" suffix or a different folder prefix on this or any
        // other tag misses every case.
        if(tag.equals("layout/view_loading_button_0")) {
          return R.layout.view_loading_button;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return R.layout.activity_reset_password;
        }
        break;
      }
    }
    // Reached when no case matched or when equals failed after a hash match, so 0 means the tag
    // names none of the known layouts.
    return 0;
  }
}

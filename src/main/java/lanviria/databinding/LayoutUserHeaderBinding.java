package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mypopsy.android.R;
import lanviria.view.ProfileImageView;

/**
 * Views of layout_user_header: the user's image, name, rating, description and their edit buttons.
 * No expressions are bound.
 */
public class LayoutUserHeaderBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final ProfileImageView imgUser;
    public final ProgressBar progressImage;
    public final ImageButton btnEditImg;
    public final TextView username;
    public final ImageButton btnUserNameEdit;
    public final RatingBar ratingBar;
    public final TextView description;
    public final ImageButton btDescriptionEdit;
    public final ImageButton btPlaceholder;
    public final ImageButton btnMore;
    public final ProgressBar progressDelete;

    public LayoutUserHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) root;
        this.imgUser = root.findViewById(R.id.img_user);
        this.progressImage = root.findViewById(R.id.progress_image);
        this.btnEditImg = root.findViewById(R.id.btn_edit_img);
        this.username = root.findViewById(R.id.username);
        this.btnUserNameEdit = root.findViewById(R.id.btn_user_name_edit);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.description = root.findViewById(R.id.description);
        this.btDescriptionEdit = root.findViewById(R.id.bt_description_edit);
        this.btPlaceholder = root.findViewById(R.id.bt_placeholder);
        this.btnMore = root.findViewById(R.id.btn_more);
        this.progressDelete = root.findViewById(R.id.progress_delete);
        setRootTag(root);
    }

    public static LayoutUserHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_user_header, parent, attachToParent), null);
    }

    public static LayoutUserHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LayoutUserHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

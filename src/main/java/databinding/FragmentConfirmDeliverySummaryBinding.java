/*
 * Binds fragment_confirm_delivery_summary by looking up its five required children in one loop,
 * then wrapping the banking and hint subtrees in their own binding objects. Only bind creates
 * instances, because the constructor is private and there is no inflate method, so the caller
 * supplies an already inflated root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.IncludedLayoutBinding;
import com.mypopsy.android.R;

/**
 * Views of fragment_confirm_delivery_summary: the scrolling summary with its bank details and
 * buyer protection hint, and the confirm and cancel buttons.
 */
public final class FragmentConfirmDeliverySummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScrollView scroll;
    public final ViewBankingDetailsBinding viewBanking;
    public final IncludedLayoutBinding containerHint;
    public final Button btnNext;
    public final Button btnCancel;

    private FragmentConfirmDeliverySummaryBinding(LinearLayout root, ScrollView scroll, ViewBankingDetailsBinding viewBanking, IncludedLayoutBinding containerHint, Button btnNext, Button btnCancel) {
        this.root = root;
        this.scroll = scroll;
        this.viewBanking = viewBanking;
        this.containerHint = containerHint;
        this.btnNext = btnNext;
        this.btnCancel = btnCancel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentConfirmDeliverySummaryBinding bind(View root) {
        // The ids and views arrays are parallel, and the casts below read fixed indexes, so
        // inserting or reordering an id means updating every index after it. For example, if
        // container_hint is absent, the loop throws at i = 2 and btn_next is never searched.
        int[] ids = {R.id.scroll, R.id.view_banking, R.id.container_hint, R.id.btn_next, R.id.btn_cancel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw ViewBankingDetailsBinding.missing(root, ids[i]);
            }
        }
        return new FragmentConfirmDeliverySummaryBinding((LinearLayout) root, (ScrollView) views[0],
                ViewBankingDetailsBinding.bind(views[1]), new IncludedLayoutBinding(views[2]),
                (Button) views[3], (Button) views[4]);
    }
}

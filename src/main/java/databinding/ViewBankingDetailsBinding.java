/*
 * Binds a bank-details panel. bind checks that twelve text views and an edit button exist under
 * the root. The private constructor then copies the texts into fields by array position and
 * fetches the edit button again with findViewById. Because the constructor is private, bind is the
 * only way to create a binding, and it casts the root to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of view_banking_details: the payout bank details the confirm summary shows.
 */
public final class ViewBankingDetailsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnEdit;
    public final TextView txtBank;
    public final TextView txtLabelAccount;
    public final TextView txtAccount;
    public final TextView txtBeneficiary;
    public final TextView txtLabelCpf;
    public final TextView txtCpf;
    public final TextView txtLabelAgency;
    public final TextView txtAgency;
    public final TextView txtLabelAccountType;
    public final TextView txtAccountType;
    public final TextView txtLabelCity;
    public final TextView txtCity;

    /**
     * texts must follow the order of bind's ids array: index 0 becomes txtBank and index 11
     * becomes txtCity. An array shorter than twelve throws ArrayIndexOutOfBoundsException, and a
     * reordered one silently swaps fields.
     */
    private ViewBankingDetailsBinding(LinearLayout root, TextView[] texts) {
        this.root = root;
        // btnEdit is not passed in. It is found again here with findViewById, after bind has
        // confirmed with findChildViewById that a btn_edit view exists.
        this.btnEdit = root.findViewById(R.id.btn_edit);
        this.txtBank = texts[0];
        this.txtLabelAccount = texts[1];
        this.txtAccount = texts[2];
        this.txtBeneficiary = texts[3];
        this.txtLabelCpf = texts[4];
        this.txtCpf = texts[5];
        this.txtLabelAgency = texts[6];
        this.txtAgency = texts[7];
        this.txtLabelAccountType = texts[8];
        this.txtAccountType = texts[9];
        this.txtLabelCity = texts[10];
        this.txtCity = texts[11];
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewBankingDetailsBinding bind(View root) {
        int[] ids = {R.id.txt_bank, R.id.txt_label_account, R.id.txt_account, R.id.txt_beneficiary,
                R.id.txt_label_cpf, R.id.txt_cpf, R.id.txt_label_agency, R.id.txt_agency,
                R.id.txt_label_account_type, R.id.txt_account_type, R.id.txt_label_city, R.id.txt_city};
        TextView[] texts = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (texts[i] == null) {
                throw missing(root, ids[i]);
            }
        }
        // The edit button is checked only after all twelve texts, so when a text and btn_edit are
        // both missing, the text's id is the one reported.
        if (ViewBindings.findChildViewById(root, R.id.btn_edit) == null) {
            throw missing(root, R.id.btn_edit);
        }
        return new ViewBankingDetailsBinding((LinearLayout) root, texts);
    }

    /**
     * Not private, so other classes in this package can call it. It returns the exception for the
     * caller to throw.
     */
    static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

/*
 * Row view for one category. It binds the title and image views via ButterKnife, forwards content
 * clicks to its item presenter, and implements the setters that presenter calls when presenting a
 * category.
 */
package lanviria.ui.home.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import better.widget.BetterImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.R;

import lanviria.models.core.Image;

public class HomeCategoryViewHolder extends RecyclerView.ViewHolder implements CategoryListView.Item {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.image) BetterImageView image;

    final CategoryListPresenter.Item presenter;

    HomeCategoryViewHolder(View view, CategoryListPresenter.Item itemPresenter) {
        super(view);
        ButterKnife.bind(this, view);
        this.presenter = itemPresenter;
    }

    @OnClick(com.mypopsy.android.R.id.content)
    protected void onContentClick() {
        presenter.onClick();
    }

    @Override
    public void setTitle(final String text) {
        title.setText(text);
    }

    @Override
    public void setImage(Image img) {
        // Passes the image's filename and colour to BetterImageView, so img must not be null.
        image.setImageURI(img.filename(), img.color());
    }
}

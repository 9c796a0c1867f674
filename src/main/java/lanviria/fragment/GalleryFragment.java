/*
 * Shows the images passed to newInstance in a full-screen ViewPager, starting at the given
 * position. A page indicator follows the pager, and the toolbar's navigation button closes the
 * screen. The images and position travel as fragment arguments and are read back into mImages and
 * position.
 */
package lanviria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mypopsy.android.R;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import lanviria.app.App;
import lanviria.app.BaseFragment;
import lanviria.models.core.Image;
import lanviria.view.adapter.ImagePagerAdapter;

public class GalleryFragment extends BaseFragment {

    @BindView(R.id.fragment_gallery_viewpager) ViewPager mViewpager;
    @BindView(R.id.annonce_header_indicator) PageIndicator mIndicator;
    @BindView(R.id.fragment_gallery_toolbar) Toolbar mGalleryToolbar;

    ArrayList<Image> mImages;
    int position;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    public static GalleryFragment newInstance(List<Image> images, int position) {
        GalleryFragment galleryFragment = new GalleryFragment();
        final Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value.
        args.putSerializable("images", new ArrayList<>(images));
        args.putInt("position", position);
        galleryFragment.setArguments(args);
        return galleryFragment;
    }

    @Override
    protected String getFragmentName() {
        return "GalleryFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Turns on this fragment's options menu callbacks.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), R.layout.view_gallery_photoview);
        adapter.addAll(mImages);
        mViewpager.setAdapter(adapter);
        // The indicator is attached only when there are at least two images; with one or none it
        // stays unattached.
        if (mImages.size() > 1) {
            mIndicator.setViewPager(mViewpager);
        }

        // A negative position leaves the pager on its first page.
        if (position >= 0) {
            mViewpager.setCurrentItem(position);
        }

        mGalleryToolbar.setNavigationOnClickListener( v -> finish() );
    }
}

/*
 * Shows one image: onCreate binds the layout to an ImageViewerViewModel, reads the image address
 * from the "url" extra and loads it into photoImage through ImageLoader. readUrlExtra must run
 * before loadImage, which reads imageUrl.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.helper.ImageLoader;

import app.databinding.ImageViewerBinding;
import app.auth.ImageViewerViewModel;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ShowImageActivity extends MotorwayHumsafarActivity implements ImageViewerViewModel.PresenterView {

    public ImageViewerBinding binding;
    public ImageViewerViewModel presenter;
    /**
     * Stays null when the starting intent carries no "url" extra.
     */
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        presenter = new ImageViewerViewModel(this);
        presenter.setPresenter(this);
        binding.setViewModel(presenter);
        presenter.bindForm(binding);
        // The binding must exist before loading, since loadImage targets its photoImage view.
        readUrlExtra();
        loadImage();
    }

    public void readUrlExtra() {

        if (null != getIntent()) {
            imageUrl = getIntent().getStringExtra("url");
        }

    }

    public void loadImage() {
        ImageLoader.load(binding.photoImage, imageUrl);
    }

}

/*
 * Declares the loader layout's binding, which keeps only the root RelativeLayout, as loaderLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.auth.NoOpPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class LoaderBinding extends ViewDataBinding {

    public final RelativeLayout loaderLayout;

    /**
     * The bottom layouts, spinKit and tvLoader are accepted in slot order but not stored, so only
     * the root is exposed as a field of this type.
     */
    public LoaderBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomLayout
        , LinearLayout bottomLoadingLayout
        , SpinKitView spinKit
        , CustomTextView tvLoader
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loaderLayout = rootLayout;
    }

    public abstract void setViewModel(NoOpPresenter viewModel);

}

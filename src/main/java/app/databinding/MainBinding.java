/*
 * Declares the main screen's binding. The drawer, three images, the coordinator content and the
 * navigation view are exposed as fields, and setViewModel takes a ListenerHolderPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.auth.ListenerHolderPresenter;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * Receives slot 0, the root view, whose binding tag MainBindingImpl clears.
     */
    public final DrawerLayout drawerLayout;

    public final ImageView advisoryImage;

    public final ImageView menuImage;

    public final ImageView syncImage;

    /**
     * Holds the view mapped from main_content in slot 1.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final NavigationView navigationView;

    /**
     * drawerContent, llNhmp, llNhso and ivVersion arrive in slot order but are not kept.
     * mainContent is stored as coordinatorLayout and navView as navigationView.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout drawerContent
        , DrawerLayout drawerLayout
        , ImageView advisoryImage
        , ImageView menuImage
        , ImageView syncImage
        , LinearLayout llNhmp
        , LinearLayout llNhso
        , CoordinatorLayout mainContent
        , NavigationView navView
        , CustomTextView ivVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.advisoryImage = advisoryImage;
        this.menuImage = menuImage;
        this.syncImage = syncImage;
        this.coordinatorLayout = mainContent;
        this.navigationView = navView;
    }

    public abstract void setViewModel(ListenerHolderPresenter viewModel);

}

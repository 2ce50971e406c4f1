/*
 * Gives the dashboard screen typed access to its request panels and title, plus a
 * HelpRequestManager model for bound expressions. The subclass supplies the views in layout order
 * through the constructor and implements setModel. Screens switch between states by showing or
 * hiding these panels.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.auth.HelpRequestManager;

import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Typed view holder for the dashboard: the two request buttons, the request panels and the title.
 * Parameter order must match the casts in HelpBinding; the top bar is not kept.
 */
public abstract class HelpBindingBase extends ViewDataBinding {

    /**
     * Not final, and never assigned in this class. setModel is the abstract entry point for
     * subclasses to fill it.
     */
    public HelpRequestManager model;

    public final LinearLayout accessHelpView;
    public final LinearLayout arrivedLayout;
    public final LinearLayout helpRequestedLayout;
    public final LinearLayout officerLayout;
    public final LinearLayout panelLayout;
    public final LinearLayout requestingHelpLayout;
    public final LinearLayout sessionLayout;
    public final RelativeLayout rootLayout;
    public final LinearLayout helpOptionsView;
    public final CustomTextView tvTitle;

    /**
     * topBarLayout is accepted so that the argument positions match, but it is not stored.
     */
    public HelpBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout accessHelpView
        , LinearLayout arrivedLayout
        , LinearLayout helpRequestedLayout
        , LinearLayout officerLayout
        , LinearLayout panelLayout
        , LinearLayout requestingHelpLayout
        , LinearLayout sessionLayout
        , RelativeLayout rootLayout
        , LinearLayout helpOptionsView
        , RelativeLayout topBarLayout
        , CustomTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accessHelpView = accessHelpView;
        this.arrivedLayout = arrivedLayout;
        this.helpRequestedLayout = helpRequestedLayout;
        this.officerLayout = officerLayout;
        this.panelLayout = panelLayout;
        this.requestingHelpLayout = requestingHelpLayout;
        this.sessionLayout = sessionLayout;
        this.rootLayout = rootLayout;
        this.helpOptionsView = helpOptionsView;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding decides what happens to the model and to any bound views.
     */
    public abstract void setModel(HelpRequestManager model);
}

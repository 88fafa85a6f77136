/*
 * Concrete binding for the home layout. A static table maps view IDs to slots in a bindings array,
 * the public constructor lets ViewDataBinding fill a 36-slot array from the view tree, and the
 * private constructor passes each slot, cast to its type, to the parent constructor. Setting the
 * view model only stores the reference, and executeBindings only clears the dirty flags, so
 * rebinding evaluates no expressions from the view model. Dirty-flag reads and writes synchronize
 * on the binding itself.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentHomeBindingImpl extends MainmoduleFragmentHomeBinding  {

    /**
     * Null because the layout includes no other layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are absent because those views are found by their binding tags rather than
        // by ID; for example R.id.db maps to slot 15, and the constructor passes bindings[15] as
        // the db argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.quick_notice, 5);
        sViewsWithIds.put(R.id.neighbor_header, 6);
        sViewsWithIds.put(R.id.score_header, 7);
        sViewsWithIds.put(R.id.barView, 8);
        sViewsWithIds.put(R.id.smart_layout, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.slider_menu_banner, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.db_cardview, 13);
        sViewsWithIds.put(R.id.mainmodule_imageview2, 14);
        sViewsWithIds.put(R.id.db, 15);
        sViewsWithIds.put(R.id.db2, 16);
        sViewsWithIds.put(R.id.temp_cardview, 17);
        sViewsWithIds.put(R.id.mainmodule_imageview3, 18);
        sViewsWithIds.put(R.id.temp, 19);
        sViewsWithIds.put(R.id.db3, 20);
        sViewsWithIds.put(R.id.pm_cardview, 21);
        sViewsWithIds.put(R.id.pmmainmodule_imageview3, 22);
        sViewsWithIds.put(R.id.pm, 23);
        sViewsWithIds.put(R.id.pm_holder, 24);
        sViewsWithIds.put(R.id.pmdb3, 25);
        sViewsWithIds.put(R.id.linearLayout, 26);
        sViewsWithIds.put(R.id.title, 27);
        sViewsWithIds.put(R.id.subTitle, 28);
        sViewsWithIds.put(R.id.middle_ad_image_card_view, 29);
        sViewsWithIds.put(R.id.middle_ad_image, 30);
        sViewsWithIds.put(R.id.center_ads_recyclerview, 31);
        sViewsWithIds.put(R.id.neighbor_recyclerView, 32);
        sViewsWithIds.put(R.id.score_recyclerView, 33);
        sViewsWithIds.put(R.id.indicator, 34);
        sViewsWithIds.put(R.id.tablayout_placeholder, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept privately because it is tagged in the layout but has no ID field on the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MainmoduleFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 36 is one more than the highest slot in the ID table, 35, so every mapped
        // view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which matches onFieldChange never requesting a
        // rebind.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.BarView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.view.View) bindings[4]
            , (top.torrovio.base.gridlayoutmanager.PageIndicatorView) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.view.View) bindings[6]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[33]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[27]
            );
        // Tagged views get their tags reset to null once mapping has found them, and setRootTag
        // stores this binding on the root view so a later bind on the same view can find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neighborSay.setTag(null);
        this.scoreHall.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, the catch-all flag, so the binding counts
                // as pending while the view model flag stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags, so a
            // concurrent rebind cannot leave a stale answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than BR.homeViewModule, so the caller can tell
        // the variable belongs to another binding.
        boolean variableSet = true;
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((top.torrovio.mainmodule.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.mainmodule.viewmodel.HomeViewModel HomeViewModule) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports; nothing
            // else is bound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModule
        flag 1 (0x2L): null
    flag mapping end*/
}

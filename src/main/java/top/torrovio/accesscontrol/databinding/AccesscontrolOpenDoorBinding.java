/*
 * Binds the open-door screen: it exposes the animation view and the exit and reload buttons, and
 * keeps a private text view that shows the view model's mTips. Each rebind reads mTips, registers
 * it as local field 0 so later changes mark the binding dirty and schedule another pass, then
 * copies its current value into the text.
 */
package top.torrovio.accesscontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;
import top.torrovio.base.databinding.BaseBinding;

public class AccesscontrolOpenDoorBinding extends BaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 come from ids; slot 1, the text view, is found by its tag, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.accesscontrol_lottieanimationview, 2);
        sViewsWithIds.put(R.id.accesscontrol_exit, 3);
        sViewsWithIds.put(R.id.accesscontrol_reload, 4);
    }
    public final LottieAnimationView accesscontrolLottieanimationview;
    public final Button accesscontrolExit;
    public final Button accesscontrolReload;
    /**
     * Private because only executeBindings writes to it.
     */
    private final TextView mboundView1;

    public AccesscontrolOpenDoorBinding(DataBindingComponent bindingComponent, View root) {
        // Local field 0 is the view model's mTips.
        super(bindingComponent, root, BR.OpenDoorFragmentVM, 1, 5, sViewsWithIds);
        this.accesscontrolLottieanimationview = (LottieAnimationView) bindings[2];
        this.accesscontrolExit = (Button) bindings[3];
        this.accesscontrolReload = (Button) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty flag first, so a change to mTips that arrives during this pass marks
        // the binding dirty again.
        super.executeBindings();
        // With no view model set, tips is null; registering null stops observing any earlier
        // LiveData and the text is cleared.
        MutableLiveData<String> tips = viewModel != null ? ((OpenDoorViewModel) viewModel).mTips : null;
        updateLiveDataRegistration(0, tips);
        mboundView1.setText(tips != null ? tips.getValue() : null);
    }
}

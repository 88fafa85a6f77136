/*
 * Keeps one dirty flag for the whole binding: setVariable, invalidateAll and any watched field
 * change set it and ask for a rebind, and executeBindings clears it. Subclasses therefore call
 * super first and then rebind every expression. Locking on this guards the flag across threads.
 */
package top.torrovio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A hand-written binding with one variable, the view model, that rebinds all its expressions in one
 * pass. bindings holds the views by index: 0 is the root, tagged views by their tag, the others from
 * viewsWithIds.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected final Object[] bindings;
    protected Object viewModel;
    private final int viewModelId;
    private boolean dirty;

    /**
     * count is the number of slots in bindings, with the root at 0; localFieldCount is how many
     * observable fields subclasses register.
     */
    protected BaseBinding(DataBindingComponent bindingComponent, View root, int viewModelId, int localFieldCount, int count, SparseIntArray viewsWithIds) {
        super(bindingComponent, root, localFieldCount);
        this.viewModelId = viewModelId;
        bindings = mapBindings(bindingComponent, root, count, null, viewsWithIds);
        // Tags are cleared after mapping has used them to place the views; setRootTag then tags
        // the root with this binding.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, leaving the view model unchanged.
        if (variableId != viewModelId) {
            return false;
        }
        viewModel = variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the base class the change matters, so a rebind is scheduled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }
}

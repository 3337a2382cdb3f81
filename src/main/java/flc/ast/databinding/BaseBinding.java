package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written binding classes (no Gradle plugin generates them here): plain layouts
 * with no binding expressions, so there is nothing to execute.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}

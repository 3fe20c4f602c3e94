// Stands in for the data-binding compiler's generated DataBinderMapperImpl (not served): maps a
// layout to the binding class generated for it and builds that binding on the inflated view.
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DataBinderMapperImpl {
    /** Layout name to binding class; named by string so a binding counts once its class compiles. */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("menu_fragment", "app.ui.databinding.MenuFragmentBindingImpl");
        BINDINGS.put("game_fragment", "app.ui.databinding.GameBindingImpl");
        BINDINGS.put("success_fragment", "app.ui.databinding.SuccessFragmentBindingImpl");
        BINDINGS.put("end_fragment", "databinding.EndFragmentBinding");
        BINDINGS.put("item_team", "app.ui.databinding.ItemTeamBindingImpl");
        BINDINGS.put("hint_fragment", "app.ui.databinding.HintBindingImpl");
        BINDINGS.put("item_hint", "app.ui.databinding.DeltaScoreBindingImpl");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String layout = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(layout);
        // The generated mapper returns null for a layout it does not know and checks the root's
        // tag; this stub throws instead and reads no tag.
        if (binding == null) {
            throw new IllegalArgumentException("no binding for layout " + layout);
        }
        try {
            return (ViewDataBinding) Class.forName(binding).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + layout, e);
        }
    }
}

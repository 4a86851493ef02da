package androidx.databinding;

import android.view.View;

import com.brivitra.charging.R;
import com.brivitra.mobile.aaf.charging.databinding.DialogAppUpdateLayoutBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand in place of the class the data-binding processor generates (DataBindingUtil
 * loads it by this name): maps the app's one data-binding layout, dialog_app_update_layout, to its
 * binding. The layout's root carries the tag the processor gives it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String APP_UPDATE_TAG = "layout/dialog_app_update_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_app_update_layout && APP_UPDATE_TAG.equals(view.getTag())) {
            return new DialogAppUpdateLayoutBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return APP_UPDATE_TAG.equals(tag) ? R.layout.dialog_app_update_layout : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Variable id 1 is the layout's "dialog" variable (see DialogAppUpdateLayoutBindingImpl.setVariable).
        return id == 1 ? "dialog" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

/*
 * Loads each named mapper by reflection and adds it with its dependencies unless that class is
 * already present. It returns the first non-null binding; a load failure throws
 * IllegalStateException.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the merged mapper that the data binding build step writes for the app: it
 * loads the app's mapper by name, adds its dependencies, and asks each in turn.
 */
final class DataBinderMapperImpl extends DataBinderMapper {

    static final String[] FEATURE_MAPPERS = {"com.jalrovik.uisdk.DataBinderMapperImpl"};

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        for (String name : FEATURE_MAPPERS) {
            try {
                add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No binding mapper " + name, e);
            }
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            add((DataBinderMapper) dependency);
        }
    }

    @Override
    public ViewDataBinding b(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.b(root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.c(roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}

package hilt;

import com.brivitra.mobile.aaf.charging.fragment.ErrorInfoListFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component: injects the Hilt fragments and gives them the view-model factory.
 */
public abstract class FragmentC implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ErrorInfoListFragmentInjector {
}

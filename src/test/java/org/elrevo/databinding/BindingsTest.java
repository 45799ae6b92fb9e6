/*
 * Inflates each listed generated view binding through its static inflate(LayoutInflater) method,
 * found by reflection, and asserts that it has a root view. The inflater wraps the application in
 * AppTheme so that layouts using theme attributes can resolve them. The binding's simple name is
 * the assertion message, so a failure names the binding.
 */
package org.elrevo.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import org.elrevo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {ActivityPremiumBinding.class, ActivityPremiumOnetimeBinding.class,
                ActivityPremiumSubscriptionMultiBinding.class, ConsentDialogLayoutBinding.class,
                ContentPurchasemainBinding.class, DeviceListItemBinding.class, MainMenuBinding.class,
                ManualBinding.class, ManualObjectBinding.class, MultiplayerMenuBinding.class,
                MultiplayerMenuConnectionSelectorBinding.class, MultiplayerSettingsBinding.class,
                Play16Binding.class, Play16altBinding.class, Play9Binding.class, Play9altBinding.class,
                Play9neuBinding.class, PlayContentBinding.class, ReadyBinding.class,
                ScanningListItemBinding.class, ScoreBinding.class, TimeBinding.class};
        for (Class<?> binding : bindings) {
            // The receiver is null because inflate is static. A layout that fails to inflate
            // surfaces as an InvocationTargetException, which fails the test.
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), inflated.getRoot());
        }
    }
}

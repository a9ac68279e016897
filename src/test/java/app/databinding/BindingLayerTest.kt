/*
 * Checks the generated data-binding classes under Robolectric in the app theme. Inflating
 * fragment_security through DataBindingUtil must give a SwitchRowBindingImpl with its views bound
 * and registered on its root. DataBinderMapperImpl must throw when it is handed a root view with
 * no tag.
 */
package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evmerix.app.DataBinderMapperImpl
import com.evmerix.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayerTest {
    /**
     * A getter, so each read wraps the application in a new themed context.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)

    @Test
    fun taggedLayoutInflatesIntoItsBindingWithViewsBound() {
        val binding = DataBindingUtil.inflate<SwitchRowBinding>(LayoutInflater.from(context), R.layout.fragment_security, null, false)
        assertTrue(binding is SwitchRowBindingImpl)
        assertNotNull(binding.switchCompat)
        assertNotNull(binding.button)
        // getBinding on the root must return the very instance that inflate made, which shows the
        // binding is attached to its root view.
        assertSame(binding, DataBindingUtil.getBinding<SwitchRowBinding>(binding.root))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun untaggedRootIsRefusedByTheMapper() {
        try {
            // A bare View has no tag, so the mapper is expected to throw a RuntimeException with
            // exactly this message instead of returning anything.
            DataBinderMapperImpl().getDataBinder(null, View(context), R.layout.fragment_security)
            fail("an untagged root must be refused")
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
    }
}

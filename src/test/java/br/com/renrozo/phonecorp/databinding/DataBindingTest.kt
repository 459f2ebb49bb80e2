/*
 * Checks every data-binding layout the generated mapper knows. Each one is inflated into a
 * FrameLayout of a real AppCompatActivity, and its binding class name, root view and view fields
 * are checked. A second test binds ModuleViewModel to the module screen and follows title changes
 * through LiveData.
 */
package br.com.renrozo.phonecorp.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import br.com.renrozo.phonecorp.DataBinderMapperImpl
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.viewmodel.ModuleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's binding mapper, its layouts and binding classes, inflated in an AppCompatActivity.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val mapper = DataBinderMapperImpl()
        // A layout counts only when the mapper maps the tag "layout/<name>_0" or
        // "layout-v21/<name>_0" to the same id as R.layout, so layouts without a binding are
        // skipped.
        val layouts = R.layout::class.java.fields.filter { field ->
            listOf("layout", "layout-v21").any { mapper.getLayoutId("$it/${field.name}_0") == field.getInt(null) }
        }
        // The count pins the set of layouts, so adding or removing a binding layout means changing
        // this number.
        assertEquals(55, layouts.size)
        for (layout in layouts) {
            val parent = FrameLayout(activity)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout.getInt(null), parent, true)
            // Snake case becomes Pascal case: activity_module gives ActivityModule, so the
            // expected class is ActivityModuleBindingImpl.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            assertEquals(layout.name, "br.com.renrozo.phonecorp.databinding.${name}BindingImpl", binding.javaClass.name)
            assertSame(layout.name, parent.getChildAt(0), binding.root)
            // Every public View field of the binding must be set after inflation.
            for (view in binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${layout.name}: ${view.name}", view.get(binding))
            }
        }
    }

    @Test
    fun moduleTitleShowsTheViewModelsTitle() {
        val binding = ActivityModuleBinding.inflate(activity.layoutInflater)
        val vm = ModuleViewModel(activity.application)
        vm.title.value = "Notícias"
        binding.vm = vm
        // Without a lifecycle owner the binding does not observe the LiveData title.
        // executePendingBindings applies each change at once instead of waiting for the next
        // frame.
        binding.lifecycleOwner = activity
        binding.executePendingBindings()
        assertEquals("Notícias", binding.tvTitle.text.toString())

        vm.title.value = "Vídeos"
        binding.executePendingBindings()
        assertEquals("Vídeos", binding.tvTitle.text.toString())
    }
}

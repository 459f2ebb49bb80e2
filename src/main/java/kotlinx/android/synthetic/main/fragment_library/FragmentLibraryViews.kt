// Stand-in for the synthetic view properties the kotlin-android-extensions plugin made for
// fragment_library, which the plugin can't make in this build (BUILD-NOTES section 6). As the
// plugin's, each property is null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_library

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.renrozo.phonecorp.R

// Class.cast keeps the plugin's platform types: usable as non-null, comparable with null.
val Fragment.rv_breadcrumb get() = RecyclerView::class.java.cast(view?.findViewById(R.id.rv_breadcrumb))
val Fragment.rv_library get() = RecyclerView::class.java.cast(view?.findViewById(R.id.rv_library))
val Fragment.swipe_refresh get() = SwipeRefreshLayout::class.java.cast(view?.findViewById(R.id.swipe_refresh))
val Fragment.tv_library_description get() = TextView::class.java.cast(view?.findViewById(R.id.tv_library_description))
val Fragment.divider_bread get() = View::class.java.cast(view?.findViewById(R.id.divider_bread))

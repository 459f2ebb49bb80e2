package kotlinx.android.synthetic.main.fragment_feed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.renrozo.phonecorp.R

/*
 * The views of fragment_feed as kotlin-android-extensions would give them (BUILD-NOTES section 6).
 */

val Fragment.rv_feed_list: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_feed_list)!!

val Fragment.srl_feed_list: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_feed_list)!!

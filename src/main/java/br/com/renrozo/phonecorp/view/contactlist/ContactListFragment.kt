/*
 * Shows a paged, searchable contact list next to an index of initials, as one module of the app.
 * onCreateView inflates the binding, bindViews builds the contact and initials adapters, and
 * attachObservers connects ViewModel LiveData, swipe refresh and debounced search input to them.
 * reloadContacts collects the ViewModel's PagingData flow into the contact adapter. It runs on
 * first visibility, on a resume after a preload request, on pull-to-refresh and on a query change.
 * Tapping a contact goes through the ViewModel's targetContact and opens PublicProfileActivity
 * with the contact id.
 */
package br.com.renrozo.phonecorp.view.contactlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.FragmentContactListBinding
import br.com.renrozo.phonecorp.models.user.PublicContact
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.contactlist.adapter.ContactAdapter
import br.com.renrozo.phonecorp.view.contactlist.adapter.Initial
import br.com.renrozo.phonecorp.view.contactlist.adapter.InitialAdapter
import br.com.renrozo.phonecorp.view.publicprofile.PublicProfileActivity
import br.com.renrozo.phonecorp.viewmodel.contactlist.ContactListViewModel
import com.ethanhua.skeleton.SkeletonScreen
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ContactListFragment : ModuleFragment() {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: FragmentContactListBinding

    override fun getModuleId(): String = MODULE_ID

    /**
     * Lazy, so the ViewModel is created on first access; requireNotNull throws if the fragment has
     * no activity at that moment.
     */
    private val viewModel : ContactListViewModel by lazy {
        ViewModelProvider(this, ContactListViewModel.Factory(requireNotNull(activity).application)).get(ContactListViewModel::class.java)
    }

    /**
     * Search subscription, kept so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Job of the current PagingData collection; reloadContacts cancels it before starting a new
     * one.
     */
    private var loading: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, container, false)
        val contactsAdapterWithInitials = bindViews()
        // The pair is (contact adapter, initials adapter), so the two are swapped here to match
        // the parameter order.
        attachObservers(contactsAdapterWithInitials.second, contactsAdapterWithInitials.first)
        return binding.root
    }

    private fun attachObservers(initialAdapter: InitialAdapter, contactAdapter: ContactAdapter) {
        // A null initials list is ignored and the index keeps its old items.
        viewModel.initials
            .observe(viewLifecycleOwner) { it?.let { updateInitialsList(it, initialAdapter) } }

        viewModel.apiError
            .observe(viewLifecycleOwner) { showError(it) }

        viewModel.targetContact
            .observe(viewLifecycleOwner) { navigateToDetails(it) }

        viewModel.refreshing
            .observe(viewLifecycleOwner) { showSkeleton(it) }

        // listens for queries tell pull down refresh that the cache could have expired
        viewModel.queryChanged
            .observe(viewLifecycleOwner) {
                // A new query does what a pull-down refresh does, except that it does not call
                // firstLoad.
                CacheCalc.onPulledToRefresh("contacts")
                reloadContacts()
            }

        // refresh behavior: same as viewmodel, reload data and adjust cache
        binding.swipeRefresh.setOnRefreshListener {
            // firstLoad runs before the cache mark and the reload.
            viewModel.firstLoad()
            CacheCalc.onPulledToRefresh("contacts")
            reloadContacts()

        }


        // debounced search input
        disposable = RxTextView.afterTextChangeEvents(binding.etSearch)
            .skip(1)
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // skip(1) drops the event RxBinding emits on subscription, and the 400 ms debounce
                // sends one query for a burst of keystrokes. Empty text becomes null, so clearing
                // the field searches with null.
                if (it.editable() == null) return@subscribe
                val query = if (it.editable()!!.isNotEmpty()) it.editable().toString() else null
                // sends query to viewmodel
                viewModel.onSearched(query)
            }, {
                // The error is logged, and it also ends the stream, so no later text reaches
                // onSearched.
                Timber.e(it)
            })

    }

    override fun onResume() {
        super.onResume()
        // reloads data once if a preload was requested
        if(shouldPreLoad){
            reloadContacts()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        reloadContacts()
        super.onFirstVisible()
    }

    // shows error layout (displays error text and hides the rest)
    private fun showError(error: String){
        // The list container stays hidden until the load state listener sees a finished source
        // refresh.
        binding.tvError.visibility = View.VISIBLE
        binding.lRecycler.visibility = View.GONE
        binding.tvError.text = error
    }

    // binds initial list of items and lifecycle to fragment
    private fun bindViews(): Pair<ContactAdapter, InitialAdapter> {
        val onContactClick: (PublicContact) -> Unit = { viewModel.onContactSelected(it) }
        contactAdapter = ContactAdapter(onContactClick)
        // With no mediator, mediator is null, so visibility depends on the source refresh alone
        // and the skeleton is always hidden.
        contactAdapter.addLoadStateListener { loadState ->

            // Only show the list if refresh succeeded.
            binding.contactList.visibility =
                if (loadState.mediator?.refresh is LoadState.NotLoading || loadState.source.refresh is LoadState.NotLoading
                ) View.VISIBLE else View.GONE

            // Show loading skeleton if loading first page
            showSkeleton(loadState.mediator?.refresh is LoadState.Loading)

            // A list that loaded takes the place of the error shown for an earlier load.
            if (loadState.source.refresh is LoadState.NotLoading) {
                binding.tvError.visibility = View.GONE
                binding.lRecycler.visibility = View.VISIBLE
            }

        }


        binding.contactList.adapter = contactAdapter

        val onInitialClick: (Initial) -> Unit = { onInitialClicked(it) }

        val initialAdapter = InitialAdapter(onInitialClick)
        binding.initialsList.adapter = initialAdapter

        // Lets data binding expressions in the layout observe LiveData for the fragment's
        // lifetime.
        binding.lifecycleOwner = this

        return Pair(contactAdapter, initialAdapter)
    }

    private fun onInitialClicked(initial: Initial) {
        viewModel.onInitialClicked(initial)
    }

    private fun updateInitialsList(initials: List<Initial>, initialAdapter: InitialAdapter) {
        initialAdapter.submitList(initials)
        initialAdapter.notifyDataSetChanged()
    }

    private fun navigateToDetails(contact: PublicContact?) {
        contact?.let {
            // The target is cleared first; a null target reaching this method does nothing, so it
            // is not opened twice.
            viewModel.clearTarget()
            val intent = Intent(context, PublicProfileActivity::class.java)
            // Only the contact id is passed; the profile screen must load the rest itself.
            intent.putExtra(PublicProfileActivity.EXTRA_PROFILE, it.id)
            requireNotNull(activity).startActivity(intent)
        }
    }

    /**
     * Assigned in bindViews and read by reloadContacts and showSkeleton.
     */
    internal lateinit var contactAdapter: ContactAdapter

    lateinit var skeletonScreen : SkeletonScreen
    /**
     * Called by both the refreshing LiveData and the load state listener, so the last of the two
     * to run decides what is shown.
     */
    private fun showSkeleton(enableSkeletons: Boolean) {
        if (enableSkeletons) {

            // builds and shows custom skeleton
            skeletonScreen = AnimationUtils.buildAndShowSkeleton(
                binding.contactList,
                contactAdapter,
                R.layout.slim_item_skeleton
            )

        } else {
            // hides skeleton
            try {
                // If hiding is requested before any skeleton was built, the lateinit access
                // throws, and the catch swallows it.
                skeletonScreen.hide()
            } catch (e: Exception) { }

        }
    }

    // ALSO CALLED AUTOMATICALLY WHEN THE FRAGMENT FIRST BECOMES VISIBLE
    fun reloadContacts() {
        // Stops the swipe spinner right away; the skeleton shows progress instead.
        binding.swipeRefresh.isRefreshing = false
        // The collector of the previous load stops, so only the newest list is submitted.
        loading?.cancel()
        loading = lifecycleScope.launch {
            // collectLatest cancels a running submitData when a newer PagingData arrives, and the
            // cache mark is updated on each emission.
            viewModel.contacts.collectLatest { contacts: PagingData<PublicContact> ->
                CacheCalc.afterPulledToRefresh("contacts")
                contactAdapter.submitData(contacts)
            }
        }
    }

    override fun onDestroy() {
        // The search stream outlives the view, so it is disposed only when the fragment itself is
        // destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Returned by getModuleId to identify this module.
         */
        const val MODULE_ID = "contatos"
    }

    override fun getIconResource(): Int = R.drawable.ic_contacts
}

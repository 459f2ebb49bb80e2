/*
 * Shows a month's calendar events as paged data from CalendarRepository, with buttons that shift
 * the month field and reload. reloadEvents cancels the previous collection job and starts a new
 * one on the view's lifecycle scope, feeding each PagingData to EventsAdapter. The adapter's
 * load-state listener drives the refresh spinner, the empty text and error dialogs. A tap, a push
 * or an event id in the host's intent opens EventDetailsFragment on the child back stack, and the
 * size of that stack enables the Back callback.
 */
package br.com.renrozo.phonecorp.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent
import br.com.renrozo.phonecorp.databinding.AdapterCalendarEventBinding
import br.com.renrozo.phonecorp.databinding.FragmentCalendarBinding
import br.com.renrozo.phonecorp.repository.calendar.CalendarRepository
import br.com.renrozo.phonecorp.view.ModuleFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The calendar module: the events of a month, with buttons to the months before and after. An
 * event opens in EventDetailsFragment over the list; Back returns to the list.
 */
class CalendarFragment : ModuleFragment() {
    private var binding: FragmentCalendarBinding? = null
    private val adapter = EventsAdapter { openEvent(it.id) }
    /**
     * Cancelled before each new load, so an older month's flow stops feeding the adapter.
     */
    private var loading: Job? = null
    private var shownError: Throwable? = null
    /** An event to open once the view exists. */
    private var pendingEventId: Int? = null

    /** The first day of the month shown. */
    private val month: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }

    /**
     * Starts disabled, so Back reaches the activity while the list shows; the back-stack listener
     * enables it while a detail is on the stack.
     */
    private val backToList = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    override fun getModuleId() = MODULE_ID

    override fun getIconResource() = R.drawable.ic_calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            backToList.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
        adapter.addLoadStateListener { states ->
            val binding = binding ?: return@addLoadStateListener
            // The spinner is dismissed whenever the remote (mediator) refresh isn't running; with
            // no mediator, null is not Loading, so it is dismissed on every report.
            if (states.mediator?.refresh !is LoadState.Loading) dismissRefreshLayout(binding.swipeRefreshCalendar)
            // Empty only after a finished refresh with nothing in it, e.g. a month with zero
            // events; while loading or after an error, tvEmpty stays hidden.
            val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
            binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            // The state is reported again on every change, so each error is shown once.
            val error = (states.mediator?.refresh as? LoadState.Error)?.error
            if (error != null && error !== shownError) {
                shownError = error
                // An HTTP failure keeps its status code and message; anything else, such as no
                // network, becomes code 0 with the no-connection text.
                observeError(if (error is HttpException) PhonecorpException(error.code(), error.message())
                             else PhonecorpException(0, getString(R.string.error_no_connection)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCalendarBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEvents.adapter = adapter
        binding.btnPreviousMonth.setOnClickListener { changeMonth(-1) }
        binding.btnNextMonth.setOnClickListener { changeMonth(1) }
        binding.swipeRefreshCalendar.setOnRefreshListener { adapter.refresh() }
        showMonthTitle()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with each view and added again
        // with the next.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToList)
        // Opened in ModuleActivity for a push, the event comes in the host's intent; it is
        // consumed so it opens once.
        val intent = requireActivity().intent
        val eventId = intent.getLongExtra(EXTRA_EVENT, 0)
        if (eventId != 0L) {
            intent.removeExtra(EXTRA_EVENT)
            onNotificationReceived(eventId, false)
        }
        // A push that came while no view existed opens now; it is cleared first, so a later view
        // won't open it again.
        pendingEventId?.let {
            pendingEventId = null
            openEvent(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and the listeners stay; with a null binding they skip view work until the
        // next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldPreLoad) {
            reloadEvents()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        reloadEvents()
        super.onFirstVisible()
    }

    /** Loads the shown month's events again; the cache's age decides whether the server is asked. */
    fun reloadEvents() {
        // viewLifecycleOwner would throw without a view, so the call does nothing then.
        binding ?: return
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            // Calendar.MONTH counts from 0, hence the +1: March (2) is asked for as 3.
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            CalendarRepository(PhonecorpApplication.getDatabase())
                .getEvents(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR))
                .collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * A push for an event: opens it. With reload, the month's list is asked of the server again,
     * as the push may bring a new or changed event.
     */
    fun onNotificationReceived(eventId: Long, reload: Boolean) {
        if (reload) adapter.refresh()
        // EventDetailsFragment takes an Int, so the Long id is narrowed; while no view exists, it
        // waits in pendingEventId.
        if (binding == null) pendingEventId = eventId.toInt() else openEvent(eventId.toInt())
    }

    private fun changeMonth(delta: Int) {
        // Calendar.add carries into the year: January minus 1 gives December of the year before,
        // and day 1 is valid in every month.
        month.add(Calendar.MONTH, delta)
        showMonthTitle()
        reloadEvents()
    }

    private fun showMonthTitle() {
        binding?.tvMonth?.text = SimpleDateFormat("MMMM 'de' yyyy", BRAZIL).format(month.time)
    }

    private fun openEvent(id: Int) {
        childFragmentManager.beginTransaction()
            .replace(R.id.calendar_container_fragment, EventDetailsFragment.newInstance(id))
            .addToBackStack(null)
            .commit()
    }

    class EventsAdapter(private val onClick: (DatabaseCalendarEvent) -> Unit) :
        PagingDataAdapter<DatabaseCalendarEvent, EventsAdapter.Holder>(DIFF) {
        class Holder(val binding: AdapterCalendarEventBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AdapterCalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val event = getItem(position) ?: return
            val context = holder.itemView.context
            holder.binding.tvDate.text = format("dd/MM", event.startDate)
            // An event of one day shows its hours; a longer one its first and last days too.
            val pattern = if (format("dd/MM", event.startDate) == format("dd/MM", event.endDate)) "HH:mm" else "dd/MM HH:mm"
            /**
             * Example: 09:00 to 11:00 on one day prints only the hours; an event ending the next
             * day prints dd/MM HH:mm at both ends.
             */
            holder.binding.tvTime.text = context.getString(R.string.event_period, format(pattern, event.startDate), format(pattern, event.endDate))
            holder.binding.tvTitle.text = event.title
            holder.binding.tvPlace.text = event.place
            holder.itemView.setOnClickListener { onClick(event) }
        }

        /**
         * A null date prints as "", so an event with both dates null compares "" to "" and takes
         * the hours pattern.
         */
        private fun format(pattern: String, date: Date?) = date?.let { SimpleDateFormat(pattern, BRAZIL).format(it) } ?: ""
    }

    companion object {
        const val MODULE_ID = "calendario"
        const val EXTRA_EVENT = "extra_event"
        private val BRAZIL = Locale("pt", "BR")

        private val DIFF = object : DiffUtil.ItemCallback<DatabaseCalendarEvent>() {
            // Rows are matched by id and redrawn only when the event's equals reports a change.
            override fun areItemsTheSame(oldItem: DatabaseCalendarEvent, newItem: DatabaseCalendarEvent) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DatabaseCalendarEvent, newItem: DatabaseCalendarEvent) = oldItem == newItem
        }
    }
}
